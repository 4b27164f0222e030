/*
 * Tests of checking in at an event through the app, the server's routes and the check-in listener
 * the organiser's desk follows. setUp gives every test a fresh company with one event under a
 * unique name and one ticket, kept in fields the tests register against. The first test follows
 * one registrant from the check-in list to the ticket screen and going live, recording what the
 * desk listener hears. The others check the server's refusals (wrong day, wrong organiser, not a
 * registrant), the message shown when no event is on, and that the QR code holds the user's login
 * id.
 */
package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.valsato.common.firebase.FirebaseCheckInHelper;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.mytickets.ticketdetails.IndividualTicketDetailsActivity;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.individual.loginindividual.LoginIndividualActivity;
import com.valsato.server.Accounts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Checking in at an event that is on, going live once the desk accepts, and the profile's QR code. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    /**
     * The company, event name, event id and ticket id are set in setUp and shared by that test's
     * helper calls.
     */
    private String mCompany;
    private String mName;
    private int mEvent;
    private int mTicket;

    @Before
    public void setUp() {
        TestUsers.start();
        FirebaseDatabase.reset();
        mCompany = TestEvents.company();
        // A fresh mobile number makes the event name unique, so list assertions match only this
        // test's event.
        mName = "Open day " + TestUsers.newMobile();
        // Offset 0 makes the event run today; the tests below use 3 for an event still to come and
        // -5 for one that has ended, matching the server's messages for those.
        mEvent = TestEvents.event(mCompany, mName, "Kerala", 1, 2, 0, true);
        mTicket = TestEventPages.ticket(mCompany, mEvent, "Day pass", 0, 50);
    }

    /** The desk's listener of the event (as RegisteredFragment follows it): what it was told. */
    private List<String> desk() {
        // The list is returned at once and filled later by the callbacks, so callers see each
        // message as it arrives.
        List<String> told = new ArrayList<>();
        // The listener is keyed by the event id as a string; each callback appends one
        // space-separated line, split apart later by the first test.
        FirebaseCheckInHelper.getInstance().setCheckInListener(String.valueOf(mEvent),
                new FirebaseCheckInHelper.IOnCheckInChangeListener() {
                    @Override
                    public void onUserAdded(int registrationId) {
                        told.add("added " + registrationId);
                    }

                    @Override
                    public void onCheckInChange(int registrationId, boolean hasChecked, long checkedInTime) {
                        told.add("changed " + registrationId + " " + hasChecked + " " + checkedInTime);
                    }
                });
        return told;
    }

    @Test
    public void checkInLeadsToTheTicketAndGoingLiveOnceTheDeskAccepts() {
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        // The registration id returned here is the one the desk's messages carry and the organiser
        // accepts.
        int registration = TestCheckIns.register(mCompany, mEvent, mTicket, email);
        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, email, TestUsers.PASSWORD);
        TestCheckIns.section(home, R.id.nav_check_in);
        RecyclerView events = home.findViewById(R.id.rv_myevents_registered);
        assertEquals(Collections.singletonList(mName), TestEvents.rows(events, R.id.tv_event_name));
        // The check-in button on the registered event opens My tickets and stores this event as
        // the check-in event.
        TestEvents.row(events, 0).findViewById(R.id.btn_follow).performClick();
        TestApp.await(() -> "My tickets".equals(home.getSupportActionBar().getTitle().toString()));
        assertEquals(String.valueOf(mEvent), AppSharedPreference.getInstance().getCheckinEventId());

        IndividualTicketDetailsActivity ticket = TestCheckIns.ticket(home);
        // The desk listener is attached only now, so it records just what going live produces.
        List<String> desk = desk();
        // Going live before the organiser has accepted the check-in is refused with a popup.
        click(ticket, R.id.btn_go_live);
        TestApp.await(() -> TestUsers.popup() != null);
        assertEquals("The organiser has not accepted your check-in yet", TestUsers.popup());

        assertTrue(TestCheckIns.accept(mCompany, mEvent, registration).get("success").getAsBoolean());
        // goLive returns the controller of the home screen opened after going live; its drawer now
        // shows the live event entry.
        ActivityController<HomeActivity> live = TestCheckIns.goLive(ticket);
        assertTrue(((NavigationView) live.get().findViewById(R.id.nav_view)).getMenu()
                .findItem(R.id.nav_live_event).isVisible());
        assertTrue(AppSharedPreference.getInstance().isGoLive());
        // The first time live, the desk hears exactly one message, that this registration was
        // added.
        assertEquals(Collections.singletonList("added " + registration), desk);

        // going live again later (a new day of the event) tells the desk of the new check-in time
        long before = System.currentTimeMillis();
        // The second go-live is started and destroyed at once, and the first home screen is
        // destroyed too.
        TestCheckIns.goLive(ticket).destroy();
        live.destroy();
        // The second message has the form "changed <registration> true <time>"; it is split on
        // spaces to check each part.
        String[] change = desk.get(1).split(" ");
        assertEquals(Arrays.asList("changed", String.valueOf(registration), "true"), Arrays.asList(change).subList(0, 3));
        // The check-in time is no earlier than the moment taken just before going live again.
        assertTrue(Long.parseLong(change[3]) >= before);
        // Removing the listener keeps it from hearing later tests.
        FirebaseCheckInHelper.getInstance().removeCheckInListener();
    }

    /** Only a registrant checks in, only on the event's days; only the organiser accepts; the history is private. */
    @Test
    public void checkInKeepsToRegistrationsAndTheEventsDays() {
        String later = "Later day " + TestUsers.newMobile();
        int future = TestEvents.event(mCompany, later, "Kerala", 1, 2, 3, true);
        int past = TestEvents.event(mCompany, "Past day", "Kerala", 1, 2, -5, true);
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        int registration = TestCheckIns.register(mCompany, mEvent, mTicket, email);
        // The registration for the event three days ahead is kept so the organiser's accept can be
        // tried on it too.
        int early = TestCheckIns.register(mCompany, future,
                TestEventPages.ticket(mCompany, future, "Day pass", 0, 50), email);
        TestCheckIns.register(mCompany, past, TestEventPages.ticket(mCompany, past, "Day pass", 0, 50), email);
        String token = TestEvents.session(email, Accounts.INDIVIDUAL);
        assertEquals("Check-in opens on the day of the event", TestEvents.call("GET",
                "api/event/" + future + "/registrant/check", token, null).get("message").getAsString());
        assertEquals("This event has ended", TestEvents.call("GET",
                "api/event/" + past + "/registrant/check", token, null).get("message").getAsString());
        assertEquals("Check-in opens on the day of the event",
                TestCheckIns.accept(mCompany, future, early).get("message").getAsString());
        // A different company cannot accept this company's registrant.
        assertEquals("No such event of yours",
                TestCheckIns.accept(TestEvents.company(), mEvent, registration).get("message").getAsString());
        String other = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        // Another user asking for this registrant's check-in history is told the registrant does
        // not exist.
        assertEquals("No such registrant", TestEvents.call("GET", "api/event/registrant/" + registration
                + "/checkInHistory", TestEvents.session(other, Accounts.INDIVIDUAL), null).get("message").getAsString());

        // the check-in section lists only the registered events that are on; the home list's
        // check-in of an event that is on is refused to one who is not registered
        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, email, TestUsers.PASSWORD);
        TestCheckIns.section(home, R.id.nav_check_in);
        assertEquals(Collections.singletonList(mName),
                TestEvents.rows(home.findViewById(R.id.rv_myevents_registered), R.id.tv_event_name));
        // The other user is not registered, so the check-in button on the home list is refused and
        // going live stays off.
        HomeActivity stranger = TestUsers.logIn(LoginIndividualActivity.class, other, TestUsers.PASSWORD);
        RecyclerView list = stranger.findViewById(R.id.rv_event);
        // The row is found by event name, since the home list may hold other events too.
        int position = TestEvents.position(list, R.id.tv_event_name, mName);
        TestEvents.row(list, position).findViewById(R.id.btn_follow).performClick();
        TestApp.await(() -> TestUsers.popup() != null);
        assertEquals("You are not registered for this event", TestUsers.popup());
        assertFalse(AppSharedPreference.getInstance().isGoLive());
    }

    /** A user whose registered events are none of them on is told so in the check-in section. */
    @Test
    public void checkInTellsOfNoEventOnWhenNoneOfTheUsersEventsIsOn() {
        // The only event registered for is three days ahead, so nothing the user is registered for
        // is on today.
        int future = TestEvents.event(mCompany, "Later day " + TestUsers.newMobile(), "Kerala", 1, 2, 3, true);
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        TestCheckIns.register(mCompany, future, TestEventPages.ticket(mCompany, future, "Day pass", 0, 50), email);
        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, email, TestUsers.PASSWORD);
        TestCheckIns.section(home, R.id.nav_check_in);
        // The check is made only once the latest dialog has closed, and the message button is
        // looked at only after that.
        TestApp.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TestUsers.shown(home, R.id.btn_message));
        assertEquals("There is no on-going or live event.", text(home, R.id.btn_message));
        assertFalse(TestUsers.shown(home, R.id.rv_myevents_registered));
    }

    @Test
    public void myQrCodeCarriesTheLoginIdOfTheUser() {
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, email, TestUsers.PASSWORD);
        TestCheckIns.section(home, R.id.nav_my_qr_code);
        assertEquals("Asha Rao", text(home, R.id.tv_person_name));
        // The QR image is read back with TestCheckIns.qr and decoded with the app's own
        // decodeText; it must equal the user's login id.
        assertEquals(String.valueOf(TestUsers.loginId(email)), AppUtilityMethods.decodeText(TestCheckIns.qr(home.findViewById(R.id.iv_barcode))));
    }
}
