/*
 * Robolectric tests of exchanging business cards, driving the app's screens while helper classes
 * seed and check the same data through the server's routes. Each test creates an event with
 * attendees, logs in one of them, and works through the cards section, where the cards helper
 * opens the drawer entry and moves the pager to the all, pending or sent tab, and tabCount reads
 * that tab's count badge. acceptedCards builds a receiver with several accepted cards purely
 * through server calls, then logs the receiver in on the all tab. Asynchronous results such as
 * toasts, badge counts and finishing activities are waited for with TestApp.await before being
 * asserted.
 */
package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.shown;
import static com.valsato.TestUsers.text;
import static com.valsato.TestUsers.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valsato.TestAttendees.Attendee;
import com.valsato.common.businesscards.BusinessCardsFragment;
import com.valsato.common.businesscards.businesscarddetails.BusinessCardDetailsActivity;
import com.valsato.common.businesscards.businesscardfilters.BusinessCardFilterActivity;
import com.valsato.common.businesscards.businesscardsearch.BusinessCardSearchActivity;
import com.valsato.common.businesscards.viewbusinesscard.BusinessCardActivity;
import com.valsato.common.fragment.PublicProfileActivity;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.utils.map.GetAddressIntentService;
import com.valsato.corporate.chooselocation.ChooseLocationActivity;
import com.valsato.individual.loginindividual.LoginIndividualActivity;
import com.valsato.server.Accounts;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Business cards sent between attendees of an event, accepted, starred, noted, searched and filtered. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestGeocoder.class)
public class BusinessCardsTest {

    @Before
    public void setUp() {
        TestUsers.start();
    }

    /** The user's business cards from the drawer, turned to this tab (0 all, 1 pending, 2 sent). */
    private static Fragment cards(HomeActivity home, int tab) {
        // The returned fragment is the business cards section; its view holds both the pager and
        // the tab strip that tabCount reads later.
        Fragment cards = TestCheckIns.section(home, R.id.nav_business_cards);
        ViewPager pager = cards.getView().findViewById(R.id.view_pager);
        // Measure must come before layout, and both use the same 1080 by 1920 pixel bounds with
        // EXACTLY specs, so the pager and its pages get a real size.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920); // laid out as on screen, where a tab is tapped
        // Callers then find the chosen tab's RecyclerView through the activity, for example
        // rv_bc_pending for tab 1.
        pager.setCurrentItem(tab);
        return cards;
    }

    /**
     * Returns null when the tab has no custom view, so a waiting check such as
     * "0".equals(tabCount(...)) just stays false instead of throwing while the tabs are still
     * being built.
     */
    private static String tabCount(Fragment cards, int tab) {
        View tabView = ((TabLayout) cards.getView().findViewById(R.id.sliding_tabs)).getTabAt(tab).getCustomView();
        return tabView == null ? null : ((TextView) tabView.findViewById(R.id.tv_tab_count)).getText().toString();
    }

    @Test
    public void cardSentFromAnAttendeesProfileIsAcceptedAndStarred() {
        // Each surname and company pair becomes one attendee in the order given, so with two pairs
        // people[0] sends and people[1] receives.
        Attendee[] people = TestAttendees.event("Card fair", "Iyer", "Orbit Labs", "Nair", "Kite Works");
        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, people[0].email, TestUsers.PASSWORD);
        TestAttendees.live(people[0].eventId);
        // The profile opened is people[1]'s while people[0] is logged in, so the exchange button
        // sends people[0]'s card to people[1].
        PublicProfileActivity profile = TestAttendees.profile(people[1]);
        click(profile, R.id.btn_exchange_card);
        // Sending finishes asynchronously, so the test waits for a toast to appear before checking
        // its text, which carries the receiver's first name.
        TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Success :Business card sent to Asha", ShadowToast.getTextOfLatestToast());
        // Tab 2 is the sent tab, where the receiver is listed by full name.
        cards(home, 2);
        assertEquals(Collections.singletonList("Asha Nair"),
                TestEvents.rows(home.findViewById(R.id.rv_bc_sent), R.id.tv_person_name));

        HomeActivity received = TestUsers.logIn(LoginIndividualActivity.class, people[1].email, TestUsers.PASSWORD);
        // Logging in as the receiver gives a second home activity; its cards section is opened on
        // tab 1, the pending tab.
        Fragment cards = cards(received, 1);
        RecyclerView pending = received.findViewById(R.id.rv_bc_pending);
        assertEquals(Collections.singletonList("Asha Iyer"), TestEvents.rows(pending, R.id.tv_person_name));
        assertEquals("1", tabCount(cards, 1));
        // The sender's row is asserted in the all list straight after approving, while the pending
        // list emptying and its badge turning "0" are waited for.
        TestEvents.row(pending, 0).findViewById(R.id.iv_approve).performClick();
        RecyclerView all = received.findViewById(R.id.rv_bc_all);
        assertEquals(Collections.singletonList("Asha Iyer"), TestEvents.rows(all, R.id.tv_person_name));
        TestApp.await(() -> pending.getAdapter().getItemCount() == 0 && "0".equals(tabCount(cards, 1)));
        // After the approval the all tab's badge counts the one accepted card.
        assertEquals("1", tabCount(cards, 0));

        // Starring is confirmed three ways: the toast, the star icon's selected state, and the
        // server dashboard's staredBusinessCardCount for the receiver reading 1.
        TestEvents.row(all, 0).findViewById(R.id.iv_star).performClick();
        TestApp.await(() -> "Starred".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestEvents.row(all, 0).findViewById(R.id.iv_star).isSelected());
        assertEquals(1, TestEvents.call("GET", "api/user/individual/dashboard", people[1].token, null)
                .getAsJsonObject("data").get("staredBusinessCardCount").getAsInt());
    }

    /** Attendees whose cards the last one accepted, through the server's routes; the last one's cards, all tab. */
    private static RecyclerView acceptedCards(Attendee[] people) {
        // The receiver is the last attendee and every earlier one sends it a card, so n attendees
        // leave n - 1 accepted cards, three for four attendees.
        Attendee receiver = people[people.length - 1];
        for (int i = 0; i < people.length - 1; i++) {
            TestAttendees.exchange(people[i], receiver);
        }
        // Accepts every pending card of the receiver by its id, through the same PUT route the
        // last test shows is refused to the sender.
        for (JsonElement card : TestEvents.call("GET", "api/user/businessCards/received/pending", receiver.token, null)
                .getAsJsonArray("data")) {
            TestEvents.call("PUT", "api/user/businessCard/" + card.getAsJsonObject().get("id") + "/accept",
                    receiver.token, null);
        }
        // Login happens only after all cards are accepted on the server, so the all tab shows the
        // full set when it first loads.
        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, receiver.email, TestUsers.PASSWORD);
        cards(home, 0);
        // Callers get the receiver's HomeActivity back through this list's context.
        return home.findViewById(R.id.rv_bc_all);
    }

    @Test
    public void cardDetailsShowTheSenderAndTheEventAndKeepANote() {
        // Four attendees, so people[3] receives and accepts three cards.
        Attendee[] people = TestAttendees.event("Note fair", "Iyer", "Orbit Labs", "Bose", "Delta Co",
                "Rao", "Valsato Labs", "Nair", "Kite Works");
        RecyclerView all = acceptedCards(people);
        assertEquals(3, TestEvents.rows(all, R.id.tv_person_name).size());
        // A received card's row keeps its edit icon hidden.
        assertFalse(TestEvents.row(all, 0).findViewById(R.id.iv_edit).isShown());
        TestEvents.row(all, 0).performClick();
        HomeActivity home = (HomeActivity) all.getContext();
        // With three cards the alphabet index stays hidden, whereas the search test, with four
        // cards, expects it shown.
        assertFalse(shown(home, R.id.rv_alphabets));
        BusinessCardDetailsActivity details = TestUsers.next(home, BusinessCardDetailsActivity.class);
        TestApp.await(() -> "Asha Iyer".equals(text(details, R.id.tv_person_name)));
        TestHome.boxes(details, R.id.rl_profile, R.id.tv_person_name);
        assertEquals("Orbit Labs", text(details, R.id.tv_company));
        assertTrue(text(details, R.id.tv_event_name).startsWith("Note fair"));
        assertEquals("Goa, India", text(details, R.id.tv_event_place));
        // An accepted card's details hide the accept button; the pending test below instead waits
        // for it to be shown.
        assertFalse(shown(details, R.id.btn_accept));
        type(details, R.id.et_message, "Met at the Goa stand; wants a demo");
        click(details, R.id.btn_save_note);
        // Saving the note finishes the details screen, and only then is the toast checked.
        TestApp.await(details::isFinishing);
        assertEquals("Note saved", ShadowToast.getTextOfLatestToast());
        // The note is read back from the receiver's first accepted card, relying on the server's
        // first card being the one shown first in the list and tapped above.
        JsonObject card = TestEvents.call("GET", "api/user/businessCards/received/accepted", people[3].token, null)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Met at the Goa stand; wants a demo", card.get("note").getAsString());
    }

    @Test
    public void pendingCardsAreAcceptedAndDeletedFromTheirDetails() {
        Attendee[] people = TestAttendees.event("Answer fair", "Iyer", "Orbit Labs", "Nair", "Kite Works",
                "Bose", "Delta Co", "Rao", "Valsato Labs");
        // people[0], people[1] and people[2] each send one card to people[3], and the pending list
        // is expected in that sending order.
        for (int i = 0; i < 3; i++) {
            TestAttendees.exchange(people[i], people[3]);
        }
        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, people[3].email, TestUsers.PASSWORD);
        Fragment cards = cards(home, 1);
        RecyclerView pending = home.findViewById(R.id.rv_bc_pending);
        assertEquals(Arrays.asList("Asha Iyer", "Asha Nair", "Asha Bose"),
                TestEvents.rows(pending, R.id.tv_person_name));
        // Parallel arrays by round: rounds 0 and 1 press accept, round 2 presses delete, and
        // answers holds the matching status word for each round.
        int[] buttons = {R.id.btn_accept, R.id.btn_accept, R.id.btn_delete};
        String[] answers = {"Accepted", "Accepted", "Rejected"};
        for (int i = 0; i < 3; i++) {
            // Always row 0, because each answered card leaves the pending list when the page
            // reloads.
            TestEvents.row(pending, 0).performClick();
            BusinessCardDetailsActivity details = TestUsers.next(home, BusinessCardDetailsActivity.class);
            // Both buttons are shown only for a pending card, so waiting for them also waits for
            // the details to load.
            TestApp.await(() -> shown(details, R.id.btn_accept) && shown(details, R.id.btn_delete));
            click(details, buttons[i]);
            TestApp.await(details::isFinishing);
            // The toast is "Business card " plus the lowercased answer, for example "Business card
            // rejected" in round 2.
            assertEquals("Business card " + answers[i].toLowerCase(), ShadowToast.getTextOfLatestToast());
            // Each sender has sent exactly one card, so get(0) is the card answered in this round.
            assertEquals(answers[i], TestEvents.call("GET", "api/user/businessCards/sent", people[i].token, null)
                    .getAsJsonArray("data").get(0).getAsJsonObject().get("status").getAsString());
            TestHome.result(home, details); // back on the pending page, which reloads
            // Pending cards left after rounds 0, 1 and 2: "2", "1", "0".
            String left = String.valueOf(2 - i);
            // Math.min gives "1", "2", "2": the delete in round 2 leaves the all count at 2.
            String accepted = String.valueOf(Math.min(i + 1, 2)); // the All tab's count follows each Accept
            TestApp.await(() -> left.equals(tabCount(cards, 1)) && accepted.equals(tabCount(cards, 0)));
        }
    }

    @Test
    public void searchAndFilterNarrowTheAllCards() {
        // Five attendees, two of them from the same company; the receiver people[4] ends with four
        // accepted cards.
        Attendee[] people = TestAttendees.event("Search fair", "Iyer", "Orbit Labs", "Nair", "Kite Works",
                "Bose", "Delta Co", "Menon", "Delta Co", "Rao", "Valsato Labs");
        RecyclerView all = acceptedCards(people);
        HomeActivity home = (HomeActivity) all.getContext();
        assertEquals(Arrays.asList("Asha Iyer", "Asha Nair", "Asha Bose", "Asha Menon"),
                TestEvents.rows(all, R.id.tv_person_name));
        assertTrue(shown(home, R.id.rv_alphabets));

        home.findViewById(R.id.iv_search).performClick();
        // The search intent is peeked before TestUsers.next takes it, so the search result can
        // later be handed back to home against that same intent.
        Intent searching = shadowOf(home).peekNextStartedActivity();
        BusinessCardSearchActivity search = TestUsers.next(home, BusinessCardSearchActivity.class);
        // The search screen offers a starred checkbox but no company checkbox.
        assertFalse(TestUsers.shown(search, R.id.cb_company));
        assertTrue(TestUsers.shown(search, R.id.cb_starred));
        // An empty keyword is refused with a snackbar and no search is run.
        click(search, R.id.btn_search);
        assertEquals("Keyword field cannot be empty.", TestEvents.snackbar(search));
        // A keyword matching nobody shows the no-data toast and leaves the search screen open.
        type(search, R.id.et_keyword, "Zed");
        click(search, R.id.btn_search);
        TestApp.await(() -> search.getString(R.string.txt_no_data).equals(ShadowToast.getTextOfLatestToast()));
        // The lowercase fragment "nai" matches one surname, so a match ignores case and needs only
        // part of the name; this time the screen finishes with a result.
        type(search, R.id.et_keyword, "nai");
        click(search, R.id.btn_search);
        TestApp.await(search::isFinishing);
        // Robolectric does not return results by itself, so the search screen's result intent is
        // delivered to home by hand.
        shadowOf(home).receiveResult(searching, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals(Collections.singletonList("Asha Nair"), TestEvents.rows(all, R.id.tv_person_name));

        home.findViewById(R.id.iv_filter).performClick();
        Intent filtering = shadowOf(home).peekNextStartedActivity();
        BusinessCardFilterActivity filter = TestUsers.next(home, BusinessCardFilterActivity.class);
        RecyclerView companies = filter.findViewById(R.id.rv_filter_list);
        // Only the company of the one card left after the search is offered, not the other three,
        // so the filter lists the companies of the cards on show.
        assertEquals(Collections.singletonList("Kite Works"), TestEvents.rows(companies, R.id.tv_filter));
        TestEvents.row(companies, 0).performClick();
        click(filter, R.id.btn_filter);
        shadowOf(home).receiveResult(filtering, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        assertEquals(Collections.singletonList("Asha Nair"), TestEvents.rows(all, R.id.tv_person_name));
    }

    /** The own card, opened as the profile's edit-card link opens it (ProfileActivity shows that link GONE). */
    @Test
    public void ownCardShowsTheProfileAndTakesAPlaceFromTheLocationScreen() {
        // A single fixed address is the only place the shadow geocoder from @Config offers; PLACES
        // is cleared first so no place from an earlier test is left in it.
        Address place = new Address(Locale.US);
        place.setAddressLine(0, "Hinjewadi, Pune, Maharashtra, India");
        place.setLatitude(18.59);
        place.setLongitude(73.74);
        TestGeocoder.PLACES.clear();
        TestGeocoder.PLACES.add(place);
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, email, TestUsers.PASSWORD);
        // Built straight from an intent carrying the FROM extra 402 instead of being reached
        // through the profile screen.
        BusinessCardActivity card = Robolectric.buildActivity(BusinessCardActivity.class,
                new Intent(home, BusinessCardActivity.class).putExtra("FROM", 402)).setup().get();
        // The name, company and email fields come filled from the account just signed up.
        assertEquals("Asha Rao", text(card, R.id.et_name));
        assertEquals("Valsato Labs", text(card, R.id.et_company_name));
        assertEquals(email, text(card, R.id.et_email));
        assertTrue(shown(card, R.id.btn_save));

        // The GPS icon asks for fine location with request code 103; the test then calls
        // onRequestPermissionsResult directly, first with a denial, which only shows a toast.
        click(card, R.id.iv_gps);
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION};
        assertEquals(103, shadowOf(card).getLastRequestedPermission().requestCode);
        card.onRequestPermissionsResult(103, location, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied, can't perform action.", ShadowToast.getTextOfLatestToast());
        // The permission is granted in the shadow application as well as in the result array
        // passed to the callback.
        shadowOf(card.getApplication()).grantPermissions(location);
        card.onRequestPermissionsResult(103, location, new int[]{PackageManager.PERMISSION_GRANTED});
        // Peeked before TestUsers.next takes it, so the chosen place can be returned to the card
        // screen against this intent.
        Intent choosing = shadowOf(card).peekNextStartedActivity();
        ChooseLocationActivity choose = TestUsers.next(card, ChooseLocationActivity.class);
        type(choose, R.id.et_search, "pune");
        click(choose, R.id.btn_search);
        shadowOf((ListView) choose.findViewById(R.id.lv_places)).performItemClick(0);
        // Started services are taken off the queue until one names a component; that one is the
        // address lookup.
        Intent service = shadowOf(choose).getNextStartedService();
        while (service.getComponent() == null) {
            service = shadowOf(choose).getNextStartedService(); // another library's service
        }
        // Robolectric does not run started services, so the address service's handleIntent is
        // called here on the captured intent.
        Robolectric.buildIntentService(GetAddressIntentService.class, service).create().handleIntent();
        TestApp.await(choose::isFinishing);
        shadowOf(card).receiveResult(choosing, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        // The location field joins the parts of the address with three spaces, as the assertion
        // expects.
        assertTrue(text(card, R.id.et_location).contains("Hinjewadi,   Pune,   Maharashtra"));
    }

    @Test
    public void cardsGoOnlyOnceBetweenAttendeesAndARejectedOneMayBeSentAgain() {
        Attendee[] people = TestAttendees.event("Rule fair", "Iyer", "Orbit Labs", "Nair", "Kite Works");
        // The stranger shares the event id but is not one of the event's attendees, and the
        // server's popup refuses the exchange on that ground.
        Attendee stranger = TestAttendees.stranger(people[0].eventId, "Bose");
        TestUsers.logIn(LoginIndividualActivity.class, stranger.email, TestUsers.PASSWORD);
        TestAttendees.live(stranger.eventId);
        PublicProfileActivity profile = TestAttendees.profile(people[1]);
        click(profile, R.id.btn_exchange_card);
        TestApp.await(() -> TestUsers.popup() != null);
        assertEquals("Only the attendees of this event can exchange business cards", TestUsers.popup());
        // From here on the rules are checked through server calls alone: no card to oneself, and a
        // second card to the same person is refused while the first is still pending.
        assertEquals("You cannot send a business card to yourself",
                TestAttendees.exchange(people[1], people[1]).get("message").getAsString());
        assertTrue(TestAttendees.exchange(people[0], people[1]).get("success").getAsBoolean());
        assertEquals("Asha already has your business card",
                TestAttendees.exchange(people[0], people[1]).get("message").getAsString());
        JsonObject card = TestEvents.call("GET", "api/user/businessCards/sent", people[0].token, null)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // The sender cannot accept its own sent card; the server answers as if the card did not
        // exist.
        assertEquals("No such business card", TestEvents.call("PUT", "api/user/businessCard/" + card.get("id")
                + "/accept", people[0].token, null).get("message").getAsString());

        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, people[1].email, TestUsers.PASSWORD);
        // Child fragment 1 of the cards section is the pending tab's page, whose view holds the
        // tv_guest empty-list message.
        Fragment pendingTab = ((BusinessCardsFragment) cards(home, 1)).getChildFragmentManager().getFragments().get(1);
        RecyclerView pending = home.findViewById(R.id.rv_bc_pending);
        TestEvents.rows(pending, R.id.tv_person_name);
        // Rejecting the only pending card empties the list, so the guest message appears with its
        // empty-list text.
        TestEvents.row(pending, 0).findViewById(R.id.iv_reject).performClick();
        TextView guest = pendingTab.getView().findViewById(R.id.tv_guest);
        TestApp.await(() -> guest.isShown() && "No business cards".equals(guest.getText().toString()));
        assertEquals("Rejected", TestEvents.call("GET", "api/user/businessCards/sent", people[0].token, null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("status").getAsString());
        // Once the card is rejected, the same sender may send a card to the same person again.
        assertTrue(TestAttendees.exchange(people[0], people[1]).get("success").getAsBoolean());
    }
}
