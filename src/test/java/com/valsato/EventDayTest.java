/*
 * Robolectric tests of the screens a company uses on the event day: the event dashboard, the
 * delegates desk with its four pages of registered, checked-in, no-show and spot registrants, spot
 * registration, and the attendees lists with search, filter and messaging. setUp signs up a fresh
 * company, creates one event with one ticket on the server, and keeps their values in fields. Each
 * test then adds its own registrants through helpers before opening the dashboard. Results are
 * checked on screen, through HTTP calls, or directly in the in-process server's Tickets and
 * Messages areas.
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

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.zxing.client.android.Intents;
import com.valsato.common.activity.eventattendees.filters.AttendeesFilterActivity;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.mytickets.ticketdetails.EventTicketsActivity;
import com.valsato.common.mytickets.ticketdetails.IndividualTicketDetailsActivity;
import com.valsato.common.mytickets.ticketdetails.TicketDetailsActivity;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.dashboard.eventdashboard.EventDashboardActivity;
import com.valsato.corporate.dashboard.eventdashboard.attendees.AttendeesActivity;
import com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch.AttendeeSearchActivity;
import com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch.AttendeeSearchListActivity;
import com.valsato.corporate.dashboard.eventdashboard.attendees.delegates.DelegatesFragment;
import com.valsato.corporate.dashboard.eventdashboard.attendees.exhibitors.ExhibitorsFragment;
import com.valsato.corporate.dashboard.eventdashboard.attendees.speaker.SpeakersFragment;
import com.valsato.corporate.dashboard.eventdashboard.attendees.sponsor.SponsorsFragment;
import com.valsato.corporate.dashboard.eventdashboard.delegates.DelegatesActivity;
import com.valsato.corporate.spotregister.SpotRegisterActivity;
import com.valsato.individual.eventlive.NewMessageActivity;
import com.valsato.individual.loginindividual.LoginIndividualActivity;
import com.valsato.server.Accounts;
import com.valsato.server.Messages;
import com.valsato.server.Tickets;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The event's dashboard, the delegates desk with its QR scans, the spot registration and the attendees. */
@RunWith(RobolectricTestRunner.class)
public class EventDayTest {

    /**
     * Email of the company account signed up in setUp. TestDesk.dashboard logs in with it.
     */
    private String mCompanyEmail;
    /**
     * Session value for the company, passed as the credential to every server helper and call.
     */
    private String mCompany;
    /**
     * Made unique by a new mobile number so the dashboard can pick this test's event by its name.
     */
    private String mName;
    /**
     * Id of the event created in setUp, used in the server paths and registrant lookups.
     */
    private int mEvent;
    /**
     * Id of the single Day pass ticket that every registration in these tests uses.
     */
    private int mTicket;

    @Before
    public void setUp() {
        TestUsers.start();
        FirebaseDatabase.reset();
        // A new mobile number for each sign-up keeps accounts from clashing across tests.
        mCompanyEmail = TestUsers.signUp(Accounts.CORPORATE, TestUsers.newMobile(), true);
        mCompany = TestEvents.session(mCompanyEmail, Accounts.CORPORATE);
        mName = "Expo day " + TestUsers.newMobile();
        mEvent = TestEvents.event(mCompany, mName, "Kerala", 1, 2, 0, true);
        mTicket = TestEventPages.ticket(mCompany, mEvent, "Day pass", 0, 50);
    }

    @After
    public void tearDown() {
        TestCompany.closeScreens();
    }

    /** Opens the spot registration from the dashboard once it shows the event's ticket. */
    private static SpotRegisterActivity spotDesk(EventDashboardActivity dashboard) {
        // Opening the spot desk loads the event's tickets after the screen appears.
        click(dashboard, R.id.btn_spot_register);
        SpotRegisterActivity spot = TestCompany.next(dashboard, SpotRegisterActivity.class);
        Spinner tickets = spot.findViewById(R.id.spn_ticket);
        // The wait ends only when exactly the one ticket from setUp is listed, so a later submit
        // registers for Day pass.
        TestApp.await(() -> tickets.getAdapter() != null && tickets.getAdapter().getCount() == 1);
        return spot;
    }

    private static String count(EventDashboardActivity dashboard, int id) {
        // A dashboard tile shows its number on the first line and other text below it. For a tile
        // reading "2" then a label, split gives "2".
        return text(dashboard, id).split("\n")[0];
    }

    @Test
    public void dashboardCountsThePeopleTakesTheEventLiveAndEditsItsDescriptionAndRsvp() {
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        int registration = TestCheckIns.register(mCompany, mEvent, mTicket, email);
        TestCheckIns.register(mCompany, mEvent, mTicket, TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true));
        // Two people register and only one is accepted. The assertion below expects 2
        // registrations, 1 attendee, and 1 participating company from the exhibitor.
        TestCheckIns.accept(mCompany, mEvent, registration);
        TestEventPages.exhibitor(mCompany, mEvent, "Kite Labs", "B12", "Kites");
        EventDashboardActivity dashboard = TestDesk.dashboard(mCompanyEmail, mName);
        assertEquals(Arrays.asList("2", "1", "1", "2"), Arrays.asList(count(dashboard, R.id.tv_registration),
                count(dashboard, R.id.tv_attendees), count(dashboard, R.id.tv_participating_company),
                count(dashboard, R.id.tv_spot_registration)));
        // The switch takes the event live on the server. The wait polls the event until isLive is
        // true.
        click(dashboard, R.id.switch_on_off);
        TestApp.await(() -> TestEvents.call("GET", "api/event/" + mEvent, mCompany, null).getAsJsonObject("data")
                .getAsJsonObject("eventDetail").get("isLive").getAsBoolean());
        click(dashboard, R.id.iv_edit_desc);
        // The description editor is a dialog, so its fields are found through the dialog window's
        // decor view rather than the activity.
        View edit = TestHome.dialog().getWindow().getDecorView();
        TestCompany.type(edit, R.id.et_message, "Kites of every kind");
        TestCompany.click(edit, R.id.btn_send);
        TestApp.await(() -> "Kites of every kind".equals(text(dashboard, R.id.tv_description)));
        click(dashboard, R.id.iv_edit_detail);
        View rsvp = TestHome.dialog().getWindow().getDecorView();
        TestCompany.type(rsvp, R.id.et_name, "Ravi Iyer");
        TestCompany.type(rsvp, R.id.et_email, "ravi@example.com");
        TestCompany.click(rsvp, R.id.btn_send);
        // The dashboard shows the RSVP name with a "RSVP : " prefix, so the name field is compared
        // with that prefix included.
        TestApp.await(() -> "RSVP : Ravi Iyer".equals(text(dashboard, R.id.tv_name))
                && "ravi@example.com".equals(text(dashboard, R.id.tv_email)));
        assertEquals("Kites of every kind", text(dashboard, R.id.tv_description));
        // Editing through the dialogs must leave the live switch, both edit icons, the schedule
        // and the invitation on show.
        for (int view : new int[] {R.id.switch_on_off, R.id.iv_edit_desc, R.id.iv_edit_detail, R.id.tv_schedule,
                R.id.tv_invitation}) {
            assertTrue(TestUsers.shown(dashboard, view));
        }
        assertTrue(((SwitchCompat) dashboard.findViewById(R.id.switch_on_off)).isChecked());
        assertTrue(TestEvents.call("GET", "api/event/" + mEvent, mCompany, null).getAsJsonObject("data")
                .getAsJsonObject("eventDetail").get("isLive").getAsBoolean());
    }

    @Test
    public void deskScansTheTicketOfTheIndividualAndAcceptsTheCheckIn() {
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        int registration = TestCheckIns.register(mCompany, mEvent, mTicket, email);
        // The second registrant is signed up with a last name and company of its own, so it is
        // named differently on the desk pages.
        String walkIn = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true, "Iyer", "Kite Labs");
        int other = TestCheckIns.register(mCompany, mEvent, mTicket, walkIn);
        // The first registrant logs in as an individual so the test can read the QR code from
        // their own ticket screen.
        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, email, TestUsers.PASSWORD);
        TestCheckIns.section(home, R.id.nav_my_tickets);
        IndividualTicketDetailsActivity ticket = TestCheckIns.ticket(home);
        String qr = TestCheckIns.qr(ticket.findViewById(R.id.iv_barcode));

        EventDashboardActivity dashboard = TestDesk.dashboard(mCompanyEmail, mName);
        click(dashboard, R.id.btn_check_in);
        DelegatesActivity desk = TestCompany.next(dashboard, DelegatesActivity.class);
        RecyclerView registered = TestDesk.page(desk, 0);
        // The registered page lists both registrants in the order they registered. Unlike the
        // checked-in page, it offers a search card.
        assertEquals(Arrays.asList("Asha Rao", "Asha Iyer"), TestEvents.rows(registered, R.id.tv_name));
        assertTrue(((View) registered.getParent()).findViewById(R.id.cv_search).isShown());
        click(desk, R.id.btn_scan_ticket);
        // Scanning that QR at the desk opens the ticket details of the registrant it belongs to.
        TestDesk.scan(desk, qr);
        TicketDetailsActivity details = TestCompany.next(desk, TicketDetailsActivity.class);
        TestApp.await(() -> "Asha Rao".equals(text(details, R.id.tv_registrant_name)));
        click(details, R.id.btn_accept);
        TestApp.await(details::isFinishing);
        // The server's registrant list keeps registration order, so the first entry is the
        // registrant who was checked in.
        List<Tickets.Registration> registrants = TestApp.server().area(Tickets.class).registrants(mEvent);
        assertEquals(registration, registrants.get(0).id);
        RecyclerView checkedIn = TestDesk.page(desk, 1);
        assertEquals(Arrays.asList("Asha Rao"), TestEvents.rows(checkedIn, R.id.tv_name));
        assertFalse(((View) checkedIn.getParent()).findViewById(R.id.cv_search).isShown());

        // the no-shows are the registrants not checked in; the desk accepts one there by the ticket scanned
        RecyclerView noShows = TestDesk.page(desk, 2);
        assertEquals(Arrays.asList("Asha Iyer"), TestEvents.rows(noShows, R.id.tv_name));
        RecyclerView spot = TestDesk.page(desk, 3);
        TestEvents.rows(spot, R.id.tv_name);
        // Accepting a spot row's check-in starts a scanner, exactly one activity as the null check
        // shows. The test returns the first registrant's QR for the second row, and it is refused
        // because the ticket belongs to someone else.
        TestEvents.row(spot, 1).findViewById(R.id.btn_accept_checkin).performClick();
        Intent scanner = shadowOf(desk).getNextStartedActivity();
        assertNull(shadowOf(desk).getNextStartedActivity());
        shadowOf(desk).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, qr));
        TestApp.await(() -> TestUsers.popup() != null);
        assertEquals("This ticket is not the registrant's", TestUsers.popup());
        // The row's details open that registrant's tickets. Clicking the ticket finishes the
        // screen and checks the person in, which leaves the no-show list on the server empty.
        TestEvents.row(spot, 1).findViewById(R.id.btn_view_details).performClick();
        EventTicketsActivity tickets = TestCompany.next(desk, EventTicketsActivity.class);
        TestApp.await(() -> "Asha Iyer".equals(text(tickets, R.id.tv_event_name)));
        assertEquals(walkIn, text(tickets, R.id.tv_event_date));
        TestEvents.rows(tickets.findViewById(R.id.rv_my_tickets), R.id.tv_ticket_name);
        TestEvents.row(tickets.findViewById(R.id.rv_my_tickets), 0).performClick();
        TestApp.await(tickets::isFinishing);
        assertTrue(TestEvents.call("GET", "api/event/" + mEvent + "/registrants/noShow", mCompany, null)
                .getAsJsonArray("data").size() == 0);
        // The later check-in leaves the second registrant in second place, so checking in does not
        // reorder the server's list.
        assertEquals(other, registrants.get(1).id);
    }

    /** A QR code that is not the app's, scanned at the desk or for a spot registrant, is refused and the desk goes on. */
    @Test
    public void deskRefusesAScannedCodeThatIsNotATicket() {
        TestCheckIns.register(mCompany, mEvent, mTicket, TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true));
        EventDashboardActivity dashboard = TestDesk.dashboard(mCompanyEmail, mName);
        click(dashboard, R.id.btn_check_in);
        DelegatesActivity desk = TestCompany.next(dashboard, DelegatesActivity.class);
        click(desk, R.id.btn_scan_ticket);
        // Text that is not a ticket code is refused with a toast both from the scan button and
        // from a spot row's accept. The desk stays open once pending work has settled.
        TestDesk.scan(desk, "Table 12");
        assertEquals("Invalid code scanned", ShadowToast.getTextOfLatestToast());
        RecyclerView spot = TestDesk.page(desk, 3);
        TestEvents.rows(spot, R.id.tv_name);
        TestEvents.row(spot, 0).findViewById(R.id.btn_accept_checkin).performClick();
        TestDesk.scan(desk, "Table 12");
        assertEquals("Invalid code scanned", ShadowToast.getTextOfLatestToast());
        TestHome.settle();
        assertFalse(desk.isFinishing());
    }

    /** Each page of an event's desk without registrants shows no message before its list comes, then No data found. */
    @Test
    public void theDeskOfAnEventWithoutRegistrantsSaysNoDataFound() {
        EventDashboardActivity dashboard = TestDesk.dashboard(mCompanyEmail, mName);
        click(dashboard, R.id.btn_check_in);
        DelegatesActivity desk = TestCompany.next(dashboard, DelegatesActivity.class);
        // Pages 0 to 3 are the registered, checked-in, no-show and spot lists. Each one ends on No
        // data found when the event has no registrants.
        for (int page = 0; page < 4; page++) {
            TextView message = ((View) TestDesk.page(desk, page).getParent()).findViewById(R.id.btn_message);
            assertTrue(page == 0 || !message.isShown()); // the registered page asks for its list as it opens
            TestApp.await(message::isShown);
            assertEquals("No data found", message.getText().toString());
        }
    }

    @Test
    public void spotRegistrationTakesAScannedProfileOrAWalkIn() throws Exception {
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true, "Menon", "Kite Labs");
        // The login id is encoded with AppUtilityMethods.encodeText as the scanned profile code,
        // the same form the spot screen decodes.
        int loginId = TestUsers.loginId(email);
        EventDashboardActivity dashboard = TestDesk.dashboard(mCompanyEmail, mName);
        SpotRegisterActivity spot = spotDesk(dashboard);
        click(spot, R.id.btn_scan_barcode);
        TestDesk.scan(spot, AppUtilityMethods.encodeText(String.valueOf(loginId)));
        // A scanned profile fills the name, company and email from the account, and the
        // registration is stored linked to that user.
        TestApp.await(() -> "Asha Menon".equals(text(spot, R.id.et_name)));
        assertEquals("Kite Labs", text(spot, R.id.et_company_name));
        assertEquals(email, text(spot, R.id.et_email));
        click(spot, R.id.btn_submit);
        TestApp.await(() -> "Registered for Day pass".equals(TestUsers.popup()));
        Tickets.Registration registration = TestApp.server().area(Tickets.class).registrants(mEvent).get(0);
        assertEquals(email, registration.user.email);

        // the same person again is refused; a walk-in needs a name
        click(spot, R.id.btn_scan_barcode);
        TestDesk.scan(spot, AppUtilityMethods.encodeText(String.valueOf(loginId)));
        TestApp.await(() -> email.equals(text(spot, R.id.et_email)));
        click(spot, R.id.btn_submit);
        TestApp.await(() -> "Already registered for this event".equals(TestUsers.popup()));
        // A fresh spot screen is opened for the walk-in, so nothing from the scanned person
        // carries over.
        SpotRegisterActivity walkIn = spotDesk(dashboard);
        click(walkIn, R.id.btn_submit);
        assertEquals("Name cannot be empty", TestEvents.snackbar(walkIn));
        // an email address that no one has signed up with drops the person found before
        TestUsers.type(walkIn, R.id.et_email, email);
        // Check looks up the typed email. A known one fills the form, and an unknown one shows a
        // popup.
        click(walkIn, R.id.tv_check);
        TestApp.await(() -> "Asha Menon".equals(text(walkIn, R.id.et_name)));
        TestUsers.type(walkIn, R.id.et_email, "ravi.k@example.com");
        click(walkIn, R.id.tv_check);
        TestApp.await(() -> "No one has signed up with this email address".equals(TestUsers.popup()));
        // One row of walk-in values, typed field by field in the order of ids.
        String[][] fields = {{"Ravi Kumar", "Buyer", "Loom Works", "ravi.k@example.com", "9811100000"}};
        int[] ids = {R.id.et_name, R.id.et_designation, R.id.et_company_name, R.id.et_email, R.id.et_mobile};
        for (int i = 0; i < ids.length; i++) {
            TestUsers.type(walkIn, ids[i], fields[0][i]);
        }
        click(walkIn, R.id.btn_submit);
        TestApp.await(() -> TestApp.server().area(Tickets.class).registrants(mEvent).size() == 2);
        registration = TestApp.server().area(Tickets.class).registrants(mEvent).get(1);
        // The typed full name is stored split into first and last name. A null user shows the
        // walk-in is not linked to any account, including the one found by email before.
        assertEquals(Arrays.asList("Ravi", "Kumar", "Loom Works", null), Arrays.asList(registration.firstName,
                registration.lastName, registration.company, registration.user));
    }

    @Test
    public void spotRegistrationAfterAScannedProfileTakesTheNextWalkInAsTyped() throws Exception {
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true, "Menon", "Kite Labs");
        int loginId = TestUsers.loginId(email);
        EventDashboardActivity dashboard = TestDesk.dashboard(mCompanyEmail, mName);
        SpotRegisterActivity spot = spotDesk(dashboard);
        click(spot, R.id.btn_scan_barcode);
        TestDesk.scan(spot, AppUtilityMethods.encodeText(String.valueOf(loginId)));
        TestApp.await(() -> email.equals(text(spot, R.id.et_email)));
        // Back closes the dialog shown after the scan, so the submit reaches the form.
        TestHome.dialog().onBackPressed();
        click(spot, R.id.btn_submit);
        TestApp.await(() -> "Registered for Day pass".equals(TestUsers.popup()));
        // the desk closes the popup with back and registers a walk-in on the same screen
        TestHome.dialog().onBackPressed();
        String[] fields = {"Ravi Kumar", "Buyer", "Loom Works", "ravi.k@example.com", "9811100000"};
        int[] ids = {R.id.et_name, R.id.et_designation, R.id.et_company_name, R.id.et_email, R.id.et_mobile};
        for (int i = 0; i < ids.length; i++) {
            TestUsers.type(spot, ids[i], fields[i]);
        }
        // The walk-in is typed over the scanned profile's fields on the same screen. It must still
        // be stored with no linked user, so the scanned profile does not stick to the next
        // registration.
        click(spot, R.id.btn_submit);
        TestApp.await(() -> TestUsers.popup() != null);
        assertEquals("Registered for Day pass", TestUsers.popup());
        Tickets.Registration registration = TestApp.server().area(Tickets.class).registrants(mEvent).get(1);
        assertEquals(Arrays.asList("Ravi", "Kumar", "Loom Works", null), Arrays.asList(registration.firstName,
                registration.lastName, registration.company, registration.user));
    }

    @Test
    public void attendeesListDelegatesSpeakersExhibitorsAndSponsors() {
        // Only an accepted registration is expected among the delegates. Speakers, an exhibitor
        // and a Gold sponsor level are added on the server before the dashboard opens.
        TestCheckIns.accept(mCompany, mEvent, TestCheckIns.register(mCompany, mEvent, mTicket,
                TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true, "Nair", "Loom Works")));
        TestEvents.speaker(mCompany, mEvent, "Meera", "Shah", "Stack Inc");
        TestEvents.speaker(mCompany, mEvent, "Ravi", "Das", "Orbit Labs");
        TestEventPages.exhibitor(mCompany, mEvent, "Kite Labs", "B12", "Kites");
        TestOrganiserPages.sponsor(mCompany, mEvent, TestOrganiserPages.sponsorLevel(mCompany, mEvent, "Gold"), "Acme");
        EventDashboardActivity dashboard = TestDesk.dashboard(mCompanyEmail, mName);
        click(dashboard, R.id.tv_speaker);
        AttendeesActivity attendees = TestCompany.next(dashboard, AttendeesActivity.class);
        assertEquals(Arrays.asList("Asha Nair"), TestEvents.rows(
                TestOrganiserPages.page(attendees, DelegatesFragment.class, R.id.rv_delegates), R.id.tv_name));
        // The pager's pages 0 to 3 are the delegates, speakers, exhibitors and sponsors. Each is
        // moved to before its list is read.
        ViewPager pages = attendees.findViewById(R.id.view_pager);
        pages.setCurrentItem(1);
        assertEquals(Arrays.asList("Meera Shah", "Ravi Das"), TestEvents.rows(
                TestOrganiserPages.page(attendees, SpeakersFragment.class, R.id.rv_speakers), R.id.tv_name));
        // Filtering speakers by company keeps only the matching one, and a null filter brings both
        // back.
        assertEquals(Arrays.asList("Meera Shah"),
                TestOrganiserPages.filtered(attendees, SpeakersFragment.class, R.id.rv_speakers, "Stack Inc"));
        assertEquals(Arrays.asList("Meera Shah", "Ravi Das"),
                TestOrganiserPages.filtered(attendees, SpeakersFragment.class, R.id.rv_speakers, null));
        pages.setCurrentItem(2);
        assertEquals(Arrays.asList("Kite Labs"), TestEvents.rows(
                TestOrganiserPages.page(attendees, ExhibitorsFragment.class, R.id.rv_exhibitors), R.id.tv_name));
        pages.setCurrentItem(3);
        RecyclerView sponsors = TestOrganiserPages.page(attendees, SponsorsFragment.class, R.id.rv_sponsor);
        // Sponsors are grouped under their level, so the list's header rows show Gold.
        assertEquals(Arrays.asList("Gold"), TestEvents.rows(sponsors, R.id.lblListHeader));
    }

    @Test
    public void attendeesAreSearchedFilteredAndMessaged() {
        String nair = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true, "Nair", "Loom Works");
        TestCheckIns.accept(mCompany, mEvent, TestCheckIns.register(mCompany, mEvent, mTicket, nair));
        TestCheckIns.accept(mCompany, mEvent, TestCheckIns.register(mCompany, mEvent, mTicket,
                TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true, "Iyer", "Kite Labs")));
        EventDashboardActivity dashboard = TestDesk.dashboard(mCompanyEmail, mName);
        click(dashboard, R.id.tv_speaker);
        AttendeesActivity attendees = TestCompany.next(dashboard, AttendeesActivity.class);
        TestOrganiserPages.page(attendees, DelegatesFragment.class, R.id.ib_search).performClick();
        AttendeeSearchActivity search = TestCompany.next(attendees, AttendeeSearchActivity.class);
        EditText keyword = search.findViewById(R.id.et_keyword);
        // The search runs on the keyboard's search action rather than a button, and each search
        // opens a new result list screen.
        TestUsers.type(search, R.id.et_keyword, "nair");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AttendeeSearchListActivity people = TestUsers.awaitNext(search, AttendeeSearchListActivity.class);
        assertEquals(Arrays.asList("Asha Nair"), TestEvents.rows(people.findViewById(R.id.rv_search_list), R.id.tv_name));
        ((RadioGroup) search.findViewById(R.id.rg_attendee)).getChildAt(1).performClick();
        TestUsers.type(search, R.id.et_keyword, "loom");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AttendeeSearchListActivity companies = TestUsers.awaitNext(search, AttendeeSearchListActivity.class);
        assertEquals(Arrays.asList("Loom Works"), TestEvents.rows(companies.findViewById(R.id.rv_search_list), R.id.tv_name));
        TestUsers.type(search, R.id.et_keyword, "nobody");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no match opens no list screen. It shows a snackbar on the search screen
        // instead.
        TestApp.await(() -> "No data found".equals(TestEvents.snackbar(search)));

        RecyclerView delegates = TestOrganiserPages.page(attendees, DelegatesFragment.class, R.id.rv_delegates);
        TestEvents.rows(delegates, R.id.tv_name);
        // Messaging a delegate opens a new message addressed to them. The server's message count
        // between the two profiles becomes 1 once it is sent.
        TestEvents.row(delegates, 0).findViewById(R.id.btn_message).performClick();
        NewMessageActivity message = TestCompany.next(attendees, NewMessageActivity.class);
        TestApp.await(() -> "Asha Nair".equals(text(message, R.id.atv_message_to)));
        TestUsers.type(message, R.id.et_message, "Your stall is B12");
        click(message, R.id.btn_send_message);
        TestApp.await(() -> TestApp.server().area(Messages.class).count(TestUsers.profileId(mCompanyEmail), TestUsers.profileId(nair)) == 1);

        TestOrganiserPages.page(attendees, DelegatesFragment.class, R.id.ib_filter).performClick();
        AttendeesFilterActivity filter = TestCompany.next(attendees, AttendeesFilterActivity.class);
        RecyclerView options = filter.findViewById(R.id.rv_filter_list);
        TestEvents.rows(options, R.id.tv_filter);
        click(filter, R.id.tv_company);
        // Finds the filter row by its text rather than its position, because the options' order is
        // not fixed by the test.
        TestEvents.row(options, TestEvents.position(options, R.id.tv_filter, "Kite Labs")).performClick();
        click(filter, R.id.btn_filter);
        TestApp.await(filter::isFinishing);
        // The filter's result must be handed back before the delegates list narrows to the person
        // from Kite Labs.
        TestHome.result(attendees, filter);
        assertEquals(Arrays.asList("Asha Iyer"), TestEvents.rows(delegates, R.id.tv_name));
        assertEquals(Arrays.asList("Asha Nair"), TestOrganiserPages.filtered(attendees, DelegatesFragment.class, R.id.rv_delegates, "Loom Works"));
        // A null filter brings both delegates back in registration order.
        assertEquals(Arrays.asList("Asha Nair", "Asha Iyer"), TestOrganiserPages.filtered(attendees, DelegatesFragment.class, R.id.rv_delegates, null));
    }
}
