/*
 * The tags of the stand-in server: the list of tags (seeded; a new name that an organiser gives an
 * event joins it), each event's tags (kept with the event in Events), and what an individual
 * follows: the industries (the Catalog's) and the tags of the events that the individual holds a
 * ticket for (Tickets). A tag goes out in the shape of the app's TagsDetails (tagId, name), an
 * industry as well.
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Tags {

    private final List<String> mTags = new ArrayList<>(Arrays.asList("Artificial intelligence", "Cloud computing",
            "Startups", "Digital marketing", "Renewable energy", "Medical devices"));

    public Tags(final StubServer server) {
        server.route("GET", "individual/tag", call -> {
            server.area(Accounts.class).user(call);
            return tags(allIds());
        });
        server.route("GET", "api/tag/all", call -> {
            server.area(Accounts.class).user(call);
            String search = String.valueOf(call.query.getOrDefault("search", "")).toLowerCase();
            Events events = server.area(Events.class);
            for (int id = 1; events.event(id) != null; id++) {
                ids(events.event(id)); // the names that organisers gave their events join the list
            }
            Set<Integer> found = new LinkedHashSet<>();
            for (int id : allIds()) {
                if (mTags.get(id - 1).toLowerCase().contains(search)) {
                    found.add(id);
                }
            }
            return reply(true, null, tags(found));
        });
        server.route("GET", "individual/usertags/{id}", call -> {
            Accounts.User user = server.area(Accounts.class).user(call);
            if (user.id != call.pathInt("id")) {
                throw new StubServer.Refusal(403, "Not your tags");
            }
            Set<Integer> followed = new LinkedHashSet<>();
            Events events = server.area(Events.class);
            for (int id = 1; events.event(id) != null; id++) {
                if (server.area(Tickets.class).registration(id, user) != null) {
                    followed.addAll(ids(events.event(id)));
                }
            }
            return tags(followed);
        });
        server.route("GET", "events/industry/{id}", call -> {
            server.area(Accounts.class).user(call);
            List<Map<String, Object>> industries = new ArrayList<>();
            Catalog catalog = server.area(Catalog.class);
            for (int id = 1; catalog.industry(id) != null; id++) {
                industries.add(object("tagId", id, "name", catalog.industry(id)));
            }
            return industries;
        });
        server.route("GET", "api/event/{eventId}/tags",
                call -> reply(true, null, object("tags", tags(ids(server.area(Events.class).visible(call))))));
        server.route("POST", "api/event/{eventId}/tag", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            Set<Integer> tags = new LinkedHashSet<>();
            for (JsonElement tag : new JsonParser().parse(call.rawBody).getAsJsonArray()) {
                tags.add(id(tag.getAsJsonObject().get("name").getAsString().trim()));
            }
            event.tags = new ArrayList<>();
            for (int id : tags) {
                event.tags.add(object("name", mTags.get(id - 1)));
            }
            return reply(true, "Tags of the event are saved", null);
        });
    }

    /** The id of the tag of this name; a name new to the list joins it. */
    private int id(String name) {
        if (!mTags.contains(name)) {
            mTags.add(name);
        }
        return mTags.indexOf(name) + 1;
    }

    /** The ids of the event's tags, which Events keeps by name (as a new event's request gives them). */
    private List<Integer> ids(Events.Event event) {
        List<Integer> ids = new ArrayList<>();
        for (Object tag : event.tags) {
            ids.add(id(String.valueOf(((Map<?, ?>) tag).get("name"))));
        }
        return ids;
    }

    private List<Integer> allIds() {
        List<Integer> ids = new ArrayList<>();
        for (int id = 1; id <= mTags.size(); id++) {
            ids.add(id);
        }
        return ids;
    }

    private List<Map<String, Object>> tags(Iterable<Integer> ids) {
        List<Map<String, Object>> tags = new ArrayList<>();
        for (int id : ids) {
            tags.add(object("tagId", id, "name", mTags.get(id - 1)));
        }
        return tags;
    }
}
