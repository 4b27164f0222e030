package com.valsato;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.valsato.common.home.HomeActivity;
import com.valsato.corporate.exhibitor.AutoCompleteSearchActivity;
import com.valsato.corporate.eventupdate.EventUpdateActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Helpers for the tests of a corporate event's set-up (tickets, speakers, sponsors, exhibitors,
 * invitations): the event's update screen reached as its organiser reaches it, the lists that
 * the server now holds, and the choices of spinners and confirmation dialogs.
 */
public final class TestSetup {

    private TestSetup() {
    }

    /**
     * The update screen of a new event (in Kerala, from tomorrow) of a new company, opened from
     * "My events" with the row's edit button.
     */
    public static EventUpdateActivity updateScreen(String name) {
        HomeActivity home = TestCompany.home();
        TestEvents.event(TestCompany.token(), name, "Kerala", 1, 1, 1, false);
        TestHome.section(home, R.id.nav_my_events);
        TestApp.await(() -> home.findViewById(R.id.rv_organizer_upcomung_events) != null);
        RecyclerView upcoming = home.findViewById(R.id.rv_organizer_upcomung_events);
        TestEvents.rows(upcoming, R.id.tv_event_name);
        TestEvents.row(upcoming, 0).findViewById(R.id.btn_edit).performClick();
        return TestUsers.next(home, EventUpdateActivity.class);
    }

    /** The event's id on its update screen. */
    public static int eventId(EventUpdateActivity update) {
        return update.getIntent().getIntExtra("Event_Id", 0);
    }

    /** The list that the server gives on this route of the signed-in company (its data). */
    public static JsonArray list(String route) {
        return TestEvents.call("GET", route, TestCompany.token(), null).getAsJsonArray("data");
    }

    /** The values of this key in each item of that list. */
    public static List<String> list(String route, String key) {
        List<String> values = new ArrayList<>();
        for (JsonElement item : list(route)) {
            values.add(item.getAsJsonObject().get(key).getAsString());
        }
        return values;
    }

    /** Waits until the list's rows show these names, in this order. */
    public static void shows(RecyclerView list, String... names) {
        TestApp.await(() -> TestEvents.rows(list, R.id.tv_name).equals(Arrays.asList(names)));
    }

    /** Deletes the row shown at this position, confirmed, and waits until the rows show these names. */
    public static void delete(RecyclerView list, int position, String... names) {
        TestEvents.row(list, position).findViewById(R.id.iv_delete).performClick();
        confirm();
        shows(list, names);
    }

    /** Chooses the spinner's item at this position, as a user does. */
    public static void choose(AdapterView<?> spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the alert dialog shown last (its OK). */
    public static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks, on the search screen that the screen opened for a result, the first entry that the
     * server's search finds for this text (or, when pick is false, keeps the text as typed), and
     * hands the choice back.
     */
    public static void search(Activity from, String text, boolean pick) {
        AutoCompleteSearchActivity search = TestUsers.next(from, AutoCompleteSearchActivity.class);
        TestUsers.type(search, R.id.atv_name, text);
        if (pick) {
            ListView found = search.findViewById(R.id.lv_search);
            TestApp.await(() -> found.getAdapter().getCount() > 0);
            found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        }
        TestUsers.click(search, R.id.btn_ok);
        TestHome.result(from, search);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the OK of the app's popup shown last. */
    public static void popupOk() {
        TestHome.dialog().findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
