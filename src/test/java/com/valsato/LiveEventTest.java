/*
 * Exercises the live screen that HomeActivity shows to a user checked in to an event that is on.
 * TestLive builds that screen from an event fixture made fresh for each test. Tests seed
 * exhibitors, sponsors, documents, schedules, announcements and other attendees on the test
 * server, then go live as one attendee. They check the counters and lists, and the screens each
 * tile, link or menu entry opens, and some checks read the server's stored state directly. Every
 * test destroys the live controller at its end.
 */
package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.text;
import static com.valsato.TestUsers.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;
import com.valsato.TestAttendees.Attendee;
import com.valsato.common.LandingActivity;
import com.valsato.common.activity.messages.DiscussionActivity;
import com.valsato.common.businesscards.LiveBusinessCardActivity;
import com.valsato.common.fcm.MyFirebaseMessagingService;
import com.valsato.common.fragment.LiveChatsActivity;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.home.event.EventDetailsActivity;
import com.valsato.common.home.event.eventinfo.exhibitor.ExhibitorContactActivity;
import com.valsato.common.home.event.organizer.OrganizerInformationActivity;
import com.valsato.common.mytickets.MyTicketActivity;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.individual.eventlive.LiveAllSponsorActivity;
import com.valsato.individual.eventlive.LiveAnnouncementActivity;
import com.valsato.individual.eventlive.LiveEventDocumentsActivity;
import com.valsato.individual.eventlive.LiveScheduleActivity;
import com.valsato.individual.eventlive.LiveUserSearchActivity;
import com.valsato.individual.eventlive.NewMessageActivity;
import com.valsato.individual.eventlive.UserSearchListActivity;
import com.valsato.individual.eventupdates.IndividualEventUpdatesActivity;
import com.valsato.server.Accounts;
import com.valsato.server.Events;
import com.valsato.server.Organisers;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The live event of the user checked in to an event that is on. */
@RunWith(RobolectricTestRunner.class)
public class LiveEventTest {

    /**
     * Event fixture for the current test: setUp replaces it before each test, and its id, company,
     * ticket and name feed the seeding calls.
     */
    private TestLive.Event mEvent;

    @Before
    public void setUp() {
        TestUsers.start();
        // FirebaseDatabase is reset before each test, ahead of building the new fixture.
        FirebaseDatabase.reset();
        mEvent = new TestLive.Event();
    }

    /** The organiser's profile that the live screen opens: the contact's name, email and mobile, and no address. */
    private OrganizerInformationActivity organiser(HomeActivity home) {
        // The expected email and mobile come from the owner account the server records for this
        // event, so the check holds for whatever account the fixture made.
        click(home, R.id.tv_organizer_view_profile);
        OrganizerInformationActivity profile = TestUsers.next(home, OrganizerInformationActivity.class);
        Accounts.User owner = TestApp.server().area(Events.class).event(mEvent.id).owner;
        assertEquals(Arrays.asList("Asha", owner.email, owner.mobileNo, ""), Arrays.asList(text(profile, R.id.tv_name),
                text(profile, R.id.tv_email), text(profile, R.id.tv_mobile), text(profile, R.id.tv_address)));
        return profile;
    }

    @Test
    public void goingLiveShowsTheEventOfTheDayAndItsDiscussion() {
        // Two documents are seeded below, but the live list is expected to show only the second
        // one, Floor plan.
        TestEventPages.exhibitor(mEvent.company, mEvent.id, "Orbit Labs", "A1", "Sensors");
        TestOrganiserPages.sponsor(mEvent.company, mEvent.id,
                TestOrganiserPages.sponsorLevel(mEvent.company, mEvent.id, "Gold"), "Acme Corp");
        TestEventPages.document(mEvent.company, mEvent.id, "Brochure", 1, "brochure.txt", "For all");
        TestEventPages.document(mEvent.company, mEvent.id, "Floor plan", 2, "plan.txt", "For delegates");
        TestLive.announce(mEvent, "Doors open at nine");
        TestLive.announce(mEvent, "Keynote in Hall B");
        // With two attendees checked in, the delegates counter below reads 2.
        TestLive.attendee(mEvent, "Nair", "Orbit Labs");
        ActivityController<HomeActivity> live = TestLive.goLive(mEvent, TestLive.attendee(mEvent, "Rao", "Tide"));
        HomeActivity home = live.get();
        assertEquals("Day 1", text(home, R.id.tv_day));
        assertEquals("Pune, India", text(home, R.id.tv_event_location));
        assertEquals("2", text(home, R.id.tv_delegates));
        assertEquals("1", text(home, R.id.tv_participating_company));
        // Of the two announcements, the live screen shows the later one.
        assertEquals("Keynote in Hall B", text(home, R.id.tv_announcement));
        assertEquals("Valsato Labs", text(home, R.id.tv_organizer_name));
        // The organiser has only this event, so its profile's upcoming list holds one entry, the
        // event name followed by its city.
        assertEquals("Total Events : 1", text(home, R.id.tv_organizer_total_event));
        assertEquals(Collections.singletonList(mEvent.name + ", Pune"),
                TestEvents.rows(organiser(home).findViewById(R.id.rv_upcoming_events), R.id.tv_event_name));
        assertEquals(Collections.singletonList("Acme Corp"),
                TestEvents.rows(home.findViewById(R.id.rv_sponsor), R.id.tvTitle));
        RecyclerView documents = home.findViewById(R.id.rv_document);
        assertTrue(documents.isShown() && TestUsers.shown(home, R.id.iv_document_left)
                && TestUsers.shown(home, R.id.iv_document_right));
        assertEquals(Collections.singletonList("Floor plan"), TestEvents.rows(documents, R.id.tv_document_name));
        TestEvents.row(documents, 0).performClick();
        LiveEventDocumentsActivity all = TestUsers.next(home, LiveEventDocumentsActivity.class);
        assertEquals(Collections.singletonList("Floor plan"),
                TestEvents.rows(all.findViewById(R.id.rv_event_documents), R.id.tv_document_name));
        assertTrue(TestEvents.row(all.findViewById(R.id.rv_event_documents), 0).findViewById(R.id.tv_document_name)
                .isShown());

        // The five tiles are read in order, and the speakers tile shows 0 because no speaker was
        // seeded.
        assertEquals(Arrays.asList("Schedule", "My tickets", "tv_speakers 0", "tv_delegates 2",
                "tv_participating_company 1"), TestUsers.boxes(home.getWindow().getDecorView(), R.id.ll_schedule,
                R.id.ll_ticket, R.id.ll_speakers, R.id.ll_delegates, R.id.ll_participating_company));
        click(home, R.id.ll_delegates);
        // The delegates tile starts a screen with the FROM extra 501.
        assertEquals(501, TestUsers.started(home).getIntExtra("FROM", 0));
        click(home, R.id.ll_ticket);
        assertEquals(MyTicketActivity.class.getName(), TestUsers.started(home).getComponent().getClassName());
        click(home, R.id.tv_organizer_contact);
        ExhibitorContactActivity contact = TestUsers.next(home, ExhibitorContactActivity.class);
        TestUsers.type(contact, R.id.et_message, "Is there parking?");
        click(contact, R.id.btn_send);
        TestApp.await(() -> "Your message has been sent to the organiser".equals(TestUsers.popup()));
        // The organiser's inbox on the server must hold the sent message, tied to this event's id.
        assertEquals(mEvent.id, TestApp.server().area(Organisers.class).messages(
                TestApp.server().area(Events.class).event(mEvent.id).owner).get(0).eventId);

        // what the user writes on the discussion board comes back to the live event's board
        click(home, R.id.tv_live_update);
        DiscussionActivity board = TestUsers.next(home, DiscussionActivity.class);
        TestUsers.type(board, R.id.et_message, "Where is Hall B?");
        click(board, R.id.btn_send);
        // The check reads the home's board list, not the discussion screen's, right after sending.
        assertEquals(Collections.singletonList("Where is Hall B?"),
                TestEvents.rows(home.findViewById(R.id.rv_discussion_board), R.id.textContentUser));
        // Destroying the controller ends the live activity so it does not outlive the test.
        live.destroy();
    }

    @Test
    public void liveEventLeadsToItsScheduleAnnouncementsSponsorsTicketChatsAndCards() {
        // One schedule entry on day 1 is seeded for the schedule screen.
        TestEventPages.schedule(mEvent.company, mEvent.id, 1, "10:00:00", "11:00:00", "Keynote");
        TestOrganiserPages.sponsor(mEvent.company, mEvent.id,
                TestOrganiserPages.sponsorLevel(mEvent.company, mEvent.id, "Gold"), "Acme Corp");
        TestLive.announce(mEvent, "Doors open at nine");
        TestLive.announce(mEvent, "Keynote in Hall B");
        // A second event of the same company makes the organiser profile list two upcoming events,
        // this one first.
        TestEvents.event(mEvent.company, "Later " + mEvent.name, "Kerala", 1, 2, 5, true);
        String email = TestLive.attendee(mEvent, "Rao", "Tide");
        Attendee other = TestLive.of(mEvent, TestLive.attendee(mEvent, "Nair", "Orbit Labs"), "Nair", "Orbit Labs");
        ActivityController<HomeActivity> live = TestLive.goLive(mEvent, email);
        HomeActivity home = live.get();
        // With no documents seeded, the document list and both of its arrows stay hidden.
        assertFalse(TestUsers.shown(home, R.id.rv_document) || TestUsers.shown(home, R.id.iv_document_left)
                || TestUsers.shown(home, R.id.iv_document_right));
        // Attendee records for both users let the other attendee message this user and exchange
        // cards with them.
        Attendee me = TestLive.of(mEvent, email, "Rao", "Tide");
        assertEquals(Arrays.asList(mEvent.name + ", Pune", "Later " + mEvent.name + ", Pune"), TestEvents.rows(
                organiser(home).findViewById(R.id.rv_upcoming_events), R.id.tv_event_name));
        // These show up later in the chats list and in the pending business cards under the
        // sender's full name.
        TestAttendees.send(other, me.profileId, "See you at the keynote", true);
        TestAttendees.exchange(other, me);

        click(home, R.id.ll_schedule);
        LiveScheduleActivity schedule = TestUsers.next(home, LiveScheduleActivity.class);
        assertEquals(Collections.singletonList("Keynote"),
                TestEvents.rows(schedule.findViewById(R.id.rv_schedule_data), R.id.tv_desc));
        click(home, R.id.iv_menu);
        // The overflow menu is a popup window, reached through the application shadow's latest
        // popup, and its entries are clicked directly.
        View menu = shadowOf(home.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Event updates", ((TextView) menu.findViewById(R.id.live_popup_event_updates)).getText().toString());
        menu.findViewById(R.id.live_popup_event_ticket).performClick();
        assertEquals(MyTicketActivity.class.getName(), TestUsers.started(home).getComponent().getClassName());
        menu.findViewById(R.id.live_popup_schedules).performClick();
        assertEquals(LiveScheduleActivity.class.getName(), TestUsers.started(home).getComponent().getClassName());
        menu.findViewById(R.id.live_popup_event_updates).performClick();
        IndividualEventUpdatesActivity updates = TestUsers.next(home, IndividualEventUpdatesActivity.class);
        // The updates screen loads its event over the network, so the name is awaited before going
        // on to the details.
        TestApp.await(() -> mEvent.name.equals(text(updates, R.id.tv_event_name)));
        click(updates, R.id.btn_view_details);
        EventDetailsActivity details = TestUsers.next(updates, EventDetailsActivity.class);
        TestApp.await(() -> mEvent.name.equals(text(details, R.id.tv_event_name)));

        click(home, R.id.tv_announcement);
        LiveAnnouncementActivity announcements = TestUsers.next(home, LiveAnnouncementActivity.class);
        // Announcements are listed newest first.
        assertEquals(Arrays.asList("Keynote in Hall B", "Doors open at nine"),
                TestEvents.rows(announcements.findViewById(R.id.rv_announcement), R.id.tv_announcement));
        click(home, R.id.tv_sponsor_more);
        LiveAllSponsorActivity sponsors = TestUsers.next(home, LiveAllSponsorActivity.class);
        RecyclerView levels = sponsors.findViewById(R.id.rv_sponsor);
        // The all-sponsors screen shows level headers, here the single Gold level.
        assertEquals(Collections.singletonList("Gold"), TestEvents.rows(levels, R.id.lblListHeader));

        click(home, R.id.btn_new_message);
        LiveChatsActivity chats = TestUsers.next(home, LiveChatsActivity.class);
        RecyclerView list = chats.findViewById(R.id.rv_chats);
        assertEquals(Collections.singletonList("Asha Nair"), TestEvents.rows(list, R.id.tv_sender));
        click(home, R.id.btn_new_businesscard);
        LiveBusinessCardActivity cards = TestUsers.next(home, LiveBusinessCardActivity.class);
        assertEquals(Collections.singletonList("Asha Nair"),
                TestEvents.rows(cards.findViewById(R.id.rv_bc_pending), R.id.tv_person_name));
        live.destroy();
    }

    /** The live search (LiveUserSearchActivity, which no screen opens yet) finds the others checked in. */
    @Test
    public void liveSearchFindsTheOthersCheckedInAndRefusesOutsiders() {
        String email = TestLive.attendee(mEvent, "Rao", "Tide");
        TestLive.attendee(mEvent, "Nair", "Orbit Labs");
        // A third account is registered on the event's ticket through TestCheckIns rather than
        // TestLive.attendee.
        TestCheckIns.register(mEvent.company, mEvent.id, mEvent.ticket,
                TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true, "Naidu", "Late Co"));
        ActivityController<HomeActivity> live = TestLive.goLive(mEvent, email);
        // The search screen is built directly, with no intent, after going live.
        LiveUserSearchActivity search = Robolectric.buildActivity(LiveUserSearchActivity.class).setup().get();
        click(search, R.id.btn_search);
        assertEquals("Keyword field cannot be empty.", TestEvents.snackbar(search));
        type(search, R.id.et_keyword, "Iyer");
        click(search, R.id.btn_search);
        // An unknown name gives a toast and opens no result list.
        TestApp.await(() -> "No one of that name is at the event".equals(ShadowToast.getTextOfLatestToast()));
        // A lowercase first name plus part of a last name must find exactly one person in the list
        // below.
        type(search, R.id.et_keyword, "asha n");
        click(search, R.id.btn_search);
        UserSearchListActivity found = TestUsers.awaitNext(search, UserSearchListActivity.class);
        RecyclerView list = found.findViewById(R.id.rv_search_list);
        assertEquals(Collections.singletonList("Asha Nair"), TestEvents.rows(list, R.id.tv_name));
        // Exchanging a card from the result row reports success in a toast.
        TestEvents.row(list, 0).findViewById(R.id.tv_exchange_card).performClick();
        TestApp.await(() -> ShadowToast.getTextOfLatestToast().startsWith("Success"));
        TestEvents.row(list, 0).findViewById(R.id.tv_message).performClick();
        // Messaging from the row opens the new-message screen addressed to the found person.
        assertEquals("Asha Nair", text(TestUsers.next(found, NewMessageActivity.class), R.id.atv_message_to));

        // An account with a session but no place at the event is refused by the checked-in search
        // endpoint.
        String stranger = TestEvents.session(TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true),
                Accounts.INDIVIDUAL);
        assertEquals("Only the event's delegates follow it live", TestEvents.call("GET", "api/event/" + mEvent.id
                + "/findUser/checkedIn?search=asha", stranger, null).get("message").getAsString());
        // A blank announcement is refused by the server with its own message.
        assertEquals("Write the announcement", TestLive.announce(mEvent, " ").get("message").getAsString());
        live.destroy();
    }

    /** An announcement pushed while live shows on the live event; logging out from it (settings cleared) ends well. */
    @Test
    public void pushedAnnouncementShowsAndLoggingOutLeavesTheLiveEvent() {
        ActivityController<HomeActivity> live = TestLive.goLive(mEvent, TestLive.attendee(mEvent, "Rao", "Tide"));
        HomeActivity home = live.get();
        // No announcement exists yet, so the announcement line is hidden before the push arrives.
        assertFalse(TestUsers.shown(home, R.id.tv_announcement));
        Map<String, String> push = new HashMap<>();
        // The push carries an action code, a title and a body, and the text shown later drops the
        // body's "Announcement:" prefix.
        push.put("notification_action", "21");
        push.put("title", "Announcement");
        push.put("body", "Announcement:Lunch is served in Hall C");
        // The messaging service is set up by Robolectric and called directly with a RemoteMessage
        // built from the map.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push, null));
        assertEquals("Lunch is served in Hall C", text(home, R.id.tv_announcement));
        assertTrue(TestUsers.shown(home, R.id.tv_announcement));

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        TestApp.await(home::isFinishing);
        assertEquals(LandingActivity.class.getName(), TestUsers.started(home).getComponent().getClassName());
        // Logging out must clear the go-live flag, and the landing screen is the one started.
        assertFalse(AppSharedPreference.getInstance().isGoLive());
        live.destroy();
    }
}
