/*
 * The signed-in user's own events on the stand-in server: the events the user registered for (the
 * app's RegisteredEvent and MyRegisteredEvent), follows (its FollowedEvent) and attended (its
 * AttendedEvent, from the accepted check-ins), a search among them by a name pattern (its
 * MyEventSearchRequest: searchName in the form of SQL's LIKE, % for any text and _ for one
 * character, each match a RegisteredResponse), and the user's tickets for an event (its
 * MyEventTicketsResponse).
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class MyEvents {

    private final StubServer mServer;

    public MyEvents(final StubServer server) {
        mServer = server;
        server.route("GET", "api/event/self/registered", call -> reply(true, null, list(call, "registered")));
        server.route("GET", "api/event/self/followed", call -> reply(true, null, list(call, "followed")));
        server.route("GET", "api/event/self/attended", call -> reply(true, null, list(call, "attended")));
        server.route("POST", "individual/myevent/search", call -> {
            JsonObject body = call.body();
            String type = body.has("type") ? body.get("type").getAsString() : "registered";
            Pattern pattern = like(body.has("searchName") ? body.get("searchName").getAsString() : "");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> event : list(call, type)) {
                if (pattern.matcher((String) event.get("name")).matches()) {
                    found.add(event);
                }
            }
            List<Object> replies = new ArrayList<>();
            if (!found.isEmpty()) {
                replies.add(reply(true, null, found));
            }
            return replies;
        });
        server.route("GET", "api/event/{eventId}/registrantTickets", call -> {
            Events.Event event = server.area(Events.class).visible(call);
            Tickets.Registration registration = server.area(Tickets.class)
                    .registration(event.id, server.area(Accounts.class).user(call));
            Map<String, Object> detail = object("id", event.id, "name", event.text("name"),
                    "bannerImage", event.text("bannerImage"), "city", event.text("city"),
                    "state", event.text("state"), "country", event.text("country"), "startDate", event.time(true),
                    "endDate", event.time(false), "startTime", event.text("startTime"),
                    "endTime", event.text("endTime"));
            List<Object> tickets = new ArrayList<>();
            if (registration != null) {
                Tickets.Ticket ticket = registration.ticket;
                tickets.add(object("id", registration.id, "name", ticket.name, "amount", ticket.amount,
                        "currencyName", ticket.ticketType == Tickets.PAID
                                ? server.area(Catalog.class).currency(ticket.currency) : "Free",
                        "color", ticket.color, "eventId", event.id, "eventRegistrantId", registration.id,
                        "eventTicketId", ticket.id, "eventDetail", detail));
            }
            return reply(true, null, object("eventDetail", detail, "ticketDetails", tickets));
        });
    }

    /**
     * The user's events of this kind (registered, followed or attended), the soonest first, each as
     * a list shows it, with the place's position and whether it is on now.
     */
    private List<Map<String, Object>> list(StubServer.Call call, String kind) {
        Accounts.User user = mServer.area(Accounts.class).user(call);
        Events events = mServer.area(Events.class);
        List<Events.Event> mine = new ArrayList<>();
        for (int id = 1; events.event(id) != null; id++) {
            Events.Event event = events.event(id);
            if (kind.equals("registered") ? mServer.area(Tickets.class).registration(id, user) != null
                    : kind.equals("followed") ? event.followers.contains(user.id)
                    : mServer.area(CheckIns.class).attended(user).contains(id)) {
                mine.add(event);
            }
        }
        mine.sort(Comparator.comparingLong(event -> event.time(true)));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Events.Event event : mine) {
            Map<String, Object> item = events.listItem(event, user);
            item.put("latitude", number(event.text("latitude")));
            item.put("longitude", number(event.text("longitude")));
            item.put("isLive", event.time(true) <= System.currentTimeMillis()
                    && System.currentTimeMillis() <= event.time(false));
            items.add(item);
        }
        return items;
    }

    /** The pattern of SQL's LIKE: % any text, _ one character, case ignored. */
    private static Pattern like(String text) {
        StringBuilder regex = new StringBuilder();
        for (String part : text.split("(?=[%_])|(?<=[%_])")) {
            regex.append(part.equals("%") ? ".*" : part.equals("_") ? "." : Pattern.quote(part));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    }

    private static Double number(String text) {
        return text == null ? null : Double.valueOf(text);
    }
}
