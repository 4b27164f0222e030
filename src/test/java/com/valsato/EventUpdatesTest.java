/*
 * Tests the event updates section that an individual opens from home, under Robolectric. With no
 * event, the section shows the placeholder Event name. A push message marking an event live is
 * then fed straight to the messaging service. After that, the section shows that event's name,
 * place and date range, and opens both the event's details and the ticket held for it.
 */
package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.next;
import static com.valsato.TestUsers.text;
import static org.junit.Assert.assertEquals;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.valsato.common.fcm.MyFirebaseMessagingService;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.home.event.EventDetailsActivity;
import com.valsato.common.mytickets.ticketdetails.TicketDetailsActivity;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.individual.eventupdates.IndividualEventUpdatesActivity;
import com.valsato.individual.loginindividual.LoginIndividualActivity;
import com.valsato.server.Accounts;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The updates of the event that the individual is at, with the ticket held for it. */
@RunWith(RobolectricTestRunner.class)
public class EventUpdatesTest {

    @Before
    public void setUp() {
        TestUsers.start();
    }

    @Test
    public void updatesShowTheEventOfTheTicket() {
        // A first individual with no event opens the section to see the placeholder text.
        HomeActivity none = TestEvents.individualHome();
        TestHome.section(none, R.id.nav_event_updates);
        IndividualEventUpdatesActivity empty = next(none, IndividualEventUpdatesActivity.class);
        TestHome.settle();
        assertEquals("Event name", text(empty, R.id.tv_event_name));

        // A second individual signs up, logs in and is registered for Cloud Summit through a
        // helper.
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, email, TestUsers.PASSWORD);
        int event = TestHome.eventWithRegistrant(email, "Cloud Summit");
        Map<String, String> live = new HashMap<>();
        // The message data carries notification_action 3 with the event id, and the service is
        // created by Robolectric and handed the message directly.
        live.put("notification_action", "3");
        live.put("event_id", String.valueOf(event));
        live.put("title", "Cloud Summit");
        live.put("body", "The event is live");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(live, null));
        TestHome.section(home, R.id.nav_event_updates);
        IndividualEventUpdatesActivity updates = next(home, IndividualEventUpdatesActivity.class);
        TestApp.await(() -> "Cloud Summit".equals(text(updates, R.id.tv_event_name)));
        assertEquals("Pune", text(updates, R.id.tv_event_place));
        // The expected date text is rebuilt from the server's start and end timestamps with the
        // app's own date formatter, joined by a hyphen, so the check does not depend on the
        // display format.
        JsonObject detail = TestEvents.call("GET", "api/event/" + event + "/full",
                AppSharedPreference.getInstance().getSessionToken(), null).getAsJsonObject("data")
                .getAsJsonObject("eventDetail");
        assertEquals(AppUtilityMethods.createDateFromTimestamp(detail.get("startDate").getAsLong()) + "-"
                + AppUtilityMethods.createDateFromTimestamp(detail.get("endDate").getAsLong()),
                text(updates, R.id.tv_event_date));
        click(updates, R.id.btn_view_details);
        EventDetailsActivity details = next(updates, EventDetailsActivity.class);
        TestApp.await(() -> "Cloud Summit".equals(text(details, R.id.tv_event_name)));
        // Both clicks are made on the updates screen, so the details and ticket screens are each
        // started from it.
        click(updates, R.id.tv_my_tickets);
        TicketDetailsActivity ticket = next(updates, TicketDetailsActivity.class);
        TestApp.await(() -> "Delegate".equals(text(ticket, R.id.tv_ticket_name)));
    }
}
