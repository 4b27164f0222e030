package com.valsato;

import android.content.Intent;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scottyab.aescrypt.AESCrypt;
import com.valsato.common.fcm.MyFirebaseMessagingService;
import com.valsato.common.firebase.FirebaseChatHelper;
import com.valsato.common.fragment.PublicProfileActivity;
import com.valsato.common.fragment.model.Message;
import com.valsato.common.network.models.response.DelegateDetails;
import com.valsato.server.Accounts;
import com.valsato.server.Tickets;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * People who meet at an event, for the tests of business cards and messages: individuals signed
 * up and registered for an event at its desk through the server's routes, an attendee's profile
 * opened as the event's attendees list opens it, the push that tells a phone that its event is
 * live, and what another attendee's phone writes into the Firebase database when it chats.
 */
public final class TestAttendees {

    /** The key that the app's chat screens encrypt and decrypt messages with. */
    public static final String CHAT_KEY = "YOUR_AES_PASSWORD";

    /** An individual registered for an event, with the session and the ids that the server gave. */
    public static final class Attendee {
        public final int eventId;
        public final String email;
        public final String lastName;
        public final String company;
        public String token;
        public int profileId;
        public int registrantId;

        Attendee(int eventId, String email, String lastName, String company) {
            this.eventId = eventId;
            this.email = email;
            this.lastName = lastName;
            this.company = company;
        }

        public String name() {
            return "Asha " + lastName;
        }
    }

    private TestAttendees() {
    }

    /**
     * A published event of a new company, on from today, with a free ticket, and new individuals
     * (given as last name, company, last name, company, ...) registered for it at the desk, in that
     * order, whose check-ins the desk accepted.
     */
    public static Attendee[] event(String name, String... people) {
        String company = TestEvents.company();
        int event = TestEvents.event(company, name + " " + TestUsers.newMobile(), "Goa", 1, 1, 0, true);
        int ticket = TestEventPages.ticket(company, event, "Pass", 0, 10);
        Attendee[] attendees = new Attendee[people.length / 2];
        for (int i = 0; i < attendees.length; i++) {
            String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true, people[2 * i],
                    people[2 * i + 1]);
            TestCheckIns.accept(company, event, TestCheckIns.register(company, event, ticket, email));
            attendees[i] = account(event, email, people[2 * i], people[2 * i + 1]);
        }
        return attendees;
    }

    /** An individual signed up (not registered for the event), as an Attendee of it. */
    public static Attendee stranger(int eventId, String lastName) {
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true, lastName, "Solo Works");
        return account(eventId, email, lastName, "Solo Works");
    }

    private static Attendee account(int eventId, String email, String lastName, String company) {
        Attendee attendee = new Attendee(eventId, email, lastName, company);
        JsonObject login = new JsonObject();
        login.addProperty("userName", email);
        login.addProperty("password", TestUsers.PASSWORD);
        login.addProperty("userType", Accounts.INDIVIDUAL);
        JsonObject data = TestEvents.call("POST", "login", null, login).getAsJsonObject("data");
        attendee.token = data.get("providerSessionToken").getAsString();
        attendee.profileId = data.get("profileId").getAsInt();
        for (Accounts.User user : TestApp.server().area(Accounts.class).users()) {
            Tickets.Registration registration = email.equals(user.email)
                    ? TestApp.server().area(Tickets.class).registration(eventId, user) : null;
            attendee.registrantId = registration != null ? registration.id : attendee.registrantId;
        }
        return attendee;
    }

    /** Sends the sender's card to the attendee through the server's route, as the attendee screens do. */
    public static JsonObject exchange(Attendee sender, Attendee to) {
        return TestEvents.call("POST", "api/event/" + to.eventId + "/registrant/" + to.registrantId
                + "/businessCard/send", sender.token, null);
    }

    /**
     * The push that the server sends when the event that the user checked in to goes live; the app
     * keeps the event as the checked-in one (the check-in and live event tests reach it through the
     * check-in).
     */
    public static void live(int eventId) {
        Map<String, String> data = new HashMap<>();
        data.put("notification_action", "3");
        data.put("event_id", String.valueOf(eventId));
        data.put("title", "Event live");
        data.put("body", "Your event is live");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data, null));
    }

    /**
     * The attendee's public profile, opened as the event's attendees list (DelegatesFragment)
     * opens it: with FROM 501 and the attendee's row (a DelegateDetails) of that list's route
     * (registrants/checkedIn), where only a checked-in attendee is.
     */
    public static PublicProfileActivity profile(Attendee attendee) {
        JsonObject row = null;
        for (JsonElement each : TestEvents.call("GET", "api/event/" + attendee.eventId + "/registrants/checkedIn",
                attendee.token, null).getAsJsonArray("data")) {
            row = each.getAsJsonObject().get("id").getAsInt() == attendee.registrantId ? each.getAsJsonObject() : row;
        }
        if (row == null) {
            throw new AssertionError(attendee.name() + " is not in the checked-in list");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicProfileActivity.class)
                .putExtra("FROM", 501).putExtra("data", new Gson().fromJson(row, DelegateDetails.class))
                .putExtra("profile_id", String.valueOf(attendee.profileId));
        return Robolectric.buildActivity(PublicProfileActivity.class, intent).setup().get();
    }

    /**
     * The attendee's phone sends a chat message to the user of this profile id: it keeps its user
     * under Users/ (as its sign-in does), sends through the app's FirebaseChatHelper and tells the
     * server, naming the event when it starts the chat from the attendees (as NewMessageActivity).
     */
    public static void send(Attendee from, int toProfileId, String text, boolean startsChat) {
        Map<String, Object> user = new HashMap<>();
        user.put("name", from.name());
        FirebaseDatabase.getInstance(null).getReference().child("Users").child(String.valueOf(from.profileId))
                .updateChildren(user);
        Message message = new Message();
        message.setData(text);
        message.setEventId(startsChat ? String.valueOf(from.eventId) : "");
        message.setSender(from.name());
        message.setSenderId(String.valueOf(from.profileId));
        message.setReceiverId(String.valueOf(toProfileId));
        FirebaseChatHelper.getInstance().sendMessage(message);
        JsonObject request = new JsonObject();
        request.addProperty("receiverProfileId", String.valueOf(toProfileId));
        request.addProperty("eventId", startsChat ? String.valueOf(from.eventId) : "");
        TestEvents.call("POST", "api/message/personal/send", from.token, request);
    }

    /** The attendee's phone posts on the event's discussion board, as its DiscussionActivity does. */
    public static void post(Attendee from, String text) {
        Message message = new Message();
        try {
            message.setData(AESCrypt.encrypt(CHAT_KEY, text));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        message.setSender(from.name());
        message.setSenderId(String.valueOf(from.profileId));
        FirebaseDatabase.getInstance(null).getReference().child("Discussions").child(String.valueOf(from.eventId))
                .push().setValue(message);
    }

    /** The value at this path of the Firebase database, as a phone reads it (null when none). */
    public static Object value(String path) {
        final Object[] value = new Object[1];
        final boolean[] read = new boolean[1];
        FirebaseDatabase.getInstance(null).getReference().child(path).addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        value[0] = snapshot.getValue();
                        read[0] = true;
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        TestApp.await(() -> read[0]);
        return value[0];
    }

    /** The text of a message as stored, decrypted with the chat key. */
    public static String decrypt(Object stored) {
        try {
            return AESCrypt.decrypt(CHAT_KEY, String.valueOf(stored));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
