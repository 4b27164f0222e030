/*
 * The personal messages of the stand-in server. A message's text travels through the Firebase
 * database; the server is told of each message that a user sends (the app's SendMessageRequest)
 * and keeps how many each pair of users sent each other. A user starts a chat with someone
 * registered for the same event, or an event's organiser with someone registered for it (the event
 * is named, as the app's attendee screens do) and goes on with a chat that either of the two
 * started (no event named, as the app's chat screen does).
 */
package com.valsato.server;

import static com.valsato.server.StubServer.reply;
import static com.valsato.server.StubServer.text;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class Messages {

    private final Map<String, Integer> mCounts = new HashMap<>();

    public Messages(final StubServer server) {
        server.route("POST", "api/message/personal/send", call -> {
            Accounts.User sender = server.area(Accounts.class).user(call);
            JsonObject body = call.body();
            String receiverId = text(body, "receiverProfileId");
            String eventId = text(body, "eventId");
            Accounts.User receiver = null;
            for (Accounts.User user : server.area(Accounts.class).users()) {
                receiver = String.valueOf(user.profileId).equals(receiverId) ? user : receiver;
            }
            Tickets tickets = server.area(Tickets.class);
            int event = eventId != null && eventId.matches("\\d+") ? Integer.parseInt(eventId) : 0;
            Events.Event organised = server.area(Events.class).event(event);
            if (receiver == null) {
                return reply(false, "No such user", null);
            } else if (receiver == sender) {
                return reply(false, "You cannot send Message to yourself.", null);
            } else if (eventId != null
                    && (tickets.registration(event, sender) == null && (organised == null || organised.owner != sender)
                    || tickets.registration(event, receiver) == null)) {
                return reply(false, "Only the attendees of this event can message each other", null);
            } else if (eventId == null && count(sender.profileId, receiver.profileId) == 0) {
                return reply(false, "Start a chat with an attendee of an event that you both attend", null);
            }
            mCounts.merge(key(sender.profileId, receiver.profileId), 1, Integer::sum);
            return reply(true, "Message sent", null);
        });
    }

    /** How many messages the two users (by profile id) sent each other. */
    public int count(int profileId, int otherProfileId) {
        return mCounts.getOrDefault(key(profileId, otherProfileId), 0);
    }

    private static String key(int profileId, int otherProfileId) {
        return Math.min(profileId, otherProfileId) + "_" + Math.max(profileId, otherProfileId);
    }
}
