/*
 * Checks an event's schedule from both sides: an attendee browsing days, entries and speakers and
 * setting a reminder, and the organiser adding, editing and deleting entries, along with the
 * server's own checks on the schedule route. setUp creates a fresh corporate user, its session, an
 * event with a unique name and one speaker, and keeps their values in fields that the tests read.
 * Entries are seeded through TestEventPages.schedule and read back through the event details
 * screen's two lists, days and entries. Organiser edits go through ScheduleUpdateActivity and
 * return through submit, which hands back the schedule page it opens.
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
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valsato.common.activity.eventorganiser.speakerDetails.SpeakerDetailsActivity;
import com.valsato.common.home.event.EventDetailsActivity;
import com.valsato.common.home.event.schedule.scheduledetail.ScheduleDaywiseActivity;
import com.valsato.common.home.event.schedule.scheduleupdate.ScheduleUpdateActivity;
import com.valsato.common.home.event.schedule.speakerupdate.SpeakerUpdateActivity;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.corporate.logincorporate.LoginCorporateActivity;
import com.valsato.server.Accounts;
import com.valsato.services.NotificationIntentService;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** An event's schedule day by day with its speakers, and the organiser adding, changing and deleting entries. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /**
     * Email of the organiser created in setUp, used to log in through the corporate login screen.
     */
    private String mEmail;
    /**
     * Session token of that organiser, passed to every seeding and API call made as the organiser.
     */
    private String mCompany;
    /**
     * Event name made unique with a fresh number, so the attendee's home can find this event by
     * name.
     */
    private String mName;
    private int mEvent;
    /**
     * Server id of the event's only speaker, compared with the id that an entry's speaker row
     * passes on.
     */
    private int mSpeaker;

    @Before
    public void setUp() {
        TestUsers.start();
        mEmail = TestUsers.signUp(Accounts.CORPORATE, TestUsers.newMobile(), true);
        mCompany = TestEvents.session(mEmail, Accounts.CORPORATE);
        mName = "Schedule fest " + TestUsers.newMobile();
        mEvent = TestEvents.event(mCompany, mName, "Kerala", 1, 2, 2, true);
        mSpeaker = TestEvents.speaker(mCompany, mEvent, "Meera", "Nair", "Orbit Labs");
    }

    /** The schedule's days, entries and speakers; an entry's "Set alert" sets its reminder, which is posted. */
    @Test
    public void scheduleShowsItsDaysEntriesAndSpeakers() {
        // Entries are seeded out of time order; the first day's list must sort them by start time,
        // so Welcome comes before Keynote. The third day gets no entries, which gives the empty
        // case below.
        TestEventPages.schedule(mCompany, mEvent, 1, "10:00:00", "11:00:00", "Keynote", mSpeaker);
        TestEventPages.schedule(mCompany, mEvent, 1, "09:00:00", "09:45:00", "Welcome");
        TestEventPages.schedule(mCompany, mEvent, 2, "14:00:00", "16:00:00", "Workshop");
        EventDetailsActivity details = TestEventPages.open(TestEvents.individualHome(), mName);
        TestEventPages.page(details, 1);
        RecyclerView days = details.findViewById(R.id.rv_schedule_dates);
        RecyclerView entries = details.findViewById(R.id.rv_schedule_data);
        assertEquals(Arrays.asList("Day 1", "Day 2", "Day 3"), TestEvents.rows(days, R.id.tv_schedule_day_count));
        assertEquals(Arrays.asList("Welcome", "Keynote"), TestEvents.rows(entries, R.id.tv_desc));
        assertEquals("10:00 AM To 11:00 AM", TestEvents.rowText(entries, 1, R.id.tv_time));
        assertEquals("Meera Nair", TestEvents.rowText(entries, 1, R.id.tv_speaker));
        // For an attendee, the edit icon on entries and the add button both stay hidden.
        assertFalse(TestEvents.row(entries, 1).findViewById(R.id.iv_edit).isShown());
        assertFalse(TestUsers.shown(details, R.id.btn_add_schedule));
        // Tapping a day swaps the entries list to that day: the second day shows only the
        // workshop, and the third is empty.
        TestEvents.row(days, 1).performClick();
        assertEquals(Collections.singletonList("Workshop"), TestEvents.rows(entries, R.id.tv_desc));
        TestEvents.row(days, 2).performClick();
        assertEquals(0, entries.getAdapter().getItemCount());

        TestEvents.row(days, 0).performClick();
        // Back on the first day, row 1 is the keynote, and its detail screen shows the venue and
        // its one speaker.
        TestEvents.row(entries, 1).performClick();
        ScheduleDaywiseActivity entry = TestUsers.next(details, ScheduleDaywiseActivity.class);
        assertEquals("Keynote", text(entry, R.id.tv_topic));
        assertEquals("Venue: Hall A", text(entry, R.id.tv_hall));
        RecyclerView speakers = entry.findViewById(R.id.rv_speakers);
        assertEquals(Collections.singletonList("Meera Nair"), TestEvents.rows(speakers, R.id.tv_name));
        assertEquals("Orbit Labs", TestEvents.rowText(speakers, 0, R.id.tv_company));
        // Tapping the speaker starts a screen whose "data" extra is the speaker id from setUp.
        TestEvents.row(speakers, 0).performClick();
        assertEquals(mSpeaker, TestUsers.started(entry).getIntExtra("data", 0));

        // After OK an alarm is scheduled. The test fires it by hand, then idles the main looper so
        // the broadcast is handled. It then runs the notification service directly, because
        // Robolectric only records started services. The resulting notification carries the
        // entry's topic as its title.
        click(entry, R.id.btn_set_alert);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) entry.getSystemService(Context.ALARM_SERVICE));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildIntentService(NotificationIntentService.class,
                shadowOf(entry.getApplication()).getNextStartedService()).create().handleIntent();
        Notification reminder = shadowOf((NotificationManager) entry.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("Keynote", reminder.extras.getString(Notification.EXTRA_TITLE));
    }

    /** The organiser's schedule page, as the event's update screen opens it (FROM 333). */
    private EventDetailsActivity organiserSchedule() {
        // Only the id is set on the model, and the wait for day rows confirms the schedule has
        // loaded before the page is used.
        EventListResponse event = new EventListResponse();
        event.setId(mEvent);
        EventDetailsActivity details = Robolectric.buildActivity(EventDetailsActivity.class,
                new Intent().putExtra("FROM", 333).putExtra("data", event)).setup().get();
        TestApp.await(() -> ((RecyclerView) details.findViewById(R.id.rv_schedule_dates)).getAdapter().getItemCount() > 0);
        return details;
    }

    /** Submits the entry screen and answers its popup; returns the schedule page that it opens. */
    private static EventDetailsActivity submit(ScheduleUpdateActivity update, String message) {
        click(update, R.id.btn_submit);
        // The popup text is awaited because it follows the server reply; pressing its OK is what
        // opens the schedule page, which is then awaited until its day list has rows.
        TestApp.await(() -> message.equals(TestUsers.popup()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        EventDetailsActivity details = TestUsers.next(update, EventDetailsActivity.class);
        TestApp.await(() -> ((RecyclerView) details.findViewById(R.id.rv_schedule_dates)).getAdapter().getItemCount() > 0);
        return details;
    }

    @Test
    public void organiserAddsChangesAndDeletesAnEntry() {
        TestUsers.logIn(LoginCorporateActivity.class, mEmail, TestUsers.PASSWORD);
        AppSharedPreference.getInstance().setEvent(mEvent); // as the organiser's event list does
        EventDetailsActivity details = organiserSchedule();
        assertTrue(TestUsers.shown(details, R.id.btn_add_schedule));
        click(details, R.id.btn_add_schedule);
        ScheduleUpdateActivity add = TestUsers.next(details, ScheduleUpdateActivity.class);
        type(add, R.id.et_title, "Closing talk");
        type(add, R.id.et_hall_no, "Hall C");
        // A start time later than the end time is refused on the device with a popup.
        type(add, R.id.et_date_from, "05:00 PM");
        type(add, R.id.et_date_to, "04:00 PM");
        click(add, R.id.btn_submit);
        assertEquals("End time must be after start time", TestUsers.popup());
        type(add, R.id.et_date_to, "06:00 PM");
        click(add, R.id.tv_edit_speaker);
        // The speaker picker is started for a result, and its intent is kept so the picker's
        // result can be delivered back to the entry screen by hand after Save.
        Intent pick = shadowOf(add).peekNextStartedActivityForResult().intent;
        SpeakerUpdateActivity speakers = TestUsers.next(add, SpeakerUpdateActivity.class);
        RecyclerView all = speakers.findViewById(R.id.rv_speakers);
        assertEquals(Collections.singletonList("Meera Nair"), TestEvents.rows(all, R.id.tv_name));
        TestEvents.row(all, 0).findViewById(R.id.tv_add).performClick();
        // Tapping add changes the row's label to Added.
        assertEquals("Added", TestEvents.rowText(all, 0, R.id.tv_add));
        click(speakers, R.id.btn_save);
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(speakers).getResultIntent());
        // The entry screen lists the chosen speaker by first name only, while the schedule list
        // shows the full name.
        assertEquals(Collections.singletonList("Meera"),
                TestEvents.rows(add.findViewById(R.id.rv_speakers), R.id.tv_tags));
        // Each submit returns a new schedule page, so details and the entries list are looked up
        // again each time.
        details = submit(add, "Schedule added");

        RecyclerView entries = details.findViewById(R.id.rv_schedule_data);
        assertEquals(Collections.singletonList("Closing talk"), TestEvents.rows(entries, R.id.tv_desc));
        assertEquals("Meera Nair", TestEvents.rowText(entries, 0, R.id.tv_speaker));
        TestEvents.row(entries, 0).findViewById(R.id.iv_edit).performClick();
        ScheduleUpdateActivity edit = TestUsers.next(details, ScheduleUpdateActivity.class);
        // The edit screen is prefilled with the stored start time in the same 12-hour format in
        // which it was typed.
        assertEquals("05:00 PM", text(edit, R.id.et_date_from));
        type(edit, R.id.et_hall_no, "Main hall");
        details = submit(edit, "Schedule updated");
        entries = details.findViewById(R.id.rv_schedule_data);
        // The organiser's list writes the venue as "Venue : " with spaces around the colon, unlike
        // the attendee's entry screen.
        assertEquals("Venue : Main hall", TestEvents.rows(entries, R.id.tv_hall).get(0));

        TestEvents.row(entries, 0).findViewById(R.id.iv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // entries is reassigned above, so a copy that is never reassigned is made for use in the
        // lambda.
        RecyclerView shown = entries;
        TestApp.await(() -> shown.getAdapter().getItemCount() == 0);
        // The server's schedule for the first day is checked as well, so the delete must have
        // reached the server and not just the list.
        JsonArray days = TestEvents.call("GET", "api/event/" + mEvent + "/schedule", mCompany, null).getAsJsonArray("data");
        assertEquals(0, days.get(0).getAsJsonObject().getAsJsonArray("schedule").size());
    }

    /** Only the organiser changes the schedule, on a day of the event, with its own speakers. */
    @Test
    public void serverKeepsTheScheduleToItsEventAndOrganiser() {
        JsonObject entry = new JsonObject();
        entry.addProperty("day", "4");
        entry.addProperty("timeFrom", "10:00:00");
        entry.addProperty("timeTo", "11:00:00");
        entry.addProperty("description", "Late talk");
        String route = "api/event/" + mEvent + "/subschedule";
        // A day beyond the event's length is refused with a message.
        assertEquals("The event has no day 4", TestEvents.call("PUT", route, mCompany, entry).get("message").getAsString());
        entry.addProperty("day", "1");
        JsonObject stranger = new JsonObject();
        // A speaker id that this event does not have is refused.
        stranger.addProperty("id", 999);
        JsonArray speakers = new JsonArray();
        speakers.add(stranger);
        entry.add("eventSpeaker", speakers);
        assertEquals("No such speaker at this event",
                TestEvents.call("PUT", route, mCompany, entry).get("message").getAsString());
        String individual = TestEvents.session(TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true),
                Accounts.INDIVIDUAL);
        // Without the speaker the entry is valid, so the individual's refusal comes from who is
        // calling, while the organiser's identical request succeeds.
        entry.remove("eventSpeaker");
        assertFalse(TestEvents.call("PUT", route, individual, entry).get("success").getAsBoolean());
        assertTrue(TestEvents.call("PUT", route, mCompany, entry).get("success").getAsBoolean());
    }
}
