/*
 * Robolectric tests drive the attendee chat screens, the event discussion board and the server's
 * personal-message endpoint, then check both what the screens show and what is stored. Each test
 * starts from setUp, which starts the test users, resets the Firebase database and creates one
 * event with two attendees, mMe and mOther. UI steps are followed by TestApp.await because lists
 * and stored nodes update asynchronously. Stored state is read through value() under
 * "Chats/<of>/<with>", "Users/..." and "Discussions/...", with message text decrypted. Server-side
 * counts come from sent(). The company tests first build a corporate account, event, ticket and
 * accepted check-in, then message from the dashboard's attendee pages.
 */
package com.valsato;

import static com.valsato.TestAttendees.decrypt;
import static com.valsato.TestAttendees.value;
import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.text;
import static com.valsato.TestUsers.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.firebase.database.FirebaseDatabase;
import com.valsato.TestAttendees.Attendee;
import com.valsato.common.activity.messages.DiscussionActivity;
import com.valsato.common.activity.messages.MessageActivity;
import com.valsato.common.fragment.PublicProfileActivity;
import com.valsato.common.home.HomeActivity;
import com.valsato.corporate.dashboard.eventdashboard.EventDashboardActivity;
import com.valsato.corporate.dashboard.eventdashboard.attendees.AttendeesActivity;
import com.valsato.corporate.dashboard.eventdashboard.attendees.delegates.DelegatesFragment;
import com.valsato.corporate.dashboard.eventdashboard.attendees.speaker.SpeakersFragment;
import com.valsato.individual.eventlive.NewMessageActivity;
import com.valsato.individual.loginindividual.LoginIndividualActivity;
import com.valsato.server.Accounts;
import com.valsato.server.Messages;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Chats between attendees through the Firebase database, and the event's discussion board. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * The attendee every test logs in as. mOther is the second attendee of the same event, shown
     * under the name "Asha Nair".
     */
    private Attendee mMe;
    private Attendee mOther;

    @Before
    public void setUp() {
        TestUsers.start();
        // The database is reset before the attendees are created, so unread counts and chat nodes
        // from earlier tests cannot leak into the exact values asserted below.
        FirebaseDatabase.reset();
        // Both attendees share one event. The server's send rules depend on this, as
        // serverTakesMessagesBetweenAttendeesOfAnEventAndInTheirChats shows: only attendees of one
        // event may start a chat.
        Attendee[] people = TestAttendees.event("Chat fair", "Iyer", "Orbit Labs", "Nair", "Kite Works");
        mMe = people[0];
        mOther = people[1];
    }

    @After
    public void tearDown() {
        // Closes the company screens opened by the company tests, so they do not outlive the test
        // that started them.
        TestCompany.closeScreens();
    }

    /**
     * Path of of's side of the chat with with. Messages mMe sends change chats(mOther, mMe), the
     * receiver's side, where lastMessage and unreadCount are asserted.
     */
    private String chats(Attendee of, Attendee with) {
        return "Chats/" + of.profileId + "/" + with.profileId;
    }

    /**
     * The count covers both directions, as the tests expect. One message from mOther plus two from
     * mMe gives sent(mMe, mOther) == 3, and one message each way gives sent(mOther, mMe) == 2.
     */
    private static int sent(Attendee one, Attendee other) {
        return TestApp.server().area(Messages.class).count(one.profileId, other.profileId);
    }

    /** The chat list from the drawer, once its first row shows this last message. */
    private static RecyclerView chatList(HomeActivity home, String lastMessage) {
        TestCheckIns.section(home, R.id.nav_messages);
        RecyclerView list = home.findViewById(R.id.rv_chats);
        // Waits for the list to have rows before row 0's text is read.
        TestEvents.rows(list, R.id.tv_sender);
        // The list fills from the database after the section opens. The await re-reads row 0 until
        // it shows the expected message, so the caller never sees an earlier, stale row.
        TestApp.await(() -> lastMessage.equals(TestEvents.rowText(list, 0, R.id.tv_last_message)));
        return list;
    }

    @Test
    public void chatFromAnotherAttendeeIsListedReadAndAnswered() {
        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, mMe.email, TestUsers.PASSWORD);
        TestAttendees.send(mOther, mMe.profileId, "Are you at the Goa stand?", true);
        RecyclerView list = chatList(home, "Are you at the Goa stand?");
        assertEquals("Asha Nair", TestEvents.rowText(list, 0, R.id.tv_sender));
        // One unread message from mOther shows as the counter "1" on that row.
        assertEquals("1", TestEvents.rowText(list, 0, R.id.tv_counter));
        assertNull(text(home, R.id.tv_guest));

        TestEvents.row(list, 0).performClick();
        MessageActivity chat = TestUsers.next(home, MessageActivity.class);
        RecyclerView messages = chat.findViewById(R.id.rv_message);
        assertEquals(Collections.singletonList("Are you at the Goa stand?"),
                TestEvents.rows(messages, R.id.textContentFriend));
        // Opening the chat marks it read: mMe's side drops to an unread count of 0 before anything
        // is typed.
        assertEquals(0L, value(chats(mMe, mOther) + "/unreadCount"));
        type(chat, R.id.et_message, "Yes, come over");
        click(chat, R.id.btn_send);
        type(chat, R.id.et_message, "Stall 4");
        click(chat, R.id.btn_send);
        // Both conditions are needed. The adapter shows the received message plus the two sent (3
        // rows), and the server must have recorded all three, before the stored nodes are checked.
        TestApp.await(() -> messages.getAdapter().getItemCount() == 3 && sent(mMe, mOther) == 3);
        assertEquals("Yes, come over", TestEvents.rowText(messages, 1, R.id.textContentUser));
        // lastMessage is stored encrypted, so it is decrypted. mOther's side holds the latest of
        // mMe's two messages, and its unreadCount is 2 because mOther has read neither.
        assertEquals("Stall 4", decrypt(value(chats(mOther, mMe) + "/lastMessage")));
        assertEquals(2L, value(chats(mOther, mMe) + "/unreadCount"));

        TestAttendees.send(mOther, mMe.profileId, "On my way", false);
        // A message arriving while the chat is open is appended as the fourth row, index 3.
        TestApp.await(() -> messages.getAdapter().getItemCount() == 4);
        assertEquals("On my way", TestEvents.rowText(messages, 3, R.id.textContentFriend));
        // Because the chat is open when the message arrives, mMe's unread count stays 0 rather
        // than rising to 1.
        assertEquals(0L, value(chats(mMe, mOther) + "/unreadCount"));
    }

    @Test
    public void newMessageFromAnAttendeesProfileStartsAChat() {
        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, mMe.email, TestUsers.PASSWORD);
        TestAttendees.live(mMe.eventId);
        PublicProfileActivity profile = TestAttendees.profile(mOther);
        // The public profile of another attendee offers both the flag list and the message button.
        // The profile opened from the discussion board below hides the button.
        assertTrue(TestUsers.shown(profile, R.id.rv_flag) && TestUsers.shown(profile, R.id.btn_message));
        click(profile, R.id.btn_message);
        NewMessageActivity message = TestUsers.next(profile, NewMessageActivity.class);
        assertEquals("Asha Nair", text(message, R.id.atv_message_to));
        type(message, R.id.et_message, "Hello from Orbit Labs");
        click(message, R.id.btn_send_message);
        // The popup appears only after the send completes, so it is awaited before its text is
        // compared.
        TestApp.await(() -> TestUsers.popup() != null);
        assertEquals("Message sent", TestUsers.popup());
        assertEquals(1, sent(mMe, mOther));
        // Sending stores a Users entry for the receiver, holding the receiver's name.
        assertEquals("Asha Nair", ((Map<?, ?>) value("Users/" + mOther.profileId)).get("name"));
        assertEquals("Hello from Orbit Labs", decrypt(value(chats(mOther, mMe) + "/lastMessage")));
        // The first message of a new chat leaves the receiver one unread message.
        assertEquals(1L, value(chats(mOther, mMe) + "/unreadCount"));
        // The sender's own chat list also shows the new chat, with this message as its last one.
        chatList(home, "Hello from Orbit Labs");
    }

    @Test
    public void discussionBoardShowsEveryonesPostsAsWritten() {
        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, mMe.email, TestUsers.PASSWORD);
        TestAttendees.live(mMe.eventId);
        // The board is built directly with an Intent rather than reached through a menu.
        DiscussionActivity board = Robolectric.buildActivity(DiscussionActivity.class,
                new Intent(home, DiscussionActivity.class)).setup().get();
        TestAttendees.post(mOther, "Keynote moved to Hall B");
        RecyclerView posts = board.findViewById(R.id.rv_message);
        // Posts by others use the friend layout with the poster's name. The user's own post, added
        // next, uses the user layout at index 1.
        assertEquals(Collections.singletonList("Keynote moved to Hall B"),
                TestEvents.rows(posts, R.id.textContentFriend));
        assertEquals("Asha Nair", TestEvents.rowText(posts, 0, R.id.textFriendName));
        type(board, R.id.et_message, "Thanks, heading there");
        click(board, R.id.btn_send);
        TestApp.await(() -> posts.getAdapter().getItemCount() == 2);
        assertEquals("Thanks, heading there", TestEvents.rowText(posts, 1, R.id.textContentUser));
        Map<?, ?> stored = (Map<?, ?>) value("Discussions/" + mMe.eventId);
        // Each of the two posts is one entry under the event's Discussions node.
        assertEquals(2, stored.size());

        TestEvents.row(posts, 0).performClick();
        // Tapping another attendee's post starts the public profile with their id, passed as a
        // String extra.
        Intent profile = TestUsers.started(board);
        assertEquals(PublicProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(String.valueOf(mOther.profileId), profile.getStringExtra("profile_id"));
        // A profile opened from the board hides the message button, unlike the one opened in
        // newMessageFromAnAttendeesProfileStartsAChat.
        assertFalse(TestUsers.shown(Robolectric.buildActivity(PublicProfileActivity.class, profile).setup().get(),
                R.id.btn_message));
    }

    @Test
    public void deletingAConversationTakesItOffTheChatList() {
        // The message is sent before login, so the chat already exists when the list first loads.
        TestAttendees.send(mOther, mMe.profileId, "Lunch at one?", true);
        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, mMe.email, TestUsers.PASSWORD);
        RecyclerView list = chatList(home, "Lunch at one?");
        TestEvents.row(list, 0).findViewById(R.id.iv_menu).performClick();
        // The row menu opens as a popup window whose content is a ListView; its first two items
        // are checked by their text.
        ListView menu = (ListView) shadowOf(home.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(Arrays.asList("View profile", "Delete conversation"),
                Arrays.asList(menu.getAdapter().getItem(0).toString(), menu.getAdapter().getItem(1).toString()));
        // Item 1 is "Delete conversation". The confirmation dialog's positive button then performs
        // the delete.
        shadowOf(menu).performItemClick(1);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.await(() -> list.getAdapter().getItemCount() == 0);
        // Deleting removes mMe's whole chat node, not just the list row.
        assertNull(value(chats(mMe, mOther)));
    }

    /** Companies message the attendee from their events' attendee pages; the chat list names each company. */
    @Test
    public void messagesFromTwoCompaniesShowTheirNamesInTheChatList() {
        messageFromCompany("Kite Expo");
        messageFromCompany("Loom Fair");
        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, mMe.email, TestUsers.PASSWORD);
        RecyclerView list = chatList(home, "Hello from Kite Expo");
        // chatList only checks the first row. This await then requires both company names among
        // the senders, in any order.
        TestApp.await(() -> TestEvents.rows(list, R.id.tv_sender).containsAll(Arrays.asList("Kite Expo", "Loom Fair")));
    }

    /** The company (logged in from the app's start) messages mMe, checked in to its event, from the event's delegates. */
    private void messageFromCompany(String company) {
        // Each call signs up its own corporate account and event. The two companies therefore
        // differ in sender profile and name.
        String email = TestUsers.signUp(Accounts.CORPORATE, TestUsers.newMobile(), true, "Rao", company);
        String session = TestEvents.session(email, Accounts.CORPORATE);
        // A fresh mobile number makes each event name unique, so TestDesk.dashboard opens this
        // call's event.
        String name = company + " " + TestUsers.newMobile();
        int event = TestEvents.event(session, name, "Goa", 1, 1, 0, true);
        int ticket = TestEventPages.ticket(session, event, "Pass", 0, 10);
        // Registering and then accepting checks mMe in, which makes mMe a delegate of the event
        // and a receiver the company may message.
        TestCheckIns.accept(session, event, TestCheckIns.register(session, event, ticket, mMe.email));
        EventDashboardActivity dashboard = TestDesk.dashboard(email, name);
        click(dashboard, R.id.tv_speaker);
        AttendeesActivity attendees = TestCompany.next(dashboard, AttendeesActivity.class);
        RecyclerView delegates = TestOrganiserPages.page(attendees, DelegatesFragment.class, R.id.rv_delegates);
        // Waits for the delegate rows. mMe is the only registrant, so row 0 is mMe.
        TestEvents.rows(delegates, R.id.tv_name);
        TestEvents.row(delegates, 0).findViewById(R.id.btn_message).performClick();
        NewMessageActivity message = TestCompany.next(attendees, NewMessageActivity.class);
        // The receiver field fills asynchronously with mMe's name; sending before that would have
        // no receiver.
        TestApp.await(() -> mMe.name().equals(text(message, R.id.atv_message_to)));
        type(message, R.id.et_message, "Hello from " + company);
        click(message, R.id.btn_send_message);
        // Waits until the server records exactly one message from this company's profile to mMe,
        // so the next call or the login starts after it.
        TestApp.await(() -> TestApp.server().area(Messages.class).count(TestUsers.profileId(email), mMe.profileId) == 1);
    }

    /** A speaker not checked in to the event is no receiver: sending from the attendee pages sends nothing. */
    @Test
    public void messageToASpeakerNotCheckedInIsNotSent() {
        String email = TestUsers.signUp(Accounts.CORPORATE, TestUsers.newMobile(), true, "Rao", "Kite Expo");
        String session = TestEvents.session(email, Accounts.CORPORATE);
        String name = "Kite Expo " + TestUsers.newMobile();
        // The speaker is added to the event but never registered or checked in, so no profile
        // backs the receiver.
        TestEvents.speaker(session, TestEvents.event(session, name, "Goa", 1, 1, 0, true), "Vikram", "Rao", "Tide");
        EventDashboardActivity dashboard = TestDesk.dashboard(email, name);
        click(dashboard, R.id.tv_speaker);
        AttendeesActivity attendees = TestCompany.next(dashboard, AttendeesActivity.class);
        ((ViewPager) attendees.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView speakers = TestOrganiserPages.page(attendees, SpeakersFragment.class, R.id.rv_speakers);
        assertEquals(Collections.singletonList("Vikram Rao"), TestEvents.rows(speakers, R.id.tv_name));
        TestEvents.row(speakers, 0).findViewById(R.id.btn_message).performClick();
        NewMessageActivity message = TestCompany.next(attendees, NewMessageActivity.class);
        AutoCompleteTextView to = message.findViewById(R.id.atv_message_to);
        // The receiver suggestions load asynchronously. Waiting for the adapter makes sure the
        // send happens with them in place.
        TestApp.await(() -> to.getAdapter() != null);
        type(message, R.id.et_message, "Your talk is at ten");
        click(message, R.id.btn_send_message);
        // After the send the receiver field is empty, no popup appears and no "Users/null" node is
        // written, so nothing was sent without a receiver profile.
        assertEquals("", to.getText().toString());
        assertNull(TestUsers.popup());
        assertNull(value("Users/null"));
    }

    /** Of two delegates of one name, the one picked as receiver is the one messaged. */
    @Test
    public void messageToOneOfTwoNamesakesReachesThePickedOne() {
        String email = TestUsers.signUp(Accounts.CORPORATE, TestUsers.newMobile(), true, "Rao", "Kite Expo");
        String session = TestEvents.session(email, Accounts.CORPORATE);
        String name = "Kite Expo " + TestUsers.newMobile();
        int event = TestEvents.event(session, name, "Goa", 1, 1, 0, true);
        int ticket = TestEventPages.ticket(session, event, "Pass", 0, 10);
        // mOther is checked in. Below, a second individual with the surname "Nair" is checked in
        // too, giving two delegates whose name both match "Asha".
        TestCheckIns.accept(session, event, TestCheckIns.register(session, event, ticket, mOther.email));
        String namesake = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true, "Nair", "Loom Works");
        TestCheckIns.accept(session, event, TestCheckIns.register(session, event, ticket, namesake));
        EventDashboardActivity dashboard = TestDesk.dashboard(email, name);
        click(dashboard, R.id.tv_speaker);
        AttendeesActivity attendees = TestCompany.next(dashboard, AttendeesActivity.class);
        RecyclerView delegates = TestOrganiserPages.page(attendees, DelegatesFragment.class, R.id.rv_delegates);
        TestEvents.rows(delegates, R.id.tv_name);
        // Row 1 is tapped, and the await then expects its name, "Asha Nair", in the receiver
        // field.
        TestEvents.row(delegates, 1).findViewById(R.id.btn_message).performClick();
        NewMessageActivity message = TestCompany.next(attendees, NewMessageActivity.class);
        AutoCompleteTextView to = message.findViewById(R.id.atv_message_to);
        TestApp.await(() -> "Asha Nair".equals(to.getText().toString()));
        // Retyping "Asha" makes the suggestion list offer both namesakes, 2 entries. Picking from
        // that list, not the typed text, decides the receiver.
        type(message, R.id.atv_message_to, "Asha");
        TestApp.await(() -> to.getAdapter().getCount() == 2);
        to.showDropDown();
        ListView names = (ListView) shadowOf(message.getApplication()).getLatestPopupWindow().getContentView();
        // The item view for position 0 is built through the adapter and clicked, as a user's tap
        // on the first suggestion.
        names.performItemClick(names.getAdapter().getView(0, null, names), 0, 0);
        type(message, R.id.et_message, "Your badge is ready");
        click(message, R.id.btn_send_message);
        TestApp.await(() -> TestApp.server().area(Messages.class).count(TestUsers.profileId(email), mOther.profileId) == 1);
        // The message reached mOther, the picked entry, and none reached the namesake with the
        // same name.
        assertEquals(0, TestApp.server().area(Messages.class).count(TestUsers.profileId(email), TestUsers.profileId(namesake)));
    }

    /** Who may message whom: attendees of one event start a chat, and either goes on with it. */
    @Test
    public void serverTakesMessagesBetweenAttendeesOfAnEventAndInTheirChats() {
        Attendee stranger = TestAttendees.stranger(mMe.eventId, "Bose");
        // Each line checks one rule in order. Messaging oneself is refused, and a stranger outside
        // the event may not message an attendee. mMe cannot start a chat without naming the event.
        // mOther starts one naming it. mMe may then reply without the event, since the chat now
        // exists.
        assertEquals("You cannot send Message to yourself.", message(mMe, mMe, true));
        assertEquals("Only the attendees of this event can message each other", message(stranger, mMe, true));
        assertEquals("Start a chat with an attendee of an event that you both attend", message(mMe, mOther, false));
        assertEquals("Message sent", message(mOther, mMe, true));
        assertEquals("Message sent", message(mMe, mOther, false));
        // Only the two accepted messages are counted; the three refused ones add nothing.
        assertEquals(2, sent(mOther, mMe));
    }

    /**
     * Posts a personal message as from, using from's token. With naming false the eventId property
     * is sent empty, so the server must rely on an existing chat. Returns the server's "message"
     * text, whether it reports success or an error.
     */
    private static String message(Attendee from, Attendee to, boolean naming) {
        JsonObject request = new JsonObject();
        request.addProperty("receiverProfileId", String.valueOf(to.profileId));
        request.addProperty("eventId", naming ? String.valueOf(to.eventId) : "");
        return TestEvents.call("POST", "api/message/personal/send", from.token, request).get("message").getAsString();
    }
}
