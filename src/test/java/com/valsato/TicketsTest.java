/*
 * Drives the ticket feature end to end under Robolectric: each test creates tickets and
 * registrations through the TestEventPages and TestEvents server helpers, then opens the real
 * activities and compares what they show with the server's Tickets records. setUp runs before
 * every test and stores one event's company, name and id, which the tests use in API paths and to
 * find the event by its text on screen. Server rules such as stock and one registration per person
 * are checked through the messages that refused calls return.
 */
package com.valsato;

import static com.valsato.TestUsers.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.home.event.EventDetailsActivity;
import com.valsato.individual.loginindividual.LoginIndividualActivity;
import com.valsato.individual.ticketdetails.EventTicketDetailsActivity;
import com.valsato.server.Accounts;
import com.valsato.server.Tickets;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An event's public tickets, registering for one, and the ticket that the user holds. */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest {

    /**
     * Company that owns the event, passed as the calling account to the helpers' server calls.
     */
    private String mCompany;
    /**
     * Looked up by text in lists and on the ticket screen.
     */
    private String mName;
    /**
     * Id from TestEvents.event; goes into API paths and is the ticket screen's "data" extra.
     */
    private int mEvent;

    @Before
    public void setUp() {
        TestUsers.start();
        mCompany = TestEvents.company();
        mName = "Ticket fair " + TestUsers.newMobile();
        mEvent = TestEvents.event(mCompany, mName, "Kerala", 1, 2, 4, true);
    }

    /**
     * Follows one free registration from the server through the home count, the ticket page and
     * the held-ticket screen.
     */
    @Test
    public void ticketsAreListedAndTheRegisteredUserHoldsOne() {
        // The numbers are price then stock, so Standard is free with 100 and VIP costs 1500 with
        // 10; only Standard's id is kept, for registering.
        int standard = TestEventPages.ticket(mCompany, mEvent, "Standard", 0, 100);
        TestEventPages.ticket(mCompany, mEvent, "VIP", 1500, 10);
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        assertEquals("Registered for Standard", TestEventPages.register(mCompany, mEvent, standard, email)
                .get("message").getAsString());

        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, email, TestUsers.PASSWORD);
        // The count reads 1 only after login loads it, hence a wait rather than a plain assertion.
        TestApp.await(() -> "1".equals(text(home, R.id.tv_registered)));
        EventDetailsActivity details = TestEventPages.open(home, mName);
        TestEventPages.page(details, 2);
        RecyclerView tickets = details.findViewById(R.id.rv_ticket);
        assertEquals(Arrays.asList("Standard", "VIP"), TestEvents.rows(tickets, R.id.tv_name));
        assertEquals(Arrays.asList("Free", "INR  1500.00"), TestEvents.rows(tickets, R.id.tv_free));
        TestApp.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Total cost: 1500.0", text(details, R.id.tv_total_cost));
        TestEvents.row(tickets, 1).findViewById(R.id.tv_description).performClick();
        assertEquals("Entry to VIP", TestUsers.popup());
        details.findViewById(R.id.btn_submit).performClick();
        assertEquals(details.getString(R.string.txt_ticket_purchase_corporate), TestUsers.popup());

        // as the user's registered events (RegisteredEventsFragment) open the ticket of an event
        EventTicketDetailsActivity ticket = Robolectric.buildActivity(EventTicketDetailsActivity.class,
                new Intent().putExtra("data", mEvent)).setup().get();
        // The screen fills its fields after opening, so the name is awaited before the other
        // fields are read.
        TestApp.await(() -> mName.equals(text(ticket, R.id.tv_event_name)));
        // Standard and Free, not VIP: the screen shows the ticket the user registered for.
        assertEquals("Standard", text(ticket, R.id.tv_ticket_name));
        assertEquals("Free", text(ticket, R.id.tv_ticket_type));
        // The event's only registrant is this user, and its server id is what the screen shows as
        // the ticket id.
        Tickets.Registration registration = TestApp.server().area(Tickets.class).registrants(mEvent).get(0);
        assertEquals(String.valueOf(registration.id), text(ticket, R.id.tv_ticket_id));
        assertEquals(email, registration.email);
    }

    /** Opened from My events (FROM 302), each event's tickets page lists that event's tickets. */
    @Test
    public void eventsOpenedFromMyEventsListTheirOwnTickets() {
        String other = "Second fair " + TestUsers.newMobile();
        // A second event with its own ticket, so that one event's page showing the other's ticket
        // would fail.
        int second = TestEvents.event(mCompany, other, "Kerala", 1, 2, 6, true);
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        TestEventPages.register(mCompany, mEvent, TestEventPages.ticket(mCompany, mEvent, "Standard", 0, 9), email);
        TestEventPages.register(mCompany, second, TestEventPages.ticket(mCompany, second, "Gold", 0, 9), email);
        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, email, TestUsers.PASSWORD);
        TestCheckIns.section(home, R.id.nav_my_events);
        RecyclerView registered = home.findViewById(R.id.rv_myevents_registered);
        for (String[] event : new String[][]{{mName, "Standard"}, {other, "Gold"}}) {
            TestEvents.row(registered, TestEvents.rows(registered, R.id.tv_event_name).indexOf(event[0])).performClick();
            EventDetailsActivity details = TestUsers.next(home, EventDetailsActivity.class);
            TestEventPages.page(details, 2);
            // Each page must list exactly its own event's one ticket.
            assertEquals(Arrays.asList(event[1]), TestEvents.rows(details.findViewById(R.id.rv_ticket), R.id.tv_name));
        }
    }

    /** A ticket is sold only while its stock lasts, to a person once an event; a paid one has a price. */
    @Test
    public void registrationKeepsToTheStockAndTheTicketsRules() {
        int vip = TestEventPages.ticket(mCompany, mEvent, "VIP", 900, 1);
        String first = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        String second = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        TestEventPages.register(mCompany, mEvent, vip, first);
        // Stock is already 0 here, yet the message is about the duplicate, so the server checks a
        // person's earlier registration before stock.
        assertEquals("Already registered for this event",
                TestEventPages.register(mCompany, mEvent, vip, first).get("message").getAsString());
        assertEquals("This ticket is sold out",
                TestEventPages.register(mCompany, mEvent, vip, second).get("message").getAsString());
        // The public listing shows stock down from 1 to 0: the two refused attempts took none.
        assertEquals(0, TestEvents.call("GET", "api/event/" + mEvent + "/tickets/public", mCompany, null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("stock").getAsInt());
        assertEquals(1, TestApp.server().area(Tickets.class).registrants(mEvent).size());

        // A paid ticket with an amount but no currency is refused; the amount and stock go as
        // strings.
        JsonObject paid = new JsonObject();
        paid.addProperty("name", "Gold");
        paid.addProperty("ticketType", 2);
        paid.addProperty("amount", "500");
        paid.addProperty("stock", "5");
        assertEquals("A paid ticket needs an amount and a currency",
                TestEvents.call("POST", "api/event/" + mEvent + "/ticket", mCompany, paid).get("message").getAsString());
        // With a currency added the body is complete, so another company's call is refused only
        // because the event is not its own.
        String other = TestEvents.company();
        paid.addProperty("currency", 2);
        assertEquals("No such event of yours",
                TestEvents.call("POST", "api/event/" + mEvent + "/ticket", other, paid).get("message").getAsString());
    }
}
