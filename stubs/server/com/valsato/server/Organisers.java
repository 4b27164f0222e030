/*
 * The organisers of the stand-in server: everyone signed in reads the organiser of an event (the
 * app's OrganizerDetails: the company that runs it, as the event names it, and its account's
 * contact, with the company's published events counted and the upcoming ones listed), and writes
 * to the organiser of an event (the app's ContactOrganizerRequest), which the server keeps as the
 * organiser's messages.
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;
import static com.valsato.server.StubServer.text;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Organisers {

    /** A message written to the organiser of an event. */
    public static class Message {
        public final int eventId;
        public final Accounts.User from;
        public final Accounts.User to;
        public final String subject;
        public final String message;

        Message(int eventId, Accounts.User from, Accounts.User to, String subject, String message) {
            this.eventId = eventId;
            this.from = from;
            this.to = to;
            this.subject = subject;
            this.message = message;
        }
    }

    private final StubServer mServer;
    private final List<Message> mMessages = new ArrayList<>();

    public Organisers(final StubServer server) {
        mServer = server;
        server.route("GET", "api/event/{eventId}/organiser", call -> {
            Events.Event event = server.area(Events.class).visible(call);
            Accounts.User owner = event.owner;
            List<Events.Event> published = published(owner);
            List<Object> upcoming = upcoming(owner);
            int past = published.size() - upcoming.size();
            return reply(true, null, contact(event, object("company", or(text(event.organiser, "company"),
                    owner.company), "industryName", server.area(Catalog.class).industry(owner.industry),
                    "website", or(text(event.organiser, "websiteUrl"), owner.website), "city", owner.city,
                    "country", owner.country, "userProfilePic", null,
                    "allEventCount", published.size(), "pastEventCount", past, "upcoming", upcoming)));
        });
        server.route("POST", "api/event/{eventId}/contact", call -> {
            Accounts.User user = server.area(Accounts.class).user(call);
            Events.Event event = server.area(Events.class).visible(call);
            JsonObject body = call.body();
            if (text(body, "message") == null) {
                return reply(false, "Write a message", null);
            }
            mMessages.add(new Message(event.id, user, event.owner, text(body, "subject"), text(body, "message")));
            return reply(true, "Your message has been sent to the organiser", null);
        });
    }

    /** The messages written to this user as an organiser, the oldest first. */
    public List<Message> messages(Accounts.User organiser) {
        List<Message> messages = new ArrayList<>();
        for (Message message : mMessages) {
            if (message.to == organiser) {
                messages.add(message);
            }
        }
        return messages;
    }

    /** The organiser given, with the event's contact person: as the event names it, or the organiser's account. */
    public Map<String, Object> contact(Events.Event event, Map<String, Object> organiser) {
        organiser.put("contactPersonName", or(text(event.organiser, "contactPersonName"), event.owner.firstName));
        organiser.put("contactPersonEmail", or(text(event.organiser, "contactPersonEmail"),
                or(event.owner.contactPersonEmail, event.owner.email)));
        organiser.put("contactPersonPhone", event.owner.mobileNo);
        return organiser;
    }

    /** The organiser's published events, the earliest first. */
    public List<Events.Event> published(Accounts.User owner) {
        List<Events.Event> published = new ArrayList<>();
        Events events = mServer.area(Events.class);
        for (int id = 1; events.event(id) != null; id++) {
            if (events.event(id).owner == owner && events.event(id).published) {
                published.add(events.event(id));
            }
        }
        published.sort(Comparator.comparingLong(each -> each.time(true)));
        return published;
    }

    /** The organiser's published events not over yet, the earliest first, in the shape of the app's UpcomingEvents. */
    public List<Object> upcoming(Accounts.User owner) {
        List<Object> upcoming = new ArrayList<>();
        for (Events.Event each : published(owner)) {
            if (each.time(false) >= System.currentTimeMillis()) {
                upcoming.add(object("name", each.text("name"), "city", each.text("city"),
                        "startDate", each.time(true), "endDate", each.time(false)));
            }
        }
        return upcoming;
    }

    private static String or(String given, String otherwise) {
        return given != null ? given : otherwise;
    }
}
