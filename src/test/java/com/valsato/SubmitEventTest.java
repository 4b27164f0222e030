package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.popup;
import static com.valsato.TestUsers.text;
import static com.valsato.TestUsers.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.preferences.AppSharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J26: an individual submits an event that the service lacks. */
@RunWith(RobolectricTestRunner.class)
public class SubmitEventTest {

    @Before
    public void setUp() {
        TestUsers.start();
    }

    /** Taps the field and picks this time in the time picker that it opens. */
    private static void pickTime(HomeActivity home, int field, int hour) {
        click(home, field);
        TimePickerDialog picker = (TimePickerDialog) TestHome.dialog();
        picker.updateTime(hour, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void submitAnUpcomingEvent() {
        HomeActivity home = TestEvents.individualHome();
        TestHome.section(home, R.id.nav_submit_event);
        Spinner types = home.findViewById(R.id.spn_event_type);
        Spinner industries = home.findViewById(R.id.spn_industry);
        TestApp.await(() -> types.getAdapter() != null && industries.getAdapter() != null);
        assertEquals(5, types.getAdapter().getCount());
        RadioGroup kinds = home.findViewById(R.id.rg_event);
        kinds.getChildAt(1).performClick();
        click(home, R.id.btn_submit);
        assertEquals("Event name cannot be empty.", popup());
        type(home, R.id.et_company_name, "Pune Developers Day");
        types.setSelection(1);
        industries.setSelection(1);
        type(home, R.id.et_country, "India");
        type(home, R.id.et_state, "Maharashtra");
        type(home, R.id.et_city, "Pune");
        type(home, R.id.et_address1, "Baner Road");
        click(home, R.id.btn_submit);
        assertEquals("Start Date cannot be empty.", popup());
        pickTime(home, R.id.tv_date_from, 10);
        click(home, R.id.btn_submit);
        assertEquals("End Date cannot be empty.", popup());
        pickTime(home, R.id.tv_date_to, 9);
        type(home, R.id.et_event_description, "A day of talks for developers.");
        click(home, R.id.btn_submit);
        TestApp.await(() -> popup() != null && popup().startsWith("Our server"));
        pickTime(home, R.id.tv_date_to, 18);
        click(home, R.id.btn_submit);
        TestApp.await(() -> "Event is submitted successfully.".equals(popup()));
        assertEquals("", text(home, R.id.et_company_name));

        JsonArray contributed = TestEvents.send("GET", "individual/" + AppSharedPreference.getInstance().getLoginId()
                + "/events?contributed=1", AppSharedPreference.getInstance().getSessionToken(), null).getAsJsonArray();
        assertEquals(1, contributed.size());
        assertEquals("Pune Developers Day", contributed.get(0).getAsJsonObject().get("name").getAsString());
    }
}
