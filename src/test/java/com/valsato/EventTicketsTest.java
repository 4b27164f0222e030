/*
 * Tests the ticket screens that an event's update screen opens, under Robolectric. Each test
 * drives the add and edit form, then checks the ticket list and the server's copy of the event's
 * tickets. One test adds a paid ticket with a currency, a stepped count and a picked colour, and
 * then edits its count. It also makes more tickets on the server and filters and deletes them in
 * the list. The other tests cover the form's checks in order, a held ticket that cannot be
 * deleted, the count field after it is cleared, and a paid ticket whose currency must survive an
 * edit.
 */
package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.popup;
import static com.valsato.TestUsers.type;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valsato.common.home.HomeActivity;
import com.valsato.corporate.eventupdate.EventUpdateActivity;
import com.valsato.corporate.ticket.AddTicketActivity;
import com.valsato.corporate.ticket.TicketActivity;
import com.valsato.individual.loginindividual.LoginIndividualActivity;
import com.valsato.server.Accounts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A company adds, changes and deletes the tickets of its event (currencies, colour picker). */
@RunWith(RobolectricTestRunner.class)
public class EventTicketsTest {

    @Before
    public void setUp() {
        TestUsers.start();
    }

    @After
    public void tearDown() {
        TestCompany.closeScreens();
    }

    @Test
    public void companyAddsChangesAndDeletesATicket() {
        EventUpdateActivity update = TestSetup.updateScreen("Ticket fair");
        int id = TestSetup.eventId(update);
        click(update, R.id.tv_ticket);
        TicketActivity tickets = TestUsers.next(update, TicketActivity.class);
        TestHome.settle();
        click(tickets, R.id.fab);
        AddTicketActivity add = TestUsers.next(tickets, AddTicketActivity.class);
        TestHome.settle();
        type(add, R.id.et_ticket_name, "Delegate");
        type(add, R.id.et_description, "Both days");
        click(add, R.id.rb_paid);
        Spinner currency = add.findViewById(R.id.spn_currency);
        // Currency position 1 is chosen and its shown label is kept, so later assertions compare
        // against whatever text the spinner gives.
        TestSetup.choose(currency, 1);
        String currencyName = ((TextView) currency.getSelectedView().findViewById(R.id.spinner_txt)).getText().toString();
        type(add, R.id.et_amount, "500");
        // Three add clicks and one deduct leave the count at 2, which the server's stock confirms
        // later.
        click(add, R.id.iv_add);
        click(add, R.id.iv_add);
        click(add, R.id.iv_add);
        click(add, R.id.iv_deduct);
        click(add, R.id.tv_color_code);
        // The palette is reached by climbing four parents up from the flag view in the colour
        // dialog; the swatch at child 0 of its child 1 is clicked.
        View flag = TestHome.dialog().findViewById(R.id.flag_color_layout);
        ViewGroup palette = (ViewGroup) flag.getParent().getParent().getParent().getParent();
        ((ViewGroup) palette.getChildAt(1)).getChildAt(0).performClick();
        // The dialog's code label changes on the swatch click, and confirming copies the code into
        // the form's tv_color_code.
        assertEquals("#F44336", ((TextView) TestHome.dialog().findViewById(R.id.flag_color_code)).getText().toString());
        TestSetup.confirm();
        assertEquals("#F44336", TestUsers.text(add, R.id.tv_color_code));
        click(add, R.id.btn_save);
        TestApp.await(() -> "Ticket added".equals(popup()));
        TestSetup.popupOk();

        tickets = TestUsers.next(add, TicketActivity.class);
        RecyclerView list = tickets.findViewById(R.id.rv_ticket);
        assertEquals("[Delegate]", TestEvents.rows(list, R.id.tv_name).toString());
        // The row's price is the currency label, two spaces, then the amount with two decimals, so
        // 500 shows as 500.00.
        assertEquals(currencyName + "  500.00", TestEvents.rowText(list, 0, R.id.tv_free));
        JsonObject ticket = TestSetup.list("api/event/" + id + "/tickets").get(0).getAsJsonObject();
        // Stock is 2 from three adds and one deduct, and color is the picked code.
        assertEquals(2, ticket.get("stock").getAsInt());
        assertEquals("#F44336", ticket.get("color").getAsString());

        // Editing opens the same add screen filled from the ticket: the amount comes back as
        // 500.00 and the spinner sits on the chosen currency.
        TestEvents.row(list, 0).findViewById(R.id.iv_edit).performClick();
        AddTicketActivity change = TestUsers.next(tickets, AddTicketActivity.class);
        TestHome.settle();
        assertEquals("500.00", TestUsers.text(change, R.id.et_amount));
        assertEquals(currencyName, ((TextView) ((Spinner) change.findViewById(R.id.spn_currency)).getSelectedView()
                .findViewById(R.id.spinner_txt)).getText().toString());
        // The count is typed as 40 rather than stepped, and the server's stock must show it before
        // the popup is dismissed.
        type(change, R.id.et_ticket_count, "40");
        click(change, R.id.btn_save);
        TestApp.await(() -> "Ticket updated".equals(popup()));
        assertEquals(40, TestSetup.list("api/event/" + id + "/tickets").get(0).getAsJsonObject().get("stock").getAsInt());
        TestSetup.popupOk();

        // Three more tickets are made on the server, not through the form, and the list is reached
        // from the screen that follows the edit screen.
        for (String pass : new String[]{"Workshop Pass", "Founder Pass", "Day Pass"}) {
            TestEventPages.ticket(TestCompany.token(), id, pass, 0, 9);
        }
        tickets = TestUsers.next(change, TicketActivity.class);
        RecyclerView rows = tickets.findViewById(R.id.rv_ticket);
        TestEvents.rows(rows, R.id.tv_name);
        // The lower-case search pass is expected to show the three Pass tickets, so the filter
        // ignores case.
        type(tickets, R.id.et_search, "pass");
        TestSetup.shows(rows, "Workshop Pass", "Founder Pass", "Day Pass");
        // Row 0, Workshop Pass, goes first, leaving Founder Pass and Day Pass; row 1, Day Pass,
        // goes next. The server keeps Delegate, which the filter hid, and Founder Pass.
        TestSetup.delete(rows, 0, "Founder Pass", "Day Pass");
        TestSetup.delete(rows, 1, "Founder Pass");
        assertEquals("[Delegate, Founder Pass]", TestSetup.list("api/event/" + id + "/tickets", "name").toString());
    }

    @Test
    public void aTicketNeedsItsFieldsAndOneHeldStays() {
        EventUpdateActivity update = TestSetup.updateScreen("Ticket rules");
        int id = TestSetup.eventId(update);
        click(update, R.id.tv_ticket);
        TicketActivity tickets = TestUsers.next(update, TicketActivity.class);
        click(tickets, R.id.fab);
        AddTicketActivity add = TestUsers.next(tickets, AddTicketActivity.class);
        TestHome.settle();
        // Each save fails on the first field still missing: name, then description, then currency
        // for a paid ticket.
        click(add, R.id.btn_save);
        assertEquals("Ticket name cannot be empty", TestEvents.snackbar(add));
        type(add, R.id.et_ticket_name, "Delegate");
        click(add, R.id.btn_save);
        assertEquals("Description cannot be empty", TestEvents.snackbar(add));
        type(add, R.id.et_description, "Both days");
        click(add, R.id.rb_paid);
        click(add, R.id.btn_save);
        assertEquals("Please select currency", popup());
        // Switching to free drops the currency check; the next refusal, about the count, is
        // awaited rather than read at once.
        click(add, R.id.rb_free);
        click(add, R.id.btn_save);
        TestApp.await(() -> "Give the number of tickets on sale".equals(popup()));
        // One add click gives a count of 1, enough for the save to go through.
        click(add, R.id.iv_add);
        click(add, R.id.btn_save);
        TestApp.await(() -> "Ticket added".equals(popup()));
        // no colour picked: the picker's own starting colour
        JsonObject saved = TestSetup.list("api/event/" + id + "/tickets").get(0).getAsJsonObject();
        assertEquals("#FFFFFF", saved.get("color").getAsString());
        // A new individual signs up and is registered for the ticket through the server, so the
        // ticket now has a holder.
        String holder = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        TestEventPages.register(TestCompany.token(), id, saved.get("id").getAsInt(), holder);
        // The ticket list is opened again from the update screen, which is still open.
        click(update, R.id.tv_ticket);
        tickets = TestUsers.next(update, TicketActivity.class);
        RecyclerView list = tickets.findViewById(R.id.rv_ticket);
        TestEvents.rows(list, R.id.tv_name);
        // Deleting the held ticket is refused after confirming, and the server still lists one
        // ticket.
        TestEvents.row(list, 0).findViewById(R.id.iv_delete).performClick();
        TestSetup.confirm();
        TestApp.await(() -> "People hold this ticket: it can't be deleted".equals(popup()));
        assertEquals(1, TestSetup.list("api/event/" + id + "/tickets").size());
        // the holder's My tickets opens it
        TestEvents.call("PUT", "api/event/" + id + "/publish", TestCompany.token(), null);
        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, holder, TestUsers.PASSWORD);
        TestCheckIns.section(home, R.id.nav_my_tickets);
        assertEquals("Delegate", TestUsers.text(TestCheckIns.ticket(home), R.id.tv_ticket_name));
    }

    @Test
    public void aClearedTicketCountStartsAgainFromNought() {
        EventUpdateActivity update = TestSetup.updateScreen("Ticket count");
        click(update, R.id.tv_ticket);
        TicketActivity tickets = TestUsers.next(update, TicketActivity.class);
        click(tickets, R.id.fab);
        AddTicketActivity add = TestUsers.next(tickets, AddTicketActivity.class);
        TestHome.settle();
        // With the count field emptied, one add click gives 1, so an empty field counts as nought.
        type(add, R.id.et_ticket_count, "");
        click(add, R.id.iv_add);
        assertEquals("1", TestUsers.text(add, R.id.et_ticket_count));
    }

    @Test
    public void aPaidTicketOpenedBeforeTheCurrenciesAreKnownKeepsItsCurrency() {
        EventUpdateActivity update = TestSetup.updateScreen("Ticket currency");
        int id = TestSetup.eventId(update);
        // The Gala ticket is made on the server before the ticket screen opens; in the form only
        // the count is changed.
        TestEventPages.ticket(TestCompany.token(), id, "Gala", 1500, 20);
        click(update, R.id.tv_ticket);
        TicketActivity tickets = TestUsers.next(update, TicketActivity.class);
        RecyclerView list = tickets.findViewById(R.id.rv_ticket);
        TestEvents.rows(list, R.id.tv_name);
        TestEvents.row(list, 0).findViewById(R.id.iv_edit).performClick();
        AddTicketActivity change = TestUsers.next(tickets, AddTicketActivity.class);
        TestHome.settle();
        type(change, R.id.et_ticket_count, "30");
        click(change, R.id.btn_save);
        // Any popup is awaited first, so a wrong message fails the next assert instead of timing
        // out.
        TestApp.await(() -> popup() != null);
        assertEquals("Ticket updated", popup());
        JsonObject ticket = TestSetup.list("api/event/" + id + "/tickets").get(0).getAsJsonObject();
        // Currency stays 1 after the edit, and stock becomes the typed 30.
        assertEquals(1, ticket.get("currency").getAsInt());
        assertEquals(30, ticket.get("stock").getAsInt());
    }
}
