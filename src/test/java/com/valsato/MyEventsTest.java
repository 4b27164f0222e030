/*
 * Robolectric tests of the My events section, which shows the user's events in a ViewPager. Page 0
 * holds registered events, page 1 attended ones and page 2 followed ones. setUp creates three
 * events from one company, registers a new individual for Alpha and Beta, checks them in to Alpha
 * only, follows Gamma and Beta, then logs in and opens My events. The tests go through tab() to
 * reach a page's list and option() to tap a row's popup option. They then check the extras handed
 * to the details, updates and ticket screens. search() drives the search screen, whose result the
 * test delivers back to the home screen by hand.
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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.valsato.common.home.HomeActivity;
import com.valsato.common.home.event.EventDetailsActivity;
import com.valsato.common.myevents.myeventsearch.MyEventSearchActivity;
import com.valsato.common.mytickets.ticketdetails.IndividualTicketDetailsActivity;
import com.valsato.common.mytickets.ticketdetails.TicketDetailsActivity;
import com.valsato.common.network.models.response.FollowedEvent;
import com.valsato.common.network.models.response.RegisteredEvent;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.individual.eventupdates.IndividualEventUpdatesActivity;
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

/** The user's registered, attended and followed events, and the search among the registered ones. */
@RunWith(RobolectricTestRunner.class)
public class MyEventsTest {

    /**
     * Event names, each ending in a fresh mobile number so rows can be matched by exact name.
     */
    private String mAlpha;
    private String mBeta;
    private String mGamma;
    /**
     * The logged-in home screen; every tab, popup and started activity is read from it.
     */
    private HomeActivity mHome;
    private ViewPager mPager;

    /** The events of the user: registered for Alpha (checked in) and Beta, following Gamma and Beta; My events open. */
    @Before
    public void setUp() {
        TestUsers.start();
        String company = TestEvents.company();
        String n = TestUsers.newMobile();
        mAlpha = "Alpha fair " + n;
        mBeta = "Beta summit " + n;
        int alpha = TestEvents.event(company, mAlpha, "Kerala", 1, 2, 0, true);
        int beta = TestEvents.event(company, mBeta, "Kerala", 1, 2, 3, true);
        mGamma = "Gamma meet " + n;
        int gamma = TestEvents.event(company, mGamma, "Goa", 1, 2, 5, true);
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        // register returns the registration id that accept takes. Only Alpha's registration is
        // accepted, which makes Alpha the one event the attended tab lists.
        int checkedIn = TestCheckIns.register(company, alpha, TestEventPages.ticket(company, alpha, "Pass", 0, 9), email);
        TestCheckIns.register(company, beta, TestEventPages.ticket(company, beta, "VIP", 0, 9), email);
        TestCheckIns.accept(company, alpha, checkedIn);
        // Following is a PUT with no body, made with the individual's own session. Beta is
        // followed as well as registered, so it appears on two tabs.
        TestEvents.call("PUT", "api/event/" + gamma + "/follow", TestEvents.session(email, Accounts.INDIVIDUAL), null);
        TestEvents.call("PUT", "api/event/" + beta + "/follow", TestEvents.session(email, Accounts.INDIVIDUAL), null);
        mHome = TestUsers.logIn(LoginIndividualActivity.class, email, TestUsers.PASSWORD);
        // Opens the My events section before the pager is looked up, so the pager is already in
        // the layout.
        TestCheckIns.section(mHome, R.id.nav_my_events);
        mPager = mHome.findViewById(R.id.view_pager);
    }

    /** The list of the My events tab at this position, once it is shown. */
    private RecyclerView tab(int position, int listId) {
        // Selects the page before reading its list, so the page at that position is the one shown.
        mPager.setCurrentItem(position);
        Fragment page = ((FragmentStatePagerAdapter) mPager.getAdapter()).getItem(position);
        return page.getView().findViewById(listId);
    }

    /** Taps the options of the list's row showing this event name, then the popup's option of this id. */
    private Intent option(RecyclerView list, String name, int optionId) {
        // Finds the row by its event name rather than by index, then taps that row's menu icon to
        // open its popup.
        TestEvents.row(list, TestEvents.position(list, R.id.tv_event_name, name)).findViewById(R.id.iv_menu).performClick();
        shadowOf(mHome.getApplication()).getLatestPopupWindow().getContentView().findViewById(optionId).performClick();
        // Peeks without consuming the started activity. A caller can read the intent's extras and
        // still take the activity with TestUsers.next, as
        // aFollowedEventsOptionsOpenItsDetailsAndUpdates does.
        return shadowOf(mHome).peekNextStartedActivity();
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
        // Both registered events are listed in creation order, Alpha first; Gamma is only followed
        // and does not appear.
        assertEquals(Arrays.asList(mAlpha, mBeta), TestEvents.rows(registered, R.id.tv_event_name));
        // The registered tab passes its event to the details screen as a RegisteredEvent parcel
        // under "data".
        assertEquals(mBeta, ((RegisteredEvent) option(registered, mBeta, R.id.registered_popup_view_details)
                .getParcelableExtra("data")).getName());
        assertEquals(Collections.singletonList(mAlpha), TestEvents.rows(tab(1, R.id.rv_myevents_attended),
                R.id.tv_event_name));
        // The followed tab reuses the rv_myevents_registered list id. It lists Gamma and Beta, the
        // two followed events.
        List<String> followed = TestEvents.rows(tab(2, R.id.rv_myevents_registered), R.id.tv_event_name);
        assertEquals(2, followed.size());
        assertTrue(followed.contains(mGamma));

        tab(0, R.id.rv_myevents_registered);
        // Both registered events are in Kerala, so the state filter keeps both.
        TestEvents.filterByState(mHome, "Kerala");
        assertEquals(Arrays.asList(mAlpha, mBeta), TestEvents.rows(registered, R.id.tv_event_name));

        MyEventSearchActivity search = search("beta");
        TestApp.await(search::isFinishing);
        // The search finishes with a result that Robolectric does not deliver by itself. It is
        // passed to the home screen here, which then filters the registered list.
        shadowOf(mHome).receiveResult(search.getIntent(), shadowOf(search).getResultCode(),
                shadowOf(search).getResultIntent());
        // "beta" in lower case matches "Beta summit …", which starts with it, and only that event
        // remains.
        assertEquals(Collections.singletonList(mBeta), TestEvents.rows(registered, R.id.tv_event_name));
    }

    /** A followed event's options open its details and its updates, which show that event and no ticket held. */
    @Test
    public void aFollowedEventsOptionsOpenItsDetailsAndUpdates() {
        RecyclerView followed = tab(2, R.id.rv_myevents_registered);
        Intent details = option(followed, mGamma, R.id.registered_popup_view_details);
        // The followed tab sends FROM 304 with a FollowedEvent parcel. The ticket screen below is
        // built with the same pair.
        assertEquals(304, details.getIntExtra("FROM", 0));
        assertEquals(mGamma, ((FollowedEvent) details.getParcelableExtra("data")).getName());
        option(followed, mGamma, R.id.registered_popup_event_updates);
        IndividualEventUpdatesActivity updates = TestUsers.next(mHome, IndividualEventUpdatesActivity.class);
        assertEquals(mGamma, text(updates, R.id.tv_event_name));
        click(updates, R.id.btn_view_details);
        assertEquals(mGamma, ((FollowedEvent) TestUsers.started(updates).getParcelableExtra("data")).getName());
        click(updates, R.id.tv_my_tickets);
        TicketDetailsActivity ticket = TestUsers.next(updates, TicketDetailsActivity.class);
        // Gamma is followed but not registered, so its ticket page shows the no-data text.
        TestApp.await(() -> ticket.getString(R.string.txt_no_data).equals(text(ticket, R.id.tv_guest)));

        // the ticket page of a followed event the user registered for shows the ticket held
        FollowedEvent beta = option(followed, mBeta, R.id.registered_popup_view_details).getParcelableExtra("data");
        // Opens the individual ticket page directly with the followed tab's FROM value and Beta's
        // parcel. Beta is registered with a VIP ticket, which the page shows.
        Intent held = new Intent(mHome, IndividualTicketDetailsActivity.class).putExtra("FROM", 304).putExtra("data", beta);
        IndividualTicketDetailsActivity heldTicket = Robolectric.buildActivity(IndividualTicketDetailsActivity.class,
                held).setup().get();
        TestApp.await(() -> "VIP".equals(text(heldTicket, R.id.tv_ticket_name)));
    }

    /** The updates of each registered event show that event, and hand it on to its details and to its own ticket. */
    @Test
    public void theUpdatesOfARegisteredEventShowThatEvent() {
        RecyclerView registered = tab(0, R.id.rv_myevents_registered);
        for (String name : Arrays.asList(mAlpha, mBeta)) {
            // The registered event's parcel is read from the popup's intent. Its timestamps build
            // the date text expected on the updates screen.
            RegisteredEvent event = option(registered, name, R.id.registered_popup_event_updates).getParcelableExtra("data");
            IndividualEventUpdatesActivity updates = TestUsers.next(mHome, IndividualEventUpdatesActivity.class);
            assertEquals(name, text(updates, R.id.tv_event_name));
            assertEquals("Pune", text(updates, R.id.tv_event_place));
            // The date shown is the start and end dates formatted by createDateFromTimestamp and
            // joined by "-".
            assertEquals(AppUtilityMethods.createDateFromTimestamp(event.getStartDate()) + "-"
                    + AppUtilityMethods.createDateFromTimestamp(event.getEndDate()), text(updates, R.id.tv_event_date));
            click(updates, R.id.btn_view_details);
            TestUsers.next(updates, EventDetailsActivity.class);
            click(updates, R.id.tv_my_tickets);
            TicketDetailsActivity ticket = TestUsers.next(updates, TicketDetailsActivity.class);
            // Alpha was registered with the "Pass" ticket and Beta with the "VIP" ticket.
            String ticketName = name.equals(mAlpha) ? "Pass" : "VIP";
            TestApp.await(() -> ticketName.equals(text(ticket, R.id.tv_ticket_name)));
            // The ticket page for the user's own registration shows an empty registrant name, no
            // guest text and no accept button.
            assertEquals("", text(ticket, R.id.tv_registrant_name));
            assertNull(text(ticket, R.id.tv_guest));
            assertFalse(TestUsers.shown(ticket, R.id.btn_accept));
        }
    }

    /** A search needs a keyword, which starts the names found; none found leaves the search open with its message. */
    @Test
    public void theSearchNeedsAKeywordAndTellsOfNoMatch() {
        MyEventSearchActivity search = search("");
        // An empty keyword is refused in a snackbar and the search does not finish.
        assertEquals("Keyword field cannot be empty.", TestEvents.snackbar(search));
        // "fair" appears in Alpha's name but does not start it. The search finds nothing, shows
        // the no-data toast and stays open with a cancelled result.
        search = search("fair");
        TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(search.getString(R.string.txt_no_data), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(search).getResultCode());
    }
}
