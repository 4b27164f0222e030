/*
 * The tags of the stand-in server's events, searched by name (the app's TagAPI, while a company
 * tags the event it creates): each tag that an event has, once, whose name holds the search.
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class EventTags {

    public EventTags(final StubServer server) {
        server.route("GET", "api/tag/all", call -> {
            server.area(Accounts.class).user(call);
            String search = call.query.containsKey("search") ? call.query.get("search").toLowerCase() : "";
            Map<String, Object> found = new LinkedHashMap<>();
            Events events = server.area(Events.class);
            for (int id = 1; events.event(id) != null; id++) {
                for (Object tag : events.event(id).tags) {
                    String name = String.valueOf(((Map<?, ?>) tag).get("name"));
                    if (name.toLowerCase().contains(search)) {
                        found.putIfAbsent(name.toLowerCase(), object("name", name));
                    }
                }
            }
            return reply(true, null, new ArrayList<>(found.values()));
        });
    }
}
