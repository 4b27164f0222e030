/*
 * Drives the home screen's search and filter screens for an individual user and checks the rows
 * they list. Each test gets a fresh mTag, which is added to the names, states and keywords it
 * creates. Exact one-row results can then only match this test's data. search opens the search
 * screen, picks a kind, types a keyword and returns the result list. The filter tests build the
 * filter screen from the intent the home screen started, then hand its result back to the home
 * screen by hand.
 */
package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.valsato.common.home.HomeActivity;
import com.valsato.common.home.event.eventsearch.EventSearchActivity;
import com.valsato.common.home.event.eventsearch.EventSearchListActivity;
import com.valsato.common.home.event.filters.EventFilterActivity;
import com.valsato.server.Accounts;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching for events, persons and companies from home, and filtering the home list. */
@RunWith(RobolectricTestRunner.class)
public class EventSearchTest {

    /**
     * A per-test suffix from TestUsers.newMobile, added to everything the test creates and
     * searches for.
     */
    private String mTag;

    @Before
    public void setUp() {
        TestUsers.start();
        mTag = TestUsers.newMobile();
    }

    private static EventSearchActivity searchScreen(HomeActivity home) {
        // The search screen opens from the home screen's search icon.
        click(home, R.id.iv_search);
        return TestUsers.next(home, EventSearchActivity.class);
    }

    /** Searches for the keyword among events, persons or companies (the radio button of that kind). */
    private static RecyclerView search(HomeActivity home, int kind, String keyword) {
        // kind is the id of a radio button: rb_event, rb_person or rb_company.
        EventSearchActivity search = searchScreen(home);
        click(search, kind);
        type(search, R.id.et_keyword, keyword);
        click(search, R.id.btn_search);
        // The results appear on a separate list screen, so the returned view belongs to that
        // screen, not to the search screen.
        return TestUsers.awaitNext(search, EventSearchListActivity.class).findViewById(R.id.rv_search_list);
    }

    /** The search finds events (shared from the list as from home), persons and companies. */
    @Test
    public void searchFindsEventsPersonsAndCompanies() {
        // The last argument becomes the company name that the company search at the end finds.
        String company = TestUsers.signUp(Accounts.CORPORATE, TestUsers.newMobile(), true, "Rao", "Quillon " + mTag);
        TestEvents.event(TestEvents.session(company, Accounts.CORPORATE), "Robotics summit " + mTag, "Goa", 1, 1, 3, true);
        // The person search later shows "Asha Varghese" plus the tag, so the first name comes from
        // elsewhere and only this last name is given here.
        TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true, "Varghese" + mTag, "Acme");
        HomeActivity home = TestEvents.individualHome();
        // The keyword is only part of the event name, "summit" plus the tag.
        RecyclerView events = search(home, R.id.rb_event, "summit " + mTag);
        assertEquals(Collections.singletonList("Robotics summit " + mTag), TestEvents.rows(events, R.id.tv_event_name));
        TestEvents.row(events, 0).findViewById(R.id.iv_share).performClick();
        // The started intent wraps the share intent in EXTRA_INTENT, as a chooser does; its text
        // is the event name.
        Intent share = TestUsers.started((Activity) events.getContext()).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Robotics summit " + mTag, share.getStringExtra(Intent.EXTRA_TEXT));
        // The lower-case keywords find capitalised names, so matching ignores case.
        assertEquals(Collections.singletonList("Asha Varghese" + mTag),
                TestEvents.rows(search(home, R.id.rb_person, "varghese" + mTag), R.id.tv_name));
        assertEquals(Collections.singletonList("Quillon " + mTag),
                TestEvents.rows(search(home, R.id.rb_company, "quillon " + mTag), R.id.tv_name));
    }

    @Test
    public void searchAsksForAKeywordAndSaysWhenNothingIsFound() {
        EventSearchActivity search = searchScreen(TestEvents.individualHome());
        assertFalse(TestUsers.shown(search, R.id.cb_starred));
        // An empty keyword is rejected on the search screen itself, with no list screen opened.
        click(search, R.id.btn_search);
        assertEquals("Keyword field cannot be empty.", TestEvents.snackbar(search));
        type(search, R.id.et_keyword, "nothing " + mTag);
        click(search, R.id.btn_search);
        TestApp.await(() -> "No data found".equals(TestEvents.snackbar(search)));
    }

    /** Ticks the option of this name in the filter screen's list. */
    private static void pick(RecyclerView options, String name) {
        // Finds the row whose tv_filter label equals name and clicks it. The list shows only the
        // current tab's options, so the right tab must be opened first.
        TestEvents.row(options, TestEvents.rows(options, R.id.tv_filter).indexOf(name)).performClick();
    }

    @Test
    public void filterNarrowsTheHomeListByIndustryAndState() {
        String company = TestEvents.company();
        String state = "State " + mTag;
        // The two events differ only in name and in the fifth argument. The Healthcare filter
        // below keeps only this one, given 2.
        TestEvents.event(company, "Health fair " + mTag, state, 1, 2, 4, true);
        TestEvents.event(company, "Fintech fair " + mTag, state, 1, 4, 4, true);
        HomeActivity home = TestEvents.individualHome();
        click(home, R.id.iv_filter);
        Intent request = TestUsers.started(home);
        // Robolectric does not launch started activities, so the filter screen is built from the
        // intent the home screen started.
        EventFilterActivity filter = Robolectric.buildActivity(EventFilterActivity.class, request).setup().get();
        RecyclerView options = filter.findViewById(R.id.rv_filter_list);
        // The event-type tab is shown first, with these four types.
        assertEquals(Arrays.asList("Conference", "Exhibition", "Seminar", "Workshop"),
                TestEvents.rows(options, R.id.tv_filter));
        pick(options, "Workshop");
        click(filter, R.id.tv_location);
        pick(options, state);
        click(filter, R.id.btn_filter);
        // Neither event is a workshop, so Workshop in this state finds nothing and the filter
        // screen stays open with a snackbar.
        TestApp.await(() -> "No data found".equals(TestEvents.snackbar(filter)));

        click(filter, R.id.tv_event_type);
        // Clicking Workshop again stops it from narrowing the result. Industry and state then
        // leave only the health fair.
        pick(options, "Workshop");
        click(filter, R.id.tv_industry);
        pick(options, "Healthcare");
        click(filter, R.id.btn_filter);
        // A filter that finds events finishes the filter screen.
        TestApp.await(filter::isFinishing);
        // The result code and data are passed back to the home screen through its shadow, since
        // Robolectric does not deliver activity results by itself.
        shadowOf(home).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        assertEquals(Collections.singletonList("Health fair " + mTag),
                TestEvents.rows(home.findViewById(R.id.rv_event), R.id.tv_event_name));
    }

    /** A filtered home list longer than a page stays filtered when it is scrolled to its end. */
    @Test
    public void filteredHomeListLoadsNoMorePages() {
        String company = TestEvents.company();
        String state = "Region " + mTag;
        // Eleven events share one state, more than one page of the home list. The Goa expo added
        // next must never appear in the filtered list.
        for (int i = 0; i < 11; i++) {
            TestEvents.event(company, "Fair " + i + " " + mTag, state, 1, 2, 4, true);
        }
        TestEvents.event(company, "Expo " + mTag, "Goa", 1, 2, 4, true);
        HomeActivity home = TestEvents.individualHome();
        // The first unfiltered load finishes before the filter is applied.
        TestApp.await(() -> !TestUsers.shown(home, R.id.progress_bar));
        TestEvents.filterByState(home, state);
        RecyclerView list = home.findViewById(R.id.rv_event);
        // Asking for the eleventh row brings the end of the list into view, where further pages
        // would be requested.
        TestEvents.row(list, 10);
        TestApp.await(() -> !TestUsers.shown(home, R.id.progress_bar));
        // The count staying at 11 shows no further page, filtered or not, was added after the
        // scroll.
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
