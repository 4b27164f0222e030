/*
 * The events that individuals submit to the stand-in server (the app's SubmitEventRequest): each
 * kept with its contributor and the status "Submitted", for the service to create or reject,
 * listed as the contributor's contributed events (the app's ContributedResponse, the event type and
 * industry by name) and counted on the contributor's dashboard. A submission without a name or
 * dates, or that ends before it starts, is refused.
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SubmittedEvents {

    private final List<JsonObject> mEvents = new ArrayList<>();

    public SubmittedEvents(final StubServer server) {
        server.route("POST", "events/report", call -> {
            Accounts.User user = server.area(Accounts.class).user(call);
            JsonObject event = call.body();
            String start = text(event, "startDate");
            String end = text(event, "endDate");
            if (event.get("userId").getAsInt() != user.id) {
                throw new StubServer.Refusal(403, "An event is submitted by its contributor");
            } else if (text(event, "name") == null || start == null || end == null) {
                throw new StubServer.Refusal(400, "An event needs a name, a start and an end");
            } else if (end.compareTo(start) < 0) {
                throw new StubServer.Refusal(400, "The event cannot end before it starts");
            }
            event.addProperty("id", mEvents.size() + 1);
            event.addProperty("status", "Submitted");
            mEvents.add(event);
            return reply(true, "Event submitted", event.get("id").getAsInt());
        });
        server.route("GET", "individual/{id}/events", call -> {
            Accounts.User user = server.area(Accounts.class).user(call);
            if (user.id != call.pathInt("id") || !"1".equals(call.query.get("contributed"))) {
                throw new StubServer.Refusal(403, "Only your own contributed events are listed");
            }
            List<Map<String, Object>> contributed = new ArrayList<>();
            for (JsonObject event : mEvents) {
                if (event.get("userId").getAsInt() == user.id) {
                    contributed.add(object("name", text(event, "name"), "city", text(event, "city"),
                            "country", text(event, "country"), "startDatetime", text(event, "startDate"),
                            "bannerImg", "", "eventType", Catalog.name(server.area(Catalog.class).eventTypes(),
                                    text(event, "eventType")),
                            "industry", Catalog.name(server.area(Catalog.class).industries(), text(event, "industry")),
                            "status", text(event, "status")));
                }
            }
            return contributed;
        });
        server.area(Dashboards.class).count("contributed_count", user -> {
            int count = 0;
            for (JsonObject event : mEvents) {
                count += event.get("userId").getAsInt() == user.id ? 1 : 0;
            }
            return count;
        });
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() || value.getAsString().trim().isEmpty() ? null : value.getAsString();
    }
}
