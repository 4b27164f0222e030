/*
 * The events of the stand-in server, in the shape of the app's EventListResponse, and the event
 * lists that the home screen reads: the published events, searched by name, a page at a time.
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Events {

    private final List<Map<String, Object>> mEvents = new ArrayList<>();

    public Events(StubServer server) {
        server.route("GET", "api/event/all", call -> {
            String search = call.query.containsKey("search") ? call.query.get("search").toLowerCase() : "";
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> event : mEvents) {
                if (Boolean.TRUE.equals(event.get("isPublished"))
                        && String.valueOf(event.get("name")).toLowerCase().contains(search)) {
                    found.add(event);
                }
            }
            int page = Integer.parseInt(call.query.get("page"));
            int size = Integer.parseInt(call.query.get("size"));
            List<Map<String, Object>> shown = found.subList(Math.min(page * size, found.size()),
                    Math.min((page + 1) * size, found.size()));
            return object("success", true, "message", null, "data", object("events", shown),
                    "total", found.size(), "page", page);
        });
    }
}
