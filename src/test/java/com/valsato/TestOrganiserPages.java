package com.valsato;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valsato.common.activity.eventattendees.AttendeesActivity;
import com.valsato.common.activity.eventattendees.filters.AttendeesFilterActivity;
import com.valsato.common.home.event.eventinfo.exhibitor.ExhibitorContactActivity;
import com.valsato.common.home.event.organizer.OrganizerInformationActivity;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.server.Events;
import com.valsato.server.Organisers;

import java.util.List;

import org.robolectric.Robolectric;

/**
 * The people of an event for the tests, made through the server's routes that the app's own
 * screens call: a user following the event (EventInfoFragment's follow), sponsor levels and
 * sponsors (SponsorActivity, AddSponsorActivity); the attendees' screen opened as the live event
 * opens it; a page of a tabbed screen; and its delegates or speakers filtered as the filter
 * screen does.
 */
public final class TestOrganiserPages {

    private TestOrganiserPages() {
    }

    /** The user of this session follows the event. */
    public static void follow(String session, int eventId) {
        TestEvents.call("PUT", "api/event/" + eventId + "/follow", session, null);
    }

    /** Adds a sponsor level to the company's event as SponsorActivity does; returns its id. */
    public static int sponsorLevel(String token, int eventId, String name) {
        JsonObject level = new JsonObject();
        level.addProperty("name", name);
        JsonArray levels = TestEvents.call("POST", "api/event/" + eventId + "/sponsorLevel", token, level)
                .getAsJsonArray("data");
        return levels.get(levels.size() - 1).getAsJsonObject().get("id").getAsInt();
    }

    /** Adds a sponsor in Pune (industry 1) at the level of the company's event as AddSponsorActivity does. */
    public static JsonObject sponsor(String token, int eventId, int levelId, String name) {
        JsonObject sponsor = new JsonObject();
        sponsor.addProperty("isUpdating", false);
        sponsor.addProperty("name", name);
        sponsor.addProperty("websiteURL", "www." + name.toLowerCase().replace(' ', '-') + ".com");
        sponsor.addProperty("industry", 1);
        sponsor.addProperty("country", "India");
        sponsor.addProperty("city", "Pune");
        sponsor.addProperty("contactPersonName", "Meera Das");
        sponsor.addProperty("sponsorLevel", levelId);
        return TestEvents.call("POST", "api/event/" + eventId + "/sponsor", token, sponsor);
    }

    /**
     * The attendees' screen of the event as the live event's buttons open it (FROM 501 delegates,
     * 500 speakers, 502 exhibitors), the user checked in to the event as the check-in leaves it.
     */
    public static AttendeesActivity attendees(int eventId, int from) {
        AppSharedPreference.getInstance().setCheckinEventId(String.valueOf(eventId));
        AppSharedPreference.getInstance().setEventId(String.valueOf(eventId));
        return Robolectric.buildActivity(AttendeesActivity.class, new Intent().putExtra("FROM", from)).setup().get();
    }

    /** The view of this id in the screen's page (a fragment of its pager) of this type. */
    public static <T extends View> T page(FragmentActivity screen, Class<? extends Fragment> type, int id) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Filters the delegates' or speakers' page (of this type, its list of this id) of the attendees'
     * screen by this company, or with nothing chosen (null), through the filter screen; gives the
     * names that the list shows then.
     */
    public static List<String> filtered(FragmentActivity attendees, Class<? extends Fragment> type, int list,
            String company) {
        page(attendees, type, R.id.ib_filter).performClick();
        AttendeesFilterActivity filter = TestUsers.next(attendees, AttendeesFilterActivity.class);
        RecyclerView options = filter.findViewById(R.id.rv_filter_list);
        TestEvents.rows(options, R.id.tv_filter);
        TestUsers.click(filter, R.id.tv_company);
        if (company != null) {
            TestEvents.row(options, TestEvents.position(options, R.id.tv_filter, company)).performClick();
        }
        TestUsers.click(filter, R.id.btn_filter);
        TestApp.await(filter::isFinishing);
        TestHome.result(attendees, filter);
        return TestEvents.rows(page(attendees, type, list), R.id.tv_name);
    }

    /**
     * Writes to the organiser of this event from its profile ("Contact organizer"); gives the event
     * that the server keeps the message under.
     */
    public static int contact(OrganizerInformationActivity profile, int eventId) {
        TestUsers.click(profile, R.id.btn_contact_organizer);
        ExhibitorContactActivity contact = TestUsers.next(profile, ExhibitorContactActivity.class);
        TestUsers.type(contact, R.id.et_message, "Is lunch served?");
        TestUsers.click(contact, R.id.btn_send);
        TestApp.await(() -> "Your message has been sent to the organiser".equals(TestUsers.popup()));
        List<Organisers.Message> messages = TestApp.server().area(Organisers.class).messages(
                TestApp.server().area(Events.class).event(eventId).owner);
        return messages.get(messages.size() - 1).eventId;
    }
}
