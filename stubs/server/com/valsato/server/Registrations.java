/*
 * The events that companies create on the stand-in server, as far as an individual's event
 * updates and an event's tags need them: the event (name, place, dates and tags, from the app's
 * CreateEventRequest), its tickets (AddTicketRequest), the individuals that its organiser
 * registers on the spot (SpotRegisterRequest) and, for an individual, the tickets held, in the
 * shape of the app's MyTicketsResponse. Dates go out as timestamps in text.
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Registrations {

    /** An event and what belongs to it. */
    public static class Event {
        final int id;
        final int organiser;
        final JsonObject detail;
        public final List<Integer> tags = new ArrayList<>();
        final List<JsonObject> tickets = new ArrayList<>();
        /** The registered individuals' user ids, each with the id of the ticket. */
        final Map<Integer, Integer> registrants = new LinkedHashMap<>();

        Event(int id, int organiser, JsonObject detail) {
            this.id = id;
            this.organiser = organiser;
            this.detail = detail;
        }
    }

    private final StubServer mServer;
    private final Map<Integer, Event> mEvents = new LinkedHashMap<>();
    private int mNextEventId = 1001;
    private int mNextTicketId = 1;

    public Registrations(StubServer server) {
        mServer = server;
        server.route("POST", "api/event", call -> {
            Accounts.User user = server.area(Accounts.class).user(call);
            JsonObject detail = call.body().getAsJsonObject("eventDetail");
            if (user.userType != Accounts.CORPORATE) {
                throw new StubServer.Refusal(403, "Only a company creates events");
            } else if (detail == null || text(detail, "name") == null || millis(detail, "start") == null) {
                return reply(false, "An event needs a name and a start date", null);
            }
            Event event = new Event(mNextEventId++, user.id, detail);
            mEvents.put(event.id, event);
            return reply(true, "Event created", event.id);
        });
        server.route("POST", "api/event/{eventId}/ticket", call -> {
            JsonObject ticket = call.body();
            if (text(ticket, "name") == null) {
                return reply(false, "Ticket name cannot be empty", null);
            }
            ticket.addProperty("id", mNextTicketId++);
            ownEvent(call).tickets.add(ticket);
            return reply(true, "Ticket added", null);
        });
        server.route("GET", "api/event/{eventId}/tickets", call -> reply(true, null, ownEvent(call).tickets));
        server.route("POST", "api/event/{eventId}/spotRegister", call -> {
            Event event = ownEvent(call);
            JsonObject body = call.body();
            Accounts.User user = server.area(Accounts.class).byProfileId(body.get("profileId").getAsInt());
            if (user == null || user.userType != Accounts.INDIVIDUAL) {
                return reply(false, "No such individual", null);
            } else if (ticket(event, body.get("ticket").getAsInt()) == null) {
                return reply(false, "No such ticket", null);
            } else if (event.registrants.containsKey(user.id)) {
                return reply(false, "Already registered", null);
            }
            event.registrants.put(user.id, body.get("ticket").getAsInt());
            return reply(true, "Registered", null);
        });
        server.route("GET", "individual/{id}/tickets", call -> {
            Accounts.User user = server.area(Accounts.class).user(call);
            if (user.id != call.pathInt("id")) {
                throw new StubServer.Refusal(403, "Not your tickets");
            }
            List<Map<String, Object>> tickets = new ArrayList<>();
            for (Event event : eventsOf(user)) {
                JsonObject ticket = ticket(event, event.registrants.get(user.id));
                tickets.add(object("ticketId", ticket.get("id").getAsInt(), "ticketName", text(ticket, "name"),
                        "ticketAmount", text(ticket, "amount"), "color", text(ticket, "color"),
                        "eventName", text(event.detail, "name"), "city", text(event.detail, "city"),
                        "startDatetime", String.valueOf(millis(event.detail, "start")),
                        "endDatetime", String.valueOf(millis(event.detail, "end")), "bannerImg", null));
            }
            return tickets;
        });
    }

    /** The event of this id, or null. */
    public Event event(int id) {
        return mEvents.get(id);
    }

    /** The event of the call's eventId, when the signed-in user organises it; else refuses the call. */
    public Event ownEvent(StubServer.Call call) {
        Accounts.User user = mServer.area(Accounts.class).user(call);
        Event event = mEvents.get(call.pathInt("eventId"));
        if (event == null) {
            throw new StubServer.Refusal(404, "No such event");
        } else if (event.organiser != user.id) {
            throw new StubServer.Refusal(403, "Not your event");
        }
        return event;
    }

    /** The events that the user is registered at. */
    public List<Event> eventsOf(Accounts.User user) {
        List<Event> events = new ArrayList<>();
        for (Event event : mEvents.values()) {
            if (event.registrants.containsKey(user.id)) {
                events.add(event);
            }
        }
        return events;
    }

    private static JsonObject ticket(Event event, int id) {
        for (JsonObject ticket : event.tickets) {
            if (ticket.get("id").getAsInt() == id) {
                return ticket;
            }
        }
        return null;
    }

    /** The event's start or end ("yyyy-MM-dd" date and "HH:mm:ss" time) in milliseconds, or null. */
    private static Long millis(JsonObject detail, String which) {
        String time = text(detail, which + "Time");
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text(detail, which + "Date") + " "
                    + (time != null ? time : "00:00:00")).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? null : value.getAsString();
    }
}
