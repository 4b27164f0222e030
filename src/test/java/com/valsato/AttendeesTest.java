/*
 * Exercises the attendees screens of an event whose delegates are two checked-in users. It covers
 * delegates, speakers, exhibitors and followers, keyword search by person or company, and the
 * filter screen. Setup builds a new event and users for each test, and tearDown closes the screens
 * left open. Two private helpers repeat the speaker-filter and person-search checks on the
 * delegate's screen and on the organiser's dashboard screen, which use different classes.
 */
package com.valsato;

import static com.valsato.TestUsers.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.valsato.common.activity.eventattendees.AttendeesActivity;
import com.valsato.common.activity.eventattendees.attendeesearch.AttendeeSearchActivity;
import com.valsato.common.activity.eventattendees.attendeesearch.AttendeeSearchListActivity;
import com.valsato.common.activity.eventattendees.delegates.DelegatesFragment;
import com.valsato.common.activity.eventattendees.filters.AttendeesFilterActivity;
import com.valsato.common.activity.eventattendees.folllowers.FollowersFragment;
import com.valsato.common.activity.eventattendees.speaker.SpeakersFragment;
import com.valsato.common.fragment.PublicProfileActivity;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.individual.loginindividual.LoginIndividualActivity;
import com.valsato.server.Accounts;
import com.valsato.server.Events;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The attendees of the event the user is checked in to, searched and filtered. */
@RunWith(RobolectricTestRunner.class)
public class AttendeesTest {

    /**
     * A new mobile number used as a suffix for the event title and the second user's last name and
     * company. This lets rows and lookups match this test's data.
     */
    private String mTag;
    /**
     * The organising company. Calls that create the event, its tickets, speakers and check-ins
     * pass it as the acting account.
     */
    private String mCompany;
    private int mEvent;
    /**
     * mEmail is the user who logs in. mOther is the second delegate, signed up with last name
     * "Shah" plus the tag and company "Blue Peak " plus the tag, and the searches look for that
     * user.
     */
    private String mEmail;
    private String mOther;

    @Before
    public void setUp() {
        TestUsers.start();
        mTag = TestUsers.newMobile();
        mCompany = TestEvents.company();
        mEvent = TestEvents.event(mCompany, "Delegates day " + mTag, "Goa", 1, 1, 0, true);
        int ticket = TestEventPages.ticket(mCompany, mEvent, "Pass", 0, 10);
        mEmail = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        mOther = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true, "Shah" + mTag, "Blue Peak " + mTag);
        // Both users are registered on the ticket and accepted, which makes them the event's two
        // delegates. Most lists below expect exactly these two.
        TestCheckIns.accept(mCompany, mEvent, TestCheckIns.register(mCompany, mEvent, ticket, mEmail));
        TestCheckIns.accept(mCompany, mEvent, TestCheckIns.register(mCompany, mEvent, ticket, mOther));
    }

    @Test
    public void delegatesSpeakersExhibitorsAndFollowersOfTheCheckedInEvent() {
        TestEvents.speaker(mCompany, mEvent, "Nila", "Menon", "Orbit Labs");
        TestEvents.speaker(mCompany, mEvent, "Ravi", "Das", "Kite Works");
        TestEventPages.exhibitor(mCompany, mEvent, "Coral Robotics", "S-12", "Drones");
        // mOther follows the event through its own session, so the followers page must list only
        // that user.
        TestOrganiserPages.follow(TestEvents.session(mOther, Accounts.INDIVIDUAL), mEvent);
        TestUsers.logIn(LoginIndividualActivity.class, mEmail, TestUsers.PASSWORD);
        // Opened with 502, the pager starts on index 2, unlike the 501 and 500 used by other
        // tests.
        AttendeesActivity attendees = TestOrganiserPages.attendees(mEvent, 502);
        assertEquals(2, ((ViewPager) attendees.findViewById(R.id.view_pager)).getCurrentItem());

        RecyclerView delegates = attendees.findViewById(R.id.rv_delegates);
        // mEmail shows as "Asha Rao" and mOther under its own last name, in that order. Row 1
        // therefore carries mOther's company.
        assertEquals(Arrays.asList("Asha Rao", "Asha Shah" + mTag), TestEvents.rows(delegates, R.id.tv_name));
        assertEquals("Blue Peak " + mTag, TestEvents.rowText(delegates, 1, R.id.tv_company));
        ((EditText) TestOrganiserPages.page(attendees, DelegatesFragment.class, R.id.et_search)).setText("SHAH");
        // The upper-case "SHAH" still narrows the list to mOther alone. The wait allows for the
        // list updating after the text is set.
        TestApp.await(() -> delegates.getAdapter().getItemCount() == 1);
        TestEvents.row(delegates, 0).performClick();
        Intent profile = TestUsers.started(attendees);
        assertEquals(PublicProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The tapped delegate opens the public profile with FROM 501 and mOther's profile id
        // passed as a string.
        assertEquals(501, profile.getIntExtra("FROM", 0));
        assertEquals(String.valueOf(TestUsers.profileId(mOther)), profile.getStringExtra("profile_id"));

        assertEquals(Arrays.asList("Nila", "Ravi"), TestEvents.rows(attendees.findViewById(R.id.rv_speakers),
                R.id.tv_name));
        // The company filter "Orbit Labs" keeps only Nila, and a null choice brings back both
        // speakers.
        assertEquals(Collections.singletonList("Nila"),
                TestOrganiserPages.filtered(attendees, SpeakersFragment.class, R.id.rv_speakers, "Orbit Labs"));
        assertEquals(Arrays.asList("Nila", "Ravi"),
                TestOrganiserPages.filtered(attendees, SpeakersFragment.class, R.id.rv_speakers, null));
        assertEquals(Collections.singletonList("Coral Robotics"),
                TestEvents.rows(attendees.findViewById(R.id.rv_exhibitors), R.id.tv_name));
        assertEquals(Collections.singletonList("Asha Shah" + mTag),
                TestEvents.rows(attendees.findViewById(R.id.rv_followers), R.id.tv_name));
    }

    @Test
    public void delegatesAreSearchedByNameOrCompanyAndFiltered() {
        // Adds two speakers with first name Asha. One uses mOther's email. The other uses a new
        // address that only afterwards signs up as a corporate account of Kite Works and registers
        // on a Speaker ticket.
        JsonObject delegate = new JsonObject();
        delegate.addProperty("firstName", "Asha");
        delegate.addProperty("emailId", mOther);
        TestEvents.call("POST", "api/event/" + mEvent + "/speaker", mCompany, delegate);
        String later = TestUsers.newEmail();
        delegate.addProperty("emailId", later);
        TestEvents.call("POST", "api/event/" + mEvent + "/speaker", mCompany, delegate);
        TestUsers.signUp(later, Accounts.CORPORATE, TestUsers.newMobile(), true, null, "Kite Works");
        TestEventPages.register(mCompany, mEvent, TestEventPages.ticket(mCompany, mEvent, "Speaker", 0, 10), later);
        TestUsers.logIn(LoginIndividualActivity.class, mEmail, TestUsers.PASSWORD);
        AttendeesActivity attendees = TestOrganiserPages.attendees(mEvent, 501);
        TestOrganiserPages.page(attendees, DelegatesFragment.class, R.id.ib_search).performClick();
        AttendeeSearchActivity search = TestUsers.next(attendees, AttendeeSearchActivity.class);
        EditText keyword = search.findViewById(R.id.et_keyword);
        // An empty keyword is refused with a snackbar instead of a search.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Keyword field cannot be empty.", TestEvents.snackbar(search));

        type(search, R.id.et_keyword, "shah");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AttendeeSearchListActivity people = TestUsers.awaitNext(search, AttendeeSearchListActivity.class);
        assertEquals(Collections.singletonList("Asha Shah" + mTag),
                TestEvents.rows(people.findViewById(R.id.rv_search_list), R.id.tv_name));

        ((RadioGroup) search.findViewById(R.id.rg_attendee)).getChildAt(1).performClick();
        type(search, R.id.et_keyword, "kite");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AttendeeSearchListActivity companies = TestUsers.awaitNext(search, AttendeeSearchListActivity.class);
        RecyclerView found = companies.findViewById(R.id.rv_search_list);
        assertEquals(Collections.singletonList("Kite Works"), TestEvents.rows(found, R.id.tv_name));
        assertEquals("Asha", TestEvents.rowText(found, 0, R.id.tv_total_product));
        type(search, R.id.et_keyword, "nobody");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword that matches nothing ends in the "No data found" snackbar. The check waits
        // because the reply arrives later.
        TestApp.await(() -> "No data found".equals(TestEvents.snackbar(search)));

        TestOrganiserPages.page(attendees, DelegatesFragment.class, R.id.ib_filter).performClick();
        // The filter's intent is kept here so that its result can be delivered back against this
        // same request, below.
        Intent filtering = shadowOf(attendees).peekNextStartedActivity();
        AttendeesFilterActivity filter = TestUsers.next(attendees, AttendeesFilterActivity.class);
        RecyclerView options = filter.findViewById(R.id.rv_filter_list);
        // Three name options appear; the last is the corporate speaker, shown by first name only.
        assertEquals(Arrays.asList("Asha Rao", "Asha Shah" + mTag, "Asha"), TestEvents.rows(options, R.id.tv_filter));
        TestUsers.click(filter, R.id.tv_industry);
        assertEquals(Collections.singletonList("Information Technology"), TestEvents.rows(options, R.id.tv_filter));
        TestUsers.click(filter, R.id.tv_company);
        assertEquals(Arrays.asList("Valsato Labs", "Blue Peak " + mTag, "Kite Works"),
                TestEvents.rows(options, R.id.tv_filter));
        // Row 1 of the company options is "Blue Peak " plus the tag, so applying the filter should
        // leave only mOther.
        TestEvents.row(options, 1).performClick();
        TestUsers.click(filter, R.id.btn_filter);
        TestApp.await(filter::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // Robolectric does not return an activity result by itself. receiveResult hands the
        // filter's result intent to the attendees screen.
        shadowOf(attendees).receiveResult(filtering, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        assertEquals(Collections.singletonList("Asha Shah" + mTag),
                TestEvents.rows(attendees.findViewById(R.id.rv_delegates), R.id.tv_name));
        // "Valsato Labs" keeps only Asha Rao, so that is mEmail's company. A null choice restores
        // both delegates.
        assertEquals(Collections.singletonList("Asha Rao"),
                TestOrganiserPages.filtered(attendees, DelegatesFragment.class, R.id.rv_delegates, "Valsato Labs"));
        assertEquals(Arrays.asList("Asha Rao", "Asha Shah" + mTag),
                TestOrganiserPages.filtered(attendees, DelegatesFragment.class, R.id.rv_delegates, null));
    }

    @Test
    public void onlyTheEventsDelegatesSeeThem() {
        // The screen is opened by the user from TestEvents.individualHome, not by a delegate of
        // mEvent.
        TestEvents.individualHome();
        AttendeesActivity attendees = TestOrganiserPages.attendees(mEvent, 501);
        TestApp.await(() -> "Something went wrong on the server".equals(TestEvents.snackbar(attendees)));
        // After the server error the delegates list stays empty, and the followers page shows its
        // message view in place of the list.
        assertEquals(0, ((RecyclerView) attendees.findViewById(R.id.rv_delegates)).getAdapter().getItemCount());
        View noFollowers = TestOrganiserPages.page(attendees, FollowersFragment.class, R.id.btn_message);
        TestApp.await(() -> !attendees.findViewById(R.id.rv_followers).isShown());
        assertTrue(noFollowers.isShown());
    }

    /** A bookmark on the speakers' page reloads the speakers of the checked-in event, not of the event opened last. */
    @Test
    public void aBookmarkReloadsTheCheckedInEventsSpeakers() {
        TestEvents.speaker(mCompany, mEvent, "Nila", "Menon", "Orbit Labs");
        int other = TestEvents.event(mCompany, "Other day " + mTag, "Goa", 1, 1, 0, true);
        TestEvents.speaker(mCompany, other, "Ravi", "Das", "Kite Works");
        TestEvents.speaker(mCompany, other, "Dev", "Iyer", "Tide Labs");
        TestUsers.logIn(LoginIndividualActivity.class, mEmail, TestUsers.PASSWORD);
        AttendeesActivity attendees = TestOrganiserPages.attendees(mEvent, 500);
        // The stored event id is switched to the other event after the screen has opened. A reload
        // that read this preference would show Ravi and Dev instead of Nila.
        AppSharedPreference.getInstance().setEventId(String.valueOf(other));
        RecyclerView speakers = attendees.findViewById(R.id.rv_speakers);
        assertEquals(Collections.singletonList("Nila"), TestEvents.rows(speakers, R.id.tv_name));
        TestEvents.row(speakers, 0).findViewById(R.id.iv_speaker_bookmark).performClick();
        // Waits until either the list changes size or the tapped icon is drawn from ic_bookmark.
        // The next line then requires the rows to still be only Nila.
        TestApp.await(() -> speakers.getAdapter().getItemCount() != 1 || shadowOf(TestEvents.row(speakers, 0)
                .findViewById(R.id.iv_speaker_bookmark).getBackground()).getCreatedFromResId() == R.drawable.ic_bookmark);
        assertEquals(Collections.singletonList("Nila"), TestEvents.rows(speakers, R.id.tv_name));
    }

    @After
    public void tearDown() {
        // Closes the screens this test opened, so the next test does not find them.
        TestCompany.closeScreens();
    }

    /** The organiser's attendees screen of the event, opened from its event dashboard. */
    private FragmentActivity organiserAttendees() {
        // The dashboard is opened as the event's owner, looked up on the server. It leads to the
        // organiser's AttendeesActivity, a different class from the imported one, so that class is
        // written out in full.
        Activity dashboard = TestDesk.dashboard(TestApp.server().area(Events.class).event(mEvent).owner.email,
                "Delegates day " + mTag);
        TestUsers.click(dashboard, R.id.tv_speaker);
        return TestCompany.next(dashboard,
                com.valsato.corporate.dashboard.eventdashboard.attendees.AttendeesActivity.class);
    }

    /** The speakers shown, then those that the filter keeps: of each of two companies, then all (nothing chosen). */
    private static List<List<String>> kept(FragmentActivity attendees, Class<? extends Fragment> page) {
        ((ViewPager) attendees.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Index 1 of the pager is the speakers page on both screens. The four lists are: all rows,
        // rows kept for "Sethi Works", rows kept for "Shah Works", and rows with no company
        // chosen.
        return Arrays.asList(TestEvents.rows(TestOrganiserPages.page(attendees, page, R.id.rv_speakers), R.id.tv_name),
                TestOrganiserPages.filtered(attendees, page, R.id.rv_speakers, "Sethi Works"),
                TestOrganiserPages.filtered(attendees, page, R.id.rv_speakers, "Shah Works"),
                TestOrganiserPages.filtered(attendees, page, R.id.rv_speakers, null));
    }

    /** Speakers with a company's account (no last name), made before or after it signed up, stay in the filter. */
    @Test
    public void theFilterKeepsSpeakersWithACompanysAccount() {
        String rhea = TestUsers.newEmail();
        String route = "api/event/" + mEvent + "/speaker";
        // Rhea is added as a speaker before her company account exists. Tanvi's account exists
        // first, and its email is used for her speaker entry. Nila has no account and no last
        // name.
        TestEvents.call("POST", route, mCompany, TestHome.json("firstName", "Rhea", "lastName", "Sethi", "emailId", rhea));
        TestUsers.signUpCompany(rhea, "Rhea Sethi", "Sethi Works");
        TestEvents.call("POST", route, mCompany, TestHome.json("firstName", "Tanvi", "lastName", "Shah",
                "emailId", TestUsers.signUpCompany(TestUsers.newEmail(), "Tanvi Shah", "Shah Works")));
        TestEvents.call("POST", route, mCompany, TestHome.json("firstName", "Nila", "emailId", TestUsers.newEmail()));
        TestUsers.logIn(LoginIndividualActivity.class, mEmail, TestUsers.PASSWORD);
        List<String> all = Arrays.asList("Rhea", "Tanvi", "Nila");
        // The delegate's screen shows first names only. Each company filter must keep its one
        // speaker, and the null choice must keep all three.
        assertEquals(Arrays.asList(all, Arrays.asList("Rhea"), Arrays.asList("Tanvi"), all),
                kept(TestOrganiserPages.attendees(mEvent, 500), SpeakersFragment.class));
        List<String> named = Arrays.asList("Rhea Sethi", "Tanvi Shah", "Nila");
        // The organiser's screen shows full names where a last name was given, and Nila alone
        // where none was.
        assertEquals(Arrays.asList(named, Arrays.asList("Rhea Sethi"), Arrays.asList("Tanvi Shah"), named), kept(
                organiserAttendees(), com.valsato.corporate.dashboard.eventdashboard.attendees.speaker.SpeakersFragment.class));
    }

    /** Person search names a company's account (no last name) by its first name alone, on both sides. */
    @Test
    public void personSearchNamesCompanyAccountsWithoutNull() {
        int ticket = TestEventPages.ticket(mCompany, mEvent, "Guest", 0, 10);
        // Two company accounts whose company name equals the person's name, each registered on a
        // Guest ticket.
        for (String name : new String[] {"Devika Menon", "Devika Iyer"}) {
            TestEventPages.register(mCompany, mEvent, ticket, TestUsers.signUpCompany(TestUsers.newEmail(), name, name));
        }
        TestUsers.logIn(LoginIndividualActivity.class, mEmail, TestUsers.PASSWORD);
        // Exact equality means no extra word, such as "null" for the absent last name, may appear
        // in either screen's results.
        assertEquals(Arrays.asList("Devika Menon", "Devika Iyer"), searched(TestOrganiserPages.attendees(mEvent, 501),
                DelegatesFragment.class, AttendeeSearchActivity.class, AttendeeSearchListActivity.class));
        assertEquals(Arrays.asList("Devika Menon", "Devika Iyer"), searched(organiserAttendees(),
                com.valsato.corporate.dashboard.eventdashboard.attendees.delegates.DelegatesFragment.class,
                com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch.AttendeeSearchActivity.class,
                com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch.AttendeeSearchListActivity.class));
    }

    /** Searches the attendees' delegates page (of this type) for persons named "devika"; gives the names found. */
    private static List<String> searched(FragmentActivity attendees, Class<? extends Fragment> page,
            Class<? extends Activity> searchType, Class<? extends Activity> listType) {
        // Only the classes passed in differ between the two screens. The list screen is awaited
        // because it opens after the server's reply.
        TestOrganiserPages.page(attendees, page, R.id.ib_search).performClick();
        Activity search = TestCompany.next(attendees, searchType);
        type(search, R.id.et_keyword, "devika");
        ((EditText) search.findViewById(R.id.et_keyword)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return TestEvents.rows(TestUsers.awaitNext(search, listType).findViewById(R.id.rv_search_list), R.id.tv_name);
    }
}
