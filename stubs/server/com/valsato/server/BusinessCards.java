/*
 * The business cards of the stand-in server: a person registered for an event sends a card to
 * another registrant of it who has an account; the receiver accepts or rejects it, stars it and
 * keeps a note on it. A user reads the cards received (accepted or pending) and sent, in the shape
 * of the app's BusinessCard, a received card in detail (its BusinessCardDetail), and searches the
 * cards of a list ("all": the accepted ones, as the app's all-cards list; or "pending") by the
 * sender's name or company (its BusinessCardSearchRequest). The dashboard counts them.
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public class BusinessCards {

    public static final int PENDING = 1;
    public static final int ACCEPTED = 2;
    public static final int REJECTED = 3;
    private static final String[] STATUS = {null, "Pending", "Accepted", "Rejected"};

    /** A card that a user sent to another at an event. */
    public static class Card {
        public final int id;
        public final Events.Event event;
        public final Accounts.User sender;
        public final Accounts.User receiver;
        public int status = PENDING;
        public boolean starred;
        public String note;

        Card(int id, Events.Event event, Accounts.User sender, Accounts.User receiver) {
            this.id = id;
            this.event = event;
            this.sender = sender;
            this.receiver = receiver;
        }
    }

    private final List<Card> mCards = new ArrayList<>();

    public BusinessCards(final StubServer server) {
        server.route("POST", "api/event/{eventId}/registrant/{registrantId}/businessCard/send", call -> {
            Accounts.User sender = server.area(Accounts.class).user(call);
            Events.Event event = server.area(Events.class).event(call.pathInt("eventId"));
            Tickets tickets = server.area(Tickets.class);
            if (event == null) {
                throw new StubServer.Refusal(404, "No such event");
            }
            Tickets.Registration registrant = null;
            for (Tickets.Registration registration : tickets.registrants(event.id)) {
                registrant = registration.id == call.pathInt("registrantId") ? registration : registrant;
            }
            if (registrant == null) {
                return reply(false, "No such attendee at this event", null);
            } else if (tickets.registration(event.id, sender) == null) {
                return reply(false, "Only the attendees of this event can exchange business cards", null);
            } else if (registrant.user == null) {
                return reply(false, registrant.firstName + " has no account to receive a business card", null);
            } else if (registrant.user == sender) {
                return reply(false, "You cannot send a business card to yourself", null);
            }
            for (Card card : mCards) {
                if (card.sender == sender && card.receiver == registrant.user && card.status != REJECTED) {
                    return reply(false, registrant.user.firstName + " already has your business card", null);
                }
            }
            mCards.add(new Card(mCards.size() + 1, event, sender, registrant.user));
            return reply(true, "Business card sent to " + registrant.user.firstName, null);
        });
        server.route("GET", "api/user/businessCards/received/accepted", call -> list(server, call,
                card -> card.status == ACCEPTED, true));
        server.route("GET", "api/user/businessCards/received/pending", call -> list(server, call,
                card -> card.status == PENDING, true));
        server.route("GET", "api/user/businessCards/sent", call -> list(server, call, card -> true, false));
        server.route("GET", "api/user/businessCard/{id}", call -> {
            Card card = received(server, call);
            Accounts.User sender = card.sender;
            return reply(true, null, object("senderUserProfileId", sender.profileId,
                    "senderFirstName", sender.firstName, "senderLastName", sender.lastName,
                    "senderDesignation", sender.designation, "senderCompany", sender.company,
                    "senderMobileNo", sender.mobileNo, "sender_email_id", sender.email, "senderUserProfilePic", null,
                    "eventName", card.event.text("name"), "eventStartDate", card.event.text("startDate"),
                    "eventState", card.event.text("state"), "eventCountry", card.event.text("country"),
                    "note", card.note));
        });
        server.route("PUT", "api/user/businessCard/{id}/accept", call -> answer(received(server, call), ACCEPTED));
        server.route("PUT", "api/user/businessCard/{id}/reject", call -> answer(received(server, call), REJECTED));
        server.route("PUT", "api/user/businessCard/{id}/star", call -> {
            Card card = received(server, call);
            card.starred = !card.starred;
            return reply(true, card.starred ? "Starred" : "Unstarred", null);
        });
        server.route("PUT", "api/user/businessCard/{id}", call -> {
            JsonElement note = call.body().get("note");
            received(server, call).note = note == null || note.isJsonNull() ? null : note.getAsString();
            return reply(true, "Note saved", null);
        });
        server.route("POST", "individual/businesscard/search", call -> {
            Accounts.User user = server.area(Accounts.class).user(call);
            JsonObject body = call.body();
            String status = text(body, "status");
            Pattern name = like(text(body, "searchName"));
            List<Object> found = new ArrayList<>();
            for (Card card : mCards) {
                Accounts.User sender = card.sender;
                if (card.receiver == user && card.status == ("pending".equalsIgnoreCase(status) ? PENDING : ACCEPTED)
                        && (!"1".equals(text(body, "starred")) || card.starred)
                        && (!"1".equals(text(body, "note")) || card.note != null && !card.note.isEmpty())
                        && (matches(name, sender.firstName) || matches(name, sender.lastName)
                        || matches(name, sender.firstName + " " + sender.lastName) || matches(name, sender.company))) {
                    found.add(card(card));
                }
            }
            List<Object> replies = new ArrayList<>();
            if (!found.isEmpty()) {
                replies.add(object("success", true, "message", null, "data", found, "total", found.size()));
            }
            return replies;
        });
        Dashboards dashboards = server.area(Dashboards.class);
        dashboards.count("allBusinessCardCount",
                user -> count(card -> card.receiver == user && card.status == ACCEPTED));
        dashboards.count("pendingBusinessCardCount",
                user -> count(card -> card.receiver == user && card.status == PENDING));
        dashboards.count("sentBusinessCardCount", user -> count(card -> card.sender == user));
        dashboards.count("staredBusinessCardCount", user -> count(card -> card.receiver == user && card.starred));
    }

    /** The cards that the user received (or else sent) and that pass the test, as a BusinessCardResponse. */
    private Object list(StubServer server, StubServer.Call call, Predicate<Card> test, boolean received) {
        Accounts.User user = server.area(Accounts.class).user(call);
        List<Object> cards = new ArrayList<>();
        for (Card card : mCards) {
            if ((received ? card.receiver : card.sender) == user && test.test(card)) {
                cards.add(card(card));
            }
        }
        return object("success", true, "message", null, "data", cards, "total", cards.size());
    }

    /** The card named by the call's id, which the signed-in user must have received. */
    private Card received(StubServer server, StubServer.Call call) {
        Accounts.User user = server.area(Accounts.class).user(call);
        int id = call.pathInt("id");
        Card card = id >= 1 && id <= mCards.size() ? mCards.get(id - 1) : null;
        if (card == null || card.receiver != user) {
            throw new StubServer.Refusal(404, "No such business card");
        }
        return card;
    }

    private static Object answer(Card card, int status) {
        if (card.status != PENDING) {
            return reply(false, "This business card is already " + STATUS[card.status].toLowerCase(), null);
        }
        card.status = status;
        return reply(true, "Business card " + STATUS[status].toLowerCase(), null);
    }

    private int count(Predicate<Card> test) {
        int count = 0;
        for (Card card : mCards) {
            count += test.test(card) ? 1 : 0;
        }
        return count;
    }

    /** The card as the app's BusinessCard holds it. */
    private static Map<String, Object> card(Card card) {
        Accounts.User sender = card.sender;
        Accounts.User receiver = card.receiver;
        return object("id", card.id, "note", card.note, "statusTypeId", card.status, "status", STATUS[card.status],
                "senderUserId", sender.id, "senderUserProfileId", sender.profileId,
                "senderFirstName", sender.firstName, "senderLastName", sender.lastName,
                "sender_email_id", sender.email, "senderMobileNo", sender.mobileNo, "senderUserProfilePic", null,
                "senderDesignation", sender.designation, "senderCompany", sender.company,
                "receiverUserId", receiver.id, "receiverUserProfileId", receiver.profileId,
                "receiverFirstName", receiver.firstName, "receiverLastName", receiver.lastName,
                "receiver_email_id", receiver.email, "receiverMobileNo", receiver.mobileNo,
                "receiverUserProfilePic", null, "receiverDesignation", receiver.designation,
                "receiverCompany", receiver.company, "stared", card.starred, "deleted", false);
    }

    /** An SQL LIKE pattern ("%" any text, "_" one character) as a case-blind regular expression. */
    private static Pattern like(String pattern) {
        StringBuilder regex = new StringBuilder();
        for (String part : (pattern == null ? "%" : pattern).split("(?=[%_])|(?<=[%_])")) {
            regex.append(part.equals("%") ? ".*" : part.equals("_") ? "." : Pattern.quote(part));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE);
    }

    private static boolean matches(Pattern pattern, String text) {
        return text != null && pattern.matcher(text).matches();
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
