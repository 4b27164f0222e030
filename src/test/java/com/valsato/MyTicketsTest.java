/*
 * Robolectric tests that follow one paid ticket from the attendee's screens to the organiser's
 * check-in desk. setUp builds fresh state before each test: a corporate account and its server
 * session, an event, an individual account, and that person's registration on a "Gold" ticket
 * priced at 500. The main test reads the ticket screen and its QR code as the attendee. It then
 * signs in again as the organiser and passes the decoded scan text to TicketDetailsActivity, as
 * scanAtDesk does. The other tests cover a guest or a user with no tickets, and a scan refused at
 * another event's desk.
 */
package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.valsato.common.home.HomeActivity;
import com.valsato.common.mytickets.MyTicketActivity;
import com.valsato.common.mytickets.ticketdetails.IndividualTicketDetailsActivity;
import com.valsato.common.mytickets.ticketdetails.TicketDetailsActivity;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.logincorporate.LoginCorporateActivity;
import com.valsato.individual.loginindividual.LoginIndividualActivity;
import com.valsato.server.Accounts;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The user's tickets, a ticket's QR code and check-ins, and the desk's view of a scanned ticket. */
@RunWith(RobolectricTestRunner.class)
public class MyTicketsTest {

    /**
     * Reset by setUp for each test; mCompany holds the organiser's session and is passed as the
     * session to every server call made in the organiser's name.
     */
    private String mCompanyEmail;
    private String mCompany;
    private String mName;
    private int mEvent;
    /**
     * Registration id from the server; it is used in check-in history paths and, passed through
     * encryptTicketId, as the ticket number the screens show.
     */
    private int mRegistration;
    private String mEmail;

    @Before
    public void setUp() {
        TestUsers.start();
        mCompanyEmail = TestUsers.signUp(Accounts.CORPORATE, TestUsers.newMobile(), true);
        mCompany = TestEvents.session(mCompanyEmail, Accounts.CORPORATE);
        mName = "Ticket day " + TestUsers.newMobile();
        mEvent = TestEvents.event(mCompany, mName, "Kerala", 1, 2, 0, true);
        mEmail = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        // The ticket type is created first so register can attach the individual's registration to
        // it.
        mRegistration = TestCheckIns.register(mCompany, mEvent, TestEventPages.ticket(mCompany, mEvent, "Gold", 500, 20),
                mEmail);
    }

    /** The organiser's desk, signed in, at the event, hands a scanned ticket's text to its details as DelegatesActivity does. */
    private TicketDetailsActivity scanAtDesk(int event, String scanned) {
        // Stored preferences are cleared before the corporate login so the attendee's sign-in from
        // earlier in the test does not carry over; the event is set only after the login.
        AppSharedPreference.getInstance().clearEditor();
        TestUsers.logIn(LoginCorporateActivity.class, mCompanyEmail, TestUsers.PASSWORD);
        AppSharedPreference.getInstance().setEvent(event);
        // The scanned text goes through decodeText before it is put under "data", and "FROM" 319
        // marks the desk as the caller.
        return Robolectric.buildActivity(TicketDetailsActivity.class, new Intent().putExtra("FROM", 319)
                .putExtra("data", AppUtilityMethods.decodeText(scanned))).setup().get();
    }

    @Test
    public void aTicketShowsItsQrCodeAndCheckInsAndTheDeskAcceptsItsScan() {
        // Accepting the registration adds its first check-in, so the history here holds one entry
        // and the server holds two after the desk accepts the scan.
        TestCheckIns.accept(mCompany, mEvent, mRegistration);
        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, mEmail, TestUsers.PASSWORD);
        TestCheckIns.section(home, R.id.nav_my_tickets);
        IndividualTicketDetailsActivity ticket = TestCheckIns.ticket(home);
        // The date row is read from the home screen's event card, not from the ticket screen.
        assertEquals("09:00 AM - 06:00 PM", text(home, R.id.tv_event_date));
        assertEquals(mName, text(ticket, R.id.tv_event_name));
        assertEquals("Gold", text(ticket, R.id.tv_ticket_name));
        // A ticket without a guest leaves the guest field with no text at all, not an empty
        // string.
        assertNull(text(ticket, R.id.tv_guest));
        assertEquals("INR 500.0", text(ticket, R.id.tv_ticket_price));
        // The expected number is worked out with the app's own encryptTicketId, so the test stays
        // correct if the encoding changes.
        String number = AppUtilityMethods.encryptTicketId(String.valueOf(mRegistration), true);
        assertEquals(number, text(ticket, R.id.tv_ticket_id));
        List<String> history = TestEvents.rows(ticket.findViewById(R.id.rv_checkIn_history), R.id.tv_history);
        assertEquals(1, history.size());
        // Only the date prefix is checked, because the time part of the entry depends on when the
        // test runs.
        assertTrue(history.get(0).startsWith(AppUtilityMethods.getCurrentDate()));
        // the live event's My tickets (MyTicketActivity) shows the tickets of the event picked
        MyTicketActivity live = Robolectric.buildActivity(MyTicketActivity.class).setup().get();
        RecyclerView tickets = live.findViewById(R.id.rv_my_tickets);
        assertEquals(Collections.singletonList(number), TestEvents.rows(tickets, R.id.tv_ticket_id));
        // The QR image is read back to text, so the desk receives exactly what a camera would
        // scan.
        String scanned = TestCheckIns.qr(ticket.findViewById(R.id.iv_barcode));

        TicketDetailsActivity desk = scanAtDesk(mEvent, scanned);
        // The registrant's details load from the server, so the test waits for the name to appear
        // before it checks the other fields.
        TestApp.await(() -> "Asha Rao".equals(text(desk, R.id.tv_registrant_name)));
        assertTrue(TestUsers.shown(desk, R.id.btn_accept));
        assertEquals(mEmail, text(desk, R.id.tv_registrant_email));
        assertEquals("Gold", text(desk, R.id.tv_ticket_name));
        assertEquals("Paid", text(desk, R.id.tv_ticket_type));
        assertEquals(number, text(desk, R.id.tv_ticket_id));
        assertEquals(1, TestEvents.rows(desk.findViewById(R.id.rv_checkIn_history), R.id.tv_history).size());
        click(desk, R.id.btn_accept);
        // Accepting finishes the desk screen once the server replies, and a toast names the person
        // checked in.
        TestApp.await(desk::isFinishing);
        assertEquals("Checked in Asha Rao", ShadowToast.getTextOfLatestToast());
        // Two entries: the one from the accept step in setup and the one from the desk's accept.
        assertEquals(2, TestEvents.call("GET", "api/event/registrant/" + mRegistration + "/checkInHistory", mCompany,
                null).getAsJsonArray("data").size());
    }

    /** My tickets shows a guest no event card but Guest, a user with no registered events neither; a guest's chats say Guest. */
    @Test
    public void myTicketsWithoutRegisteredEventsShowNoEvent() {
        // The guest path is taken from the login screen, so no account is signed in.
        LoginIndividualActivity login = TestUsers.loginScreen(LoginIndividualActivity.class);
        click(login, R.id.tv_guest);
        HomeActivity guest = TestUsers.next(login, HomeActivity.class);
        TestCheckIns.section(guest, R.id.nav_my_tickets);
        assertFalse(TestUsers.shown(guest, R.id.cv_event_info));
        assertEquals("Guest", text(guest, R.id.tv_guest));
        TestCheckIns.section(guest, R.id.nav_messages);
        assertEquals("Guest", text(guest, R.id.tv_guest));
        // A signed-in individual who has no registrations; the test waits for the loading dialog
        // to close before it checks that neither the event card nor the guest label is shown.
        HomeActivity none = TestEvents.individualHome();
        TestCheckIns.section(none, R.id.nav_my_tickets);
        TestApp.await(() -> !TestHome.dialog().isShowing());
        assertFalse(TestUsers.shown(none, R.id.cv_event_info) || TestUsers.shown(none, R.id.tv_guest));
    }

    /** A ticket scanned at the desk of another event goes back to the desk with the server's reason. */
    @Test
    public void theDeskRefusesATicketOfAnotherEvent() throws Exception {
        int other = TestEvents.event(mCompany, "Other day", "Kerala", 1, 2, 0, true);
        // The scan text is built with encodeText straight from the registration id, with no QR
        // image, and the desk is set to a second event of the same company.
        TicketDetailsActivity desk = scanAtDesk(other, AppUtilityMethods.encodeText(String.valueOf(mRegistration)));
        TestApp.await(desk::isFinishing);
        // A refusal still returns RESULT_OK; the server's reason comes back under "data" for the
        // calling screen to show.
        assertEquals(Activity.RESULT_OK, shadowOf(desk).getResultCode());
        assertEquals("This ticket is not for this event", shadowOf(desk).getResultIntent().getStringExtra("data"));
    }
}
