/*
 * Robolectric tests of an event's organiser pages, driven against the test server through
 * TestEvents, TestEventPages and TestOrganiserPages. setUp creates a company, an event that has
 * already begun, and an individual account. Each test seeds speakers, sponsor levels, sponsors or
 * followers over the server API, signs in, opens the event's details and moves to
 * EventOrganizerActivity. There the tests check the sponsor levels that expand one at a time,
 * speaker pages and bookmarks, keyword search, and follower details. One test calls the server
 * directly to check its rules for sponsor levels. Another opens the organiser's profile from the
 * live-event screen and checks that a message is sent under the live event.
 */
package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.text;
import static com.valsato.TestUsers.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valsato.common.activity.eventattendees.delegates.DelegateDetailsActivity;
import com.valsato.common.activity.eventorganiser.EventOrganizerActivity;
import com.valsato.common.activity.eventorganiser.eventorganizersearch.EventOrganizerSearchActivity;
import com.valsato.common.activity.eventorganiser.exhibitor.ExhibitorsFragment;
import com.valsato.common.activity.eventorganiser.follower.FollowersFragment;
import com.valsato.common.activity.eventorganiser.speaker.SpeakersFragment;
import com.valsato.common.activity.eventorganiser.speakerDetails.SpeakerDetailsActivity;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.home.event.EventDetailsActivity;
import com.valsato.common.home.event.organizer.OrganizerInformationActivity;
import com.valsato.individual.loginindividual.LoginIndividualActivity;
import com.valsato.server.Accounts;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The organiser's pages of an event: speakers, sponsors, exhibitors and followers; writing to the organiser from its profile. */
@RunWith(RobolectricTestRunner.class)
public class OrganiserPagesTest {

    /**
     * A fresh mobile number used only as a tag added to names created in this test.
     */
    private String mTag;
    private String mCompany;
    private String mName;
    private int mEvent;
    private String mEmail;

    @Before
    public void setUp() {
        TestUsers.start();
        mTag = TestUsers.newMobile();
        mCompany = TestEvents.company();
        mName = "Founders meet " + mTag;
        mEvent = TestEvents.event(mCompany, mName, "Goa", 1, 1, -1, true); // begun: first in the home list
        mEmail = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
    }

    @Test
    public void sponsorsByLevelFollowersAndTheirDetails() {
        // The Gold level's id is kept so a sponsor can be added at it; Silver is left with no
        // sponsors.
        int gold = TestOrganiserPages.sponsorLevel(mCompany, mEvent, "Gold");
        TestOrganiserPages.sponsorLevel(mCompany, mEvent, "Silver");
        TestOrganiserPages.sponsor(mCompany, mEvent, gold, "Acme Corp");
        // The follower signs up with a last name and a company, so the follower list shows "Asha"
        // followed by that last name.
        String follower = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true, "Bose" + mTag, "Kite Co");
        TestOrganiserPages.follow(TestEvents.session(follower, Accounts.INDIVIDUAL), mEvent);
        EventDetailsActivity details = TestEventPages.open(TestUsers.logIn(LoginIndividualActivity.class, mEmail,
                TestUsers.PASSWORD), mName);
        assertEquals(Collections.singletonList("Acme Corp"), TestEvents.rows(details.findViewById(R.id.rv_sponsors),
                R.id.tvTitle));
        click(details, R.id.btnSponsors);
        EventOrganizerActivity organiser = TestUsers.next(details, EventOrganizerActivity.class);
        // The sponsors button opens the organiser screen on page 1, the sponsors page.
        assertEquals(1, ((ViewPager) organiser.findViewById(R.id.view_pager)).getCurrentItem());

        RecyclerView sponsors = organiser.findViewById(R.id.rv_sponsor);
        assertEquals(Arrays.asList("Gold", "Silver"), TestEvents.rows(sponsors, R.id.lblListHeader));
        TestEvents.row(sponsors, 0).performClick();
        // Expanding Gold gives three rows: the Gold header, its one sponsor, and the Silver
        // header.
        assertEquals(3, sponsors.getAdapter().getItemCount());
        assertEquals("Acme Corp", TestEvents.rowText(sponsors, 1, R.id.tv_name));
        assertEquals("Pune, India", TestEvents.rowText(sponsors, 1, R.id.tv_location));
        assertEquals("www.acme-corp.com", TestEvents.rowText(sponsors, 1, R.id.tv_website));
        TestEvents.row(sponsors, 2).performClick();
        // Tapping Silver, which is row 2, collapses Gold; Silver has no sponsors, so only the two
        // headers remain.
        assertEquals(2, sponsors.getAdapter().getItemCount()); // one level open at a time: Silver has none
        // The exhibitors page has no data and shows its message view; the test waits until the
        // view is on screen.
        TextView noExhibitors = TestOrganiserPages.page(organiser, ExhibitorsFragment.class, R.id.btn_message);
        TestApp.await(noExhibitors::isShown);
        assertEquals("No data found", noExhibitors.getText().toString());

        RecyclerView followers = organiser.findViewById(R.id.rv_followers);
        assertEquals(Collections.singletonList("Asha Bose" + mTag), TestEvents.rows(followers, R.id.tv_name));
        TestEvents.row(followers, 0).performClick();
        DelegateDetailsActivity person = TestUsers.next(organiser, DelegateDetailsActivity.class);
        assertEquals("Asha", text(person, R.id.tv_name));
        assertEquals("Kite Co", text(person, R.id.tv_company));
        // The schedule section stays hidden for a follower who is not a speaker.
        assertFalse(TestUsers.shown(person, R.id.speaker_schedule));
    }

    @Test
    public void speakerPageShowsTheSpeakerAndKeepsTheBookmark() {
        int other = TestEvents.event(mCompany, "Warm-up " + mTag, "Goa", 1, 1, 1, true);
        String email = TestUsers.newEmail();
        // The same email address in two events counts as one speaker, so Dev's page shows 2 events
        // and sessions from both.
        speaker(other, "Dev", email);
        speaker(mEvent, "Dev", email);
        TestEvents.speaker(mCompany, mEvent, "Nila", "Menon", "Orbit Labs");
        // Position 0 is Dev, the first speaker added to this event; the id is used for the
        // schedule and the delegate page.
        int dev = speakerId(mEvent, 0);
        TestEventPages.schedule(mCompany, mEvent, 1, "10:00:00", "11:00:00", "Keynote", dev);
        TestEventPages.schedule(mCompany, other, 1, "09:00:00", "09:30:00", "Opening", dev);
        EventDetailsActivity details = TestEventPages.open(TestUsers.logIn(LoginIndividualActivity.class, mEmail,
                TestUsers.PASSWORD), mName);
        click(details, R.id.btnSpeakers);
        EventOrganizerActivity organiser = TestUsers.next(details, EventOrganizerActivity.class);
        RecyclerView speakers = organiser.findViewById(R.id.rv_speakers);
        assertEquals(Arrays.asList("Dev Iyer", "Nila Menon"), TestEvents.rows(speakers, R.id.tv_name));

        TestEvents.row(speakers, 0).performClick();
        SpeakerDetailsActivity page = TestUsers.next(organiser, SpeakerDetailsActivity.class);
        TestApp.await(() -> "Dev Iyer".equals(text(page, R.id.tv_name)));
        assertEquals("Tide Labs", text(page, R.id.tv_company));
        assertEquals("2", text(page, R.id.tv_event_count));
        RecyclerView sessions = page.findViewById(R.id.speaker_schedule);
        // The keynote comes first, then the other event's opening session.
        assertEquals(Arrays.asList("Keynote", "Opening"), TestEvents.rows(sessions, R.id.tv_event_location));
        // the delegate's page, opened with the speaker's id, loads the same details
        DelegateDetailsActivity delegate = Robolectric.buildActivity(DelegateDetailsActivity.class,
                new Intent(page, DelegateDetailsActivity.class).putExtra("FROM", 301).putExtra("data", dev)).setup().get();
        // "FROM" 301 with the speaker's id under "data" makes the delegate page load the same
        // speaker.
        TestApp.await(() -> "2".equals(text(delegate, R.id.tv_event_count)));
        assertEquals("Dev", text(delegate, R.id.tv_name));
        click(page, R.id.iv_speaker_bookmark);
        String session = TestEvents.session(mEmail, Accounts.INDIVIDUAL);
        // The bookmark is saved on the server asynchronously, so the test polls the user's
        // bookmarked list until it holds one speaker.
        TestApp.await(() -> bookmarked(session) == 1);
        assertEquals("Dev", TestEvents.call("GET", "api/user/speakers/bookmarked", session, null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("firstName").getAsString());

        // the bookmark on the list's row takes it back, and the list shows the server's state
        TestEvents.row(speakers, 0).findViewById(R.id.iv_speaker_bookmark).performClick();
        TestApp.await(() -> bookmarked(session) == 0);
    }

    @Test
    public void speakersAndFollowersAreSearched() {
        TestEvents.speaker(mCompany, mEvent, "Nila", "Menon", "Orbit Labs");
        TestEvents.speaker(mCompany, mEvent, "Ravi", "Kumar", "Delta Works");
        TestOrganiserPages.follow(TestEvents.session(mEmail, Accounts.INDIVIDUAL), mEvent);
        TestOrganiserPages.follow(TestEvents.session(TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true,
                "Bose", "Kite Co"), Accounts.INDIVIDUAL), mEvent);
        EventDetailsActivity details = TestEventPages.open(TestUsers.logIn(LoginIndividualActivity.class, mEmail,
                TestUsers.PASSWORD), mName);
        click(details, R.id.btnSpeakers);
        EventOrganizerActivity organiser = TestUsers.next(details, EventOrganizerActivity.class);
        RecyclerView speakers = organiser.findViewById(R.id.rv_speakers);
        assertEquals(2, TestEvents.rows(speakers, R.id.tv_name).size());

        TestOrganiserPages.page(organiser, SpeakersFragment.class, R.id.ib_search).performClick();
        // The request is read before next so the search result can be handed back later through
        // receiveResult, because Robolectric does not return an activity's result by itself.
        Intent request = shadowOf(organiser).peekNextStartedActivity();
        EventOrganizerSearchActivity search = TestUsers.next(organiser, EventOrganizerSearchActivity.class);
        // The company option is shown when searching speakers and hidden when searching followers.
        assertTrue(TestUsers.shown(search, R.id.cb_company));
        click(search, R.id.btn_search);
        // An empty keyword is refused with a snackbar before any search runs.
        assertEquals("Keyword field cannot be empty.", TestEvents.snackbar(search));
        type(search, R.id.et_keyword, "zz");
        click(search, R.id.btn_search);
        TestApp.await(() -> "No data found".equals(ShadowToast.getTextOfLatestToast()));
        type(search, R.id.et_keyword, "delta");
        click(search, R.id.btn_search);
        TestApp.await(search::isFinishing);
        shadowOf(organiser).receiveResult(request, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // "delta" matches the company Delta Works, leaving only Ravi Kumar.
        assertEquals(Collections.singletonList("Ravi Kumar"), TestEvents.rows(speakers, R.id.tv_name));

        TestOrganiserPages.page(organiser, FollowersFragment.class, R.id.ib_search).performClick();
        request = shadowOf(organiser).peekNextStartedActivity();
        search = TestUsers.next(organiser, EventOrganizerSearchActivity.class);
        assertFalse(TestUsers.shown(search, R.id.cb_company));
        // "asha r" matches only the signed-in user's full name; the other follower is Asha Bose,
        // so the last name's first letter narrows the result.
        type(search, R.id.et_keyword, "asha r");
        click(search, R.id.btn_search);
        TestApp.await(search::isFinishing);
        shadowOf(organiser).receiveResult(request, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals(Collections.singletonList("Asha Rao"), TestEvents.rows(organiser.findViewById(R.id.rv_followers),
                R.id.tv_name));
    }

    @Test
    public void onlyTheOrganiserAddsSponsorsAtTheEventsLevels() {
        // An empty body is refused because the level has no name.
        assertEquals("The level needs a name", message(TestEvents.call("POST", "api/event/" + mEvent + "/sponsorLevel",
                mCompany, new JsonObject())));
        int gold = TestOrganiserPages.sponsorLevel(mCompany, mEvent, "Gold");
        JsonObject again = new JsonObject();
        again.addProperty("name", "gold");
        // "gold" is refused as a repeat of Gold, so names are compared without regard to case, and
        // the reply uses the stored spelling.
        assertEquals("The event already has the level Gold",
                message(TestEvents.call("POST", "api/event/" + mEvent + "/sponsorLevel", mCompany, again)));
        String rival = TestEvents.company();
        int rivalEvent = TestEvents.event(rival, "Rival fair " + mTag, "Goa", 1, 1, 2, true);
        // A different company cannot add sponsors to this event, and for its own event it cannot
        // use a level that belongs to another event.
        assertEquals("No such event of yours", message(TestOrganiserPages.sponsor(rival, mEvent, gold, "Sneaky Inc")));
        assertEquals("Choose one of the event's sponsor levels",
                message(TestOrganiserPages.sponsor(rival, rivalEvent, gold, "Sneaky Inc")));
        assertEquals("Sponsor added", message(TestOrganiserPages.sponsor(mCompany, mEvent, gold, "Acme Corp")));
    }

    @Test
    public void theOrganisersProfileOnTheLiveScreenIsWrittenToUnderTheLiveEvent() {
        TestLive.Event event = new TestLive.Event();
        ActivityController<HomeActivity> live = TestLive.goLive(event, TestLive.attendee(event, "Rao", "Tide"));
        click(live.get(), R.id.tv_organizer_view_profile);
        // contact returns the event id under which the message was sent; it must be the live
        // event's id.
        assertEquals(event.id, TestOrganiserPages.contact(TestUsers.next(live.get(), OrganizerInformationActivity.class),
                event.id));
        // The live screen is destroyed at the end so it does not carry into later tests.
        live.destroy();
    }

    /**
     * Posts a speaker with the last name Iyer and the company Tide Labs to the event, as the
     * organiser.
     */
    private void speaker(int eventId, String firstName, String email) {
        JsonObject speaker = new JsonObject();
        speaker.addProperty("firstName", firstName);
        speaker.addProperty("lastName", "Iyer");
        speaker.addProperty("emailId", email);
        speaker.addProperty("company", "Tide Labs");
        TestEvents.call("POST", "api/event/" + eventId + "/speaker", mCompany, speaker);
    }

    /**
     * Reads the event's speakers list from the server and returns the speakerId at the given
     * position.
     */
    private int speakerId(int eventId, int position) {
        return TestEvents.call("GET", "api/event/" + eventId + "/speakers", mCompany, null).getAsJsonArray("data")
                .get(position).getAsJsonObject().get("speakerId").getAsInt();
    }

    /**
     * Counts the speakers this session's user has bookmarked, as the server reports them.
     */
    private static int bookmarked(String session) {
        return TestEvents.call("GET", "api/user/speakers/bookmarked", session, null).getAsJsonArray("data").size();
    }

    /**
     * Returns the reply's "message" text, which the server sends on both success and refusal.
     */
    private static String message(JsonObject reply) {
        return reply.get("message").getAsString();
    }
}
