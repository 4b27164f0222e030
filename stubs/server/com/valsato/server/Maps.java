/*
 * The map of the stand-in server: the published events in a state that have not ended by a day
 * (the app's NearByEventRequest, the day as the screens show it, "dd MMM yyyy"), each where it
 * takes place (the app's NearByEventsResponse).
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class Maps {

    public Maps(final StubServer server) {
        server.route("POST", "events/nearbyEvents", call -> {
            server.area(Accounts.class).user(call);
            JsonObject body = call.body();
            long day = new SimpleDateFormat("dd MMM yyyy").parse(body.get("currentDate").getAsString()).getTime();
            String state = body.get("state").getAsString();
            List<Object> events = new ArrayList<>();
            Events all = server.area(Events.class);
            for (int id = 1; all.event(id) != null; id++) {
                Events.Event event = all.event(id);
                if (event.published && state.equalsIgnoreCase(event.text("state")) && event.time(false) >= day
                        && event.text("latitude") != null && event.text("longitude") != null) {
                    String address = event.text("address") != null ? event.text("address")
                            : event.text("city") + ", " + event.text("state") + ", " + event.text("country");
                    events.add(object("latitude", Double.valueOf(event.text("latitude")),
                            "longitude", Double.valueOf(event.text("longitude")), "address", address));
                }
            }
            return events;
        });
    }
}
