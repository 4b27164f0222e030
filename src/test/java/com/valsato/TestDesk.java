package com.valsato;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.google.zxing.client.android.Intents;
import com.valsato.common.home.HomeActivity;
import com.valsato.corporate.dashboard.eventdashboard.EventDashboardActivity;
import com.valsato.corporate.dashboard.eventdashboard.delegates.DelegatesActivity;
import com.valsato.corporate.logincorporate.LoginCorporateActivity;

import java.util.List;

/**
 * Helpers for the tests of the event day: the company's event dashboard opened from My events
 * as its organiser opens it, a page of the delegates desk, and a QR code read by the camera that a
 * screen (or one of its fragments) opened through zxing's IntentIntegrator.
 */
public final class TestDesk {

    private TestDesk() {
    }

    /** Logs the company in and opens the dashboard of its upcoming event of this name (Manage). */
    public static EventDashboardActivity dashboard(String companyEmail, String name) {
        HomeActivity home = TestUsers.logIn(LoginCorporateActivity.class, companyEmail, TestUsers.PASSWORD);
        TestHome.section(home, R.id.nav_my_events);
        TestApp.await(() -> home.findViewById(R.id.rv_organizer_upcomung_events) != null);
        RecyclerView upcoming = home.findViewById(R.id.rv_organizer_upcomung_events);
        int position = TestEvents.rows(upcoming, R.id.tv_event_name).indexOf(name);
        TestEvents.row(upcoming, position).findViewById(R.id.btn_manage).performClick();
        EventDashboardActivity dashboard = TestCompany.next(home, EventDashboardActivity.class);
        TestApp.await(() -> name.equals(TestUsers.text(dashboard, R.id.tv_event_name)));
        return dashboard;
    }

    /** Turns the desk to its page (0 all registered, 1 checked in, 2 no-shows, 3 spot registered); gives its list. */
    public static RecyclerView page(DelegatesActivity desk, int page) {
        ((ViewPager) desk.findViewById(R.id.view_pager)).setCurrentItem(page);
        List<Fragment> fragments = desk.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.rv_delegates);
            }
        }
        throw new AssertionError("no page " + page);
    }

    /** The camera that the screen opened last reads this QR code's text, as zxing's scanner gives it back. */
    public static void scan(Activity screen, String text) {
        Intent scanner = TestUsers.started(screen);
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, text)
                .putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
    }
}
