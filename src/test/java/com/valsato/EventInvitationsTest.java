/*
 * Drives the company screens for announcements and invitations and checks both the messages the
 * screens show and the records the server keeps. Each test starts from TestUsers.start() and ends
 * with TestCompany.closeScreens(). The announcement test goes from the home screen's My events
 * section through an event's dashboard to the announcement screen. It sends twice, once per
 * audience mix, and reads the event's announcements back through audience. The invitation test
 * opens the invitation screen from an event's update screen, checks its validation, sends two
 * invitations and compares the Speakers area's records for that event.
 */
package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.popup;
import static com.valsato.TestUsers.type;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valsato.common.home.HomeActivity;
import com.valsato.corporate.announcement.AnnouncementActivity;
import com.valsato.corporate.dashboard.eventdashboard.EventDashboardActivity;
import com.valsato.corporate.eventupdate.EventUpdateActivity;
import com.valsato.corporate.invitation.InvitationActivity;
import com.valsato.server.Speakers;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A company sends its event's announcements, to their audiences, and invitations. */
@RunWith(RobolectricTestRunner.class)
public class EventInvitationsTest {

    @Before
    public void setUp() {
        TestUsers.start();
    }

    @After
    public void tearDown() {
        TestCompany.closeScreens();
    }

    @Test
    public void companySendsAnnouncementsToTheirAudiences() {
        HomeActivity home = TestCompany.home();
        // The returned id builds the announcements path read back at the end of the test.
        int id = TestEvents.event(TestCompany.token(), "Announce fair", "Kerala", 1, 1, 1, true);
        TestHome.section(home, R.id.nav_my_events);
        TestApp.await(() -> home.findViewById(R.id.rv_organizer_upcomung_events) != null);
        RecyclerView upcoming = home.findViewById(R.id.rv_organizer_upcomung_events);
        TestEvents.rows(upcoming, R.id.tv_event_name);
        TestEvents.row(upcoming, 0).findViewById(R.id.btn_manage).performClick();
        EventDashboardActivity dashboard = TestCompany.next(home, EventDashboardActivity.class);
        TestHome.settle();
        click(dashboard, R.id.btn_announcement);
        AnnouncementActivity announce = TestUsers.next(dashboard, AnnouncementActivity.class);
        click(announce, R.id.btn_send);
        // Nothing has been typed or ticked yet, so this shows the message check runs before the
        // audience check, which only fails once a message is present.
        assertEquals("Message cannot be empty.", popup());
        type(announce, R.id.et_message, "Doors open at nine");
        click(announce, R.id.btn_send);
        assertEquals("Please select any checkbox to send.", popup());
        click(announce, R.id.cb_attendees);
        click(announce, R.id.btn_send);
        TestApp.await(() -> "Announcement sent".equals(popup()));
        TestSetup.popupOk();
        // Confirming the success popup finishes the announcement screen, so the second
        // announcement needs a fresh AnnouncementActivity opened from the dashboard.
        assertEquals(true, announce.isFinishing());
        click(dashboard, R.id.btn_announcement);
        AnnouncementActivity again = TestUsers.next(dashboard, AnnouncementActivity.class);
        type(again, R.id.et_message, "Stands close at six");
        click(again, R.id.cb_speakers);
        click(again, R.id.cb_exhibitors);
        click(again, R.id.btn_send);
        TestApp.await(() -> "Announcement sent".equals(popup()));
        JsonArray sent = TestSetup.list("api/event/" + id + "/announcements");
        // The newest announcement comes first. "Stands close at six true false true" reads speaker
        // true, attendee false, exhibitor true, matching the speakers and exhibitors boxes ticked
        // for it. The first announcement went to attendees only.
        assertEquals(Arrays.asList("Stands close at six true false true", "Doors open at nine false true false"),
                Arrays.asList(audience(sent.get(0)), audience(sent.get(1))));
    }

    /**
     * Joins the message with the speaker, attendee and exhibitor flags, in that order, so one
     * string holds a whole announcement.
     */
    private static String audience(JsonElement sent) {
        JsonObject announcement = sent.getAsJsonObject();
        // The message uses getAsString to drop its JSON quotes, while the flags print through the
        // element's own text, such as true. A missing flag prints as null, because JsonObject.get
        // returns null for an absent member.
        return announcement.get("message").getAsString() + " " + announcement.get("audienceSpeaker") + " "
                + announcement.get("audienceAttendee") + " " + announcement.get("audienceExhibitor");
    }

    @Test
    public void companySendsInvitationsThatTheServerKeeps() {
        // The event id is later read back from this update screen through TestSetup.eventId.
        EventUpdateActivity update = TestSetup.updateScreen("Invite fair");
        click(update, R.id.tv_invitation);
        InvitationActivity invite = TestUsers.next(update, InvitationActivity.class);
        click(invite, R.id.btn_send);
        // With every field empty the first error concerns the name typed into et_from.
        assertEquals("Speaker name cannot be empty", TestEvents.snackbar(invite));
        type(invite, R.id.et_from, "Asha Rao");
        type(invite, R.id.et_to, "meera.example.com");
        click(invite, R.id.btn_send);
        // The address has no @, so it is rejected before anything is sent.
        assertEquals("Please fill proper email address", TestEvents.snackbar(invite));
        type(invite, R.id.et_to, "meera@example.com");
        type(invite, R.id.et_subject, "Join us");
        type(invite, R.id.et_message, "Speak at our fair");
        click(invite, R.id.btn_send);
        TestApp.await(() -> "Invitation sent".equals(TestEvents.snackbar(invite)));
        // A successful send empties the recipient field, while et_from keeps its text for the next
        // invitation.
        assertEquals("", TestUsers.text(invite, R.id.et_to));
        type(invite, R.id.et_to, "ravi@example.com");
        type(invite, R.id.et_subject, "Judge the awards");
        type(invite, R.id.et_message, "Sit on our jury");
        click(invite, R.id.btn_send);
        // The second send is treated as done once the recipient field, filled at the previous
        // step, is empty again.
        TestApp.await(() -> "".equals(TestUsers.text(invite, R.id.et_to)));
        // Both records carry the sender name typed only once, and they come back in the order
        // sent.
        assertEquals(Arrays.asList("Asha Rao meera@example.com Join us Speak at our fair",
                "Asha Rao ravi@example.com Judge the awards Sit on our jury"),
                TestApp.server().area(Speakers.class).invitations(TestSetup.eventId(update)).stream().map(each ->
                        each.get("name") + " " + each.get("email") + " " + each.get("subject") + " " + each.get("message"))
                        .collect(Collectors.toList()));
    }
}
