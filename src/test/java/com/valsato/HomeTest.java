/*
 * Tests the home screen under Robolectric. It checks which events the list shows, and that
 * following one is counted on the dashboard page. It also opens every drawer item for an
 * individual and for a company, logs out, and starts home with FROM codes that pick a section.
 * title reads the action bar title, and section returns the fragment in the content frame; the
 * tests compare both against what a click or intent should open.
 */
package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.valsato.common.LandingActivity;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.home.NotificationActivity;
import com.valsato.common.network.models.response.DashboardDetails;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.corporate.logincorporate.LoginCorporateActivity;
import com.valsato.server.Accounts;

import io.realm.Realm;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen, its event list, dashboard, drawer sections and log out. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        TestUsers.start();
    }

    private static String title(HomeActivity home) {
        return home.getSupportActionBar().getTitle().toString();
    }

    private static Fragment section(HomeActivity home) {
        // Fragment commits run asynchronously, so pending transactions are executed first, or the
        // frame could still hold the previous fragment.
        home.getSupportFragmentManager().executePendingTransactions();
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void homeListsPublishedEventsAndAFollowShowsOnTheDashboard() {
        String company = TestEvents.company();
        // The new mobile number makes the event name unique, so its row can be found among other
        // events in the list.
        String name = "Home expo " + TestUsers.newMobile();
        TestEvents.event(company, name, "Kerala", 1, 2, 1, true);
        // The second event, passed false where the first passes true, must be absent from the
        // list.
        TestEvents.event(company, "Draft " + name, "Kerala", 1, 2, 1, false);
        HomeActivity home = TestEvents.individualHome();
        RecyclerView list = home.findViewById(R.id.rv_event);
        List<String> names = TestEvents.rows(list, R.id.tv_event_name);
        assertFalse(names.contains("Draft " + name));
        int position = TestEvents.position(list, R.id.tv_event_name, name);
        TestEvents.row(list, position).findViewById(R.id.btn_follow).performClick();
        TestApp.await(() -> "Following".equals(TestEvents.rowText(list, position, R.id.btn_follow)));

        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(1);
        TestApp.await(() -> "1".equals(text(home, R.id.tv_followed)));
        assertTrue(TestUsers.shown(home, R.id.tv_followed));
        // While signed in, the followed count shows and the message button does not; the
        // signed-out home below shows the opposite.
        assertFalse(TestUsers.shown(home, R.id.btn_message));
        assertEquals(1, Realm.getDefaultInstance().where(DashboardDetails.class).findFirst().getFollowedCount());
        TestHome.boxes(home, R.id.ll_messages, R.id.tv_new_message, R.id.ll_bookmark, R.id.tv_profile_bookmark,
                R.id.ll_registered, R.id.tv_registered, R.id.ll_attended, R.id.tv_attended, R.id.ll_followed,
                R.id.tv_followed, R.id.ll_contributed, R.id.tv_contributed, R.id.ll_bc_all, R.id.tv_all_bc,
                R.id.ll_bc_sent, R.id.tv_sent_bc, R.id.ll_bc_pending, R.id.tv_pending_bc, R.id.ll_bc_starred,
                R.id.tv_starred_bc, R.id.ll_industry, R.id.tv_industry_count, R.id.ll_tags, R.id.tv_tags_count);
        // Contributed opens as a section inside home, while Bookmark starts another activity.
        click(home, R.id.ll_contributed);
        assertEquals("Contributed", title(home));
        click(home, R.id.ll_bookmark);
        assertEquals("com.valsato.common.home.BookmarkActivity", TestUsers.started(home).getComponent().getClassName());
    }

    /** Each drawer item of both users opens its section: a fragment under its title, or a screen. */
    @Test
    public void everyDrawerSectionOpens() {
        for (HomeActivity home : new HomeActivity[]{TestEvents.individualHome(), TestUsers.logIn(LoginCorporateActivity.class,
                TestUsers.signUp(Accounts.CORPORATE, TestUsers.newMobile(), true), TestUsers.PASSWORD)}) {
            NavigationView drawer = home.findViewById(R.id.nav_view);
            for (int i = 0; i < drawer.getMenu().size(); i++) {
                MenuItem item = drawer.getMenu().getItem(i);
                // The logout item and hidden items are skipped; every other item must either start
                // an activity or show a fragment under a title equal to the item's.
                if (item.getOrder() == HomeActivity.SECTION_LOGOUT || !item.isVisible()) {
                    continue;
                }
                // performIdentifierAction fires the item as a drawer tap would.
                drawer.getMenu().performIdentifierAction(item.getItemId(), 0);
                Intent started = TestUsers.started(home);
                assertTrue(item.getTitle() + " opens", started != null
                        || item.getTitle().toString().equals(title(home)) && section(home) != null);
            }
        }
    }

    @Test
    public void logOutEndsTheSessionAndReturnsToTheStart() {
        HomeActivity home = TestEvents.individualHome();
        String session = AppSharedPreference.getInstance().getSessionToken();
        // The dashboard record is awaited first, so its absence after log out shows it was
        // removed.
        TestApp.await(() -> Realm.getDefaultInstance().where(DashboardDetails.class).findFirst() != null);
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        TestApp.await(home::isFinishing);
        assertEquals(LandingActivity.class.getName(), TestUsers.started(home).getComponent().getClassName());
        assertFalse(AppSharedPreference.getInstance().getIsLogin());
        assertNull(Realm.getDefaultInstance().where(DashboardDetails.class).findFirst());
        // The old session token is rejected by the server afterwards.
        assertEquals("Not signed in",
                TestEvents.call("GET", "api/user/individual/dashboard", session, null).get("message").getAsString());
        // A home opened with FROM 901 after log out shows the signed-out dashboard: message button
        // shown, followed count hidden.
        HomeActivity fromPush = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("FROM", 901)).setup().get();
        ((ViewPager) fromPush.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertFalse(TestUsers.shown(fromPush, R.id.tv_followed));
        assertTrue(TestUsers.shown(fromPush, R.id.btn_message));
    }

    /** The screens that open home with a "FROM" code: a check-in from the search results, a push notification. */
    @Test
    public void homeOpensTheSectionItsCallerAsksFor() {
        TestEvents.individualHome();
        // FROM 306 opens home on My tickets.
        HomeActivity afterCheckIn = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("FROM", 306)).setup().get();
        assertEquals("My tickets", title(afterCheckIn));
        HomeActivity fromPush = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("FROM", 901)).setup().get();
        Intent notifications = TestUsers.started(fromPush);
        assertEquals(NotificationActivity.class.getName(), notifications.getComponent().getClassName());
        // Returning from notifications with extra_status 30 switches home to Business cards.
        shadowOf(fromPush).receiveResult(notifications, Activity.RESULT_OK, new Intent().putExtra("extra_status", 30));
        assertEquals("Business cards", title(fromPush));
    }
}
