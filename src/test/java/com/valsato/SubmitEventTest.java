/*
 * Fills in the home screen's submit-event section as a new individual and checks its validation
 * messages, the server's refusal of bad dates and what the server then lists as contributed. The
 * date and time pickers are driven through pick, and submitEvent waits for the server-loaded
 * spinners before any field is set. The last test posts two events straight to the server's report
 * route. It then checks the dashboard count and each event's details screen.
 */
package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.popup;
import static com.valsato.TestUsers.text;
import static com.valsato.TestUsers.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.individual.submitevent.SubmitEventDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An individual submits an event that the service lacks. */
@RunWith(RobolectricTestRunner.class)
public class SubmitEventTest {

    @Before
    public void setUp() {
        TestUsers.start();
    }

    /** Taps the field and picks this day of March 2031 and this hour in the date and time pickers that it opens. */
    private static void pick(HomeActivity home, int field, int day, int hour) {
        // The field opens a date picker and then a time picker, so the two are set one after the
        // other; month 2 is March because Android months count from zero.
        click(home, field);
        TestHome.pickDate(2031, 2, day);
        TimePickerDialog picker = (TimePickerDialog) TestHome.dialog();
        picker.updateTime(hour, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the OK click posted, so the chosen time is in the field before the
        // caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The submit event section of a new individual's home, its lists of event types and industries loaded. */
    private static HomeActivity submitEvent() {
        HomeActivity home = TestEvents.individualHome();
        TestHome.section(home, R.id.nav_submit_event);
        Spinner types = home.findViewById(R.id.spn_event_type);
        Spinner industries = home.findViewById(R.id.spn_industry);
        // Both spinners are filled from server replies, so selecting before the adapters exist
        // would fail.
        TestApp.await(() -> types.getAdapter() != null && industries.getAdapter() != null);
        types.setSelection(1);
        industries.setSelection(1);
        return home;
    }

    /** The events that the signed-in individual contributed, as the server lists them. */
    private static JsonArray contributed() {
        // The contributed=1 query asks only for events that this individual submitted, using the
        // session token that sign-in stored.
        return TestEvents.send("GET", "individual/" + AppSharedPreference.getInstance().getLoginId()
                + "/events?contributed=1", AppSharedPreference.getInstance().getSessionToken(), null).getAsJsonArray();
    }

    @Test
    public void submitAnUpcomingEvent() {
        HomeActivity home = submitEvent();
        assertEquals(5, ((Spinner) home.findViewById(R.id.spn_event_type)).getAdapter().getCount());
        RadioGroup kinds = home.findViewById(R.id.rg_event);
        // The second radio button changes the kind from the default live event, which shows the
        // venue fields filled in below.
        kinds.getChildAt(1).performClick();
        click(home, R.id.btn_submit);
        assertEquals("Event name cannot be empty.", popup());
        type(home, R.id.et_company_name, "Pune Developers Day");
        type(home, R.id.et_country, "India");
        type(home, R.id.et_state, "Maharashtra");
        type(home, R.id.et_city, "Pune");
        type(home, R.id.et_address1, "Baner Road");
        click(home, R.id.btn_submit);
        assertEquals("Start Date cannot be empty.", popup());
        pick(home, R.id.tv_date_from, 14, 10);
        click(home, R.id.btn_submit);
        assertEquals("End Date cannot be empty.", popup());
        // The end time, 09:00 on the 14th, is before the 10:00 start, so the server refuses it;
        // the popup is only matched on its opening words.
        pick(home, R.id.tv_date_to, 14, 9);
        type(home, R.id.et_event_description, "A day of talks for developers.");
        click(home, R.id.btn_submit);
        TestApp.await(() -> popup() != null && popup().startsWith("Our server"));
        // Moving the end to 18:00 on the 15th makes it later than the start, and the same form is
        // sent again.
        pick(home, R.id.tv_date_to, 15, 18);
        click(home, R.id.btn_submit);
        TestApp.await(() -> "Event is submitted successfully.".equals(popup()));
        // A successful submit empties the form.
        assertEquals("", text(home, R.id.et_company_name));

        JsonArray contributed = contributed();
        assertEquals(1, contributed.size());
        assertEquals("Pune Developers Day", contributed.get(0).getAsJsonObject().get("name").getAsString());
        // Only the first 16 characters are compared, such as 2031-03-14 10:00, so any seconds part
        // of the server's value does not matter.
        assertEquals("2031-03-14 10:00", contributed.get(0).getAsJsonObject().get("startDatetime").getAsString()
                .substring(0, 16));
    }

    /** A live event (the default kind) has no venue to give. */
    @Test
    public void submitALiveEventWithoutAVenue() {
        HomeActivity home = submitEvent();
        // The venue fields stay hidden for the default kind, so none are typed here.
        assertFalse(TestUsers.shown(home, R.id.til_country));
        type(home, R.id.et_company_name, "Hack Night");
        pick(home, R.id.tv_date_from, 20, 19);
        pick(home, R.id.tv_date_to, 20, 23);
        type(home, R.id.et_event_description, "Build something overnight.");
        click(home, R.id.btn_submit);
        TestApp.await(() -> "Event is submitted successfully.".equals(popup()));
        JsonObject event = contributed().get(0).getAsJsonObject();
        assertEquals("Hack Night", event.get("name").getAsString());
        assertEquals("2031-03-20 19:00", event.get("startDatetime").getAsString().substring(0, 16));
    }

    /** The contributed events are counted on the dashboard and listed, each with its details. */
    @Test
    public void contributedEventsAreCountedAndShowTheirDetails() {
        HomeActivity home = TestEvents.individualHome();
        String token = AppSharedPreference.getInstance().getSessionToken();
        // Both events are posted straight to the report route, without the form, to test only the
        // dashboard and the details screen.
        JsonObject upcoming = TestHome.json("category", "upcoming", "eventType", "1", "name", "Pune Developers Day",
                "country", "India", "city", "Pune", "startDate", "2031-03-14 10:00:00",
                "endDate", "2031-03-14 18:00:00", "industry", "1");
        upcoming.addProperty("userId", Integer.valueOf(AppSharedPreference.getInstance().getLoginId()));
        TestEvents.call("POST", "events/report", token, upcoming);
        // A deep copy, so changing the live event leaves the upcoming one as it was.
        JsonObject live = upcoming.deepCopy();
        live.addProperty("category", "live");
        live.addProperty("name", "Hack Night");
        live.addProperty("eventType", "3");
        live.remove("city");
        TestEvents.call("POST", "events/report", token, live);
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The dashboard count comes from the server, so the test waits until it shows both events.
        TestApp.await(() -> "2".equals(text(home, R.id.tv_contributed)));

        click(home, R.id.ll_contributed);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.rv_myevents_attended);
        // The expected type, name and venue of each row; the live event has no city, and its venue
        // is expected to be empty.
        String[][] shown = {{"Pune Developers Day", "Conference", "Pune, India"}, {"Hack Night", "Seminar", null}};
        for (String[] event : shown) {
            // Each row is found by its name, so the order of the list does not matter.
            TestEvents.row(list, TestEvents.position(list, R.id.tv_event_name, event[0])).findViewById(R.id.iv_menu)
                    .performClick();
            SubmitEventDetailsActivity details = TestUsers.next(home, SubmitEventDetailsActivity.class);
            assertEquals(event[0], text(details, R.id.tv_event_name));
            assertEquals(event[1], text(details, R.id.tv_event_type));
            assertEquals("Information Technology", text(details, R.id.tv_industry));
            // Both rows expect the same date because the live event was copied from the upcoming
            // one with its start date.
            assertEquals("2031-03-14 10:00:00", text(details, R.id.tv_date));
            assertEquals(event[2], text(details, R.id.tv_venue));
            assertEquals("Submitted", text(details, R.id.tv_status));
            click(details, R.id.iv_back);
            // The back button finishes the details screen, so the next row is opened from the home
            // screen again.
            assertTrue(details.isFinishing());
        }
    }
}
