package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.valsato.common.home.HomeActivity;
import com.valsato.common.myevents.myeventsearch.MyEventSearchActivity;
import com.valsato.common.network.models.response.RegisteredEvent;
import com.valsato.individual.loginindividual.LoginIndividualActivity;
import com.valsato.server.Accounts;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J16: the user's registered, attended and followed events, and the search among the registered ones. */
@RunWith(RobolectricTestRunner.class)
public class MyEventsTest {

    private String mAlpha;
    private String mBeta;
    private HomeActivity mHome;
    private ViewPager mPager;

    /** The events of the user: registered for Alpha (checked in) and Beta, following Gamma; My events open. */
    @Before
    public void setUp() {
        TestUsers.start();
        String company = TestEvents.company();
        String n = TestUsers.newMobile();
        mAlpha = "Alpha fair " + n;
        mBeta = "Beta summit " + n;
        int alpha = TestEvents.event(company, mAlpha, "Kerala", 1, 2, 0, true);
        int beta = TestEvents.event(company, mBeta, "Kerala", 1, 2, 3, true);
        int gamma = TestEvents.event(company, "Gamma meet " + n, "Goa", 1, 2, 5, true);
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        int checkedIn = TestCheckIns.register(company, alpha, TestEventPages.ticket(company, alpha, "Pass", 0, 9), email);
        TestCheckIns.register(company, beta, TestEventPages.ticket(company, beta, "Pass", 0, 9), email);
        TestCheckIns.accept(company, alpha, checkedIn);
        TestEvents.call("PUT", "api/event/" + gamma + "/follow", TestEvents.session(email, Accounts.INDIVIDUAL), null);
        mHome = TestUsers.logIn(LoginIndividualActivity.class, email, TestUsers.PASSWORD);
        TestCheckIns.section(mHome, R.id.nav_my_events);
        mPager = mHome.findViewById(R.id.view_pager);
    }

    /** The list of the My events tab at this position, once it is shown. */
    private RecyclerView tab(int position, int listId) {
        mPager.setCurrentItem(position);
        Fragment page = ((FragmentStatePagerAdapter) mPager.getAdapter()).getItem(position);
        return page.getView().findViewById(listId);
    }

    /** Taps the registered tab's search; returns the search screen, started for its result. */
    private MyEventSearchActivity search(String keyword) {
        click(mHome, R.id.iv_search);
        MyEventSearchActivity search = TestUsers.next(mHome, MyEventSearchActivity.class);
        TestUsers.type(search, R.id.et_keyword, keyword);
        click(search, R.id.btn_search);
        return search;
    }

    @Test
    public void myEventsListTheUsersEventsAndFindRegisteredOnesByName() {
        RecyclerView registered = tab(0, R.id.rv_myevents_registered);
        assertEquals(Arrays.asList(mAlpha, mBeta), TestEvents.rows(registered, R.id.tv_event_name));
        TestEvents.row(registered, 1).findViewById(R.id.iv_menu).performClick();
        shadowOf(mHome.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.registered_popup_view_details).performClick();
        assertEquals(mBeta, ((RegisteredEvent) TestUsers.started(mHome).getParcelableExtra("data")).getName());
        assertEquals(Collections.singletonList(mAlpha), TestEvents.rows(tab(1, R.id.rv_myevents_attended),
                R.id.tv_event_name));
        List<String> followed = TestEvents.rows(tab(2, R.id.rv_myevents_registered), R.id.tv_event_name);
        assertEquals(1, followed.size());
        assertEquals("Gamma", followed.get(0).split(" ")[0]);

        tab(0, R.id.rv_myevents_registered);
        MyEventSearchActivity search = search("beta");
        TestApp.await(search::isFinishing);
        shadowOf(mHome).receiveResult(search.getIntent(), shadowOf(search).getResultCode(),
                shadowOf(search).getResultIntent());
        assertEquals(Collections.singletonList(mBeta), TestEvents.rows(registered, R.id.tv_event_name));
    }

    /** A search needs a keyword, which starts the names found; none found leaves the search open with its message. */
    @Test
    public void theSearchNeedsAKeywordAndTellsOfNoMatch() {
        MyEventSearchActivity search = search("");
        assertEquals("Keyword field cannot be empty.", TestEvents.snackbar(search));
        search = search("fair");
        TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(search.getString(R.string.txt_no_data), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(search).getResultCode());
    }
}
