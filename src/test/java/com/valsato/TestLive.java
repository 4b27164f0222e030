package com.valsato;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valsato.common.home.HomeActivity;
import com.valsato.individual.loginindividual.LoginIndividualActivity;
import com.valsato.server.Accounts;
import com.valsato.server.Tickets;

import org.robolectric.android.controller.ActivityController;

/**
 * Helpers for the tests of the live event: an event that is on today with a free ticket, people
 * registered for it whose check-in the desk accepted, the organiser's announcement, and a user
 * going live from the app's start (check-in section, the ticket, Go live) to the live event section.
 */
public final class TestLive {

    /** An event of a new company, on today, with a free ticket. */
    public static final class Event {
        public final String company = TestEvents.company();
        public final String name = "Live summit " + TestUsers.newMobile();
        public final int id = TestEvents.event(company, name, "Kerala", 1, 2, 0, true);
        public final int ticket = TestEventPages.ticket(company, id, "Day pass", 0, 50);
    }

    private TestLive() {
    }

    /** A new individual "Asha" of this last name and company, registered for the event and checked in at its desk. */
    public static String attendee(Event event, String lastName, String company) {
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true, lastName, company);
        int registration = TestCheckIns.register(event.company, event.id, event.ticket, email);
        TestCheckIns.accept(event.company, event.id, registration);
        return email;
    }

    /** The attendee of this email address, as the tests of cards and messages know one, with its session and ids. */
    public static TestAttendees.Attendee of(Event event, String email, String lastName, String company) {
        TestAttendees.Attendee attendee = new TestAttendees.Attendee(event.id, email, lastName, company);
        attendee.token = TestEvents.session(email, Accounts.INDIVIDUAL);
        for (Accounts.User user : TestApp.server().area(Accounts.class).users()) {
            attendee.profileId = email.equals(user.email) ? user.profileId : attendee.profileId;
            Tickets.Registration registration = email.equals(user.email)
                    ? TestApp.server().area(Tickets.class).registration(event.id, user) : null;
            attendee.registrantId = registration != null ? registration.id : attendee.registrantId;
        }
        return attendee;
    }

    /** The organiser posts an announcement to the attendees, as its AnnouncementActivity does; returns the reply. */
    public static JsonObject announce(Event event, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.addProperty("audienceAttendee", true);
        return TestEvents.call("POST", "api/event/" + event.id + "/announcement", event.company, body);
    }

    /**
     * The attendee logs in, checks in from the check-in section, opens the ticket and goes live;
     * returns the home screen that shows the live event, once it shows the event's name. The test
     * destroys it.
     */
    public static ActivityController<HomeActivity> goLive(Event event, String email) {
        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, email, TestUsers.PASSWORD);
        TestCheckIns.section(home, R.id.nav_check_in);
        RecyclerView events = home.findViewById(R.id.rv_myevents_registered);
        TestEvents.rows(events, R.id.tv_event_name);
        TestEvents.row(events, 0).findViewById(R.id.btn_follow).performClick();
        TestApp.await(() -> "My tickets".equals(home.getSupportActionBar().getTitle().toString()));
        ActivityController<HomeActivity> live = TestCheckIns.goLive(TestCheckIns.ticket(home));
        TestApp.await(() -> event.name.equals(TestUsers.text(live.get(), R.id.tv_event_name)));
        return live;
    }
}
