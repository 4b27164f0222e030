/*
 * The events of the stand-in server: a company creates an event (the app's CreateEventRequest),
 * changes it and publishes or unpublishes it, and reads its own events and how many; everyone
 * signed in reads the published events that have not ended,
 * a page at a time, searched by name or filtered by event type, industry, organiser and state, in
 * the shape of the app's EventListResponse, and an event's details in the shape of its
 * EventDetailsResponse; a user follows and unfollows an event.
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;
import static com.valsato.server.StubServer.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Events {

    /** An event: its details as its organiser gave them, and who follows it. */
    public static class Event {
        public final int id;
        public final Accounts.User owner;
        public JsonObject detail = new JsonObject();
        public JsonObject organiser = new JsonObject();
        public List<Object> tags = new ArrayList<>();
        public int industry;
        public boolean published;
        public final Set<Integer> followers = new LinkedHashSet<>();

        Event(int id, Accounts.User owner) {
            this.id = id;
            this.owner = owner;
        }

        public String text(String key) {
            JsonElement value = detail.get(key);
            return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? null : value.getAsString();
        }

        /** The start (or end) day and time of the event, in milliseconds. */
        public long time(boolean start) {
            String day = text(start ? "startDate" : "endDate");
            String time = text(start ? "startTime" : "endTime");
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(day + " " + (time != null ? time : "00:00:00"))
                        .getTime();
            } catch (ParseException e) {
                return 0;
            }
        }
    }

    private final StubServer mServer;
    private final List<Event> mEvents = new ArrayList<>();

    public Events(final StubServer server) {
        mServer = server;
        server.route("POST", "api/event", call -> {
            Accounts.User user = server.area(Accounts.class).user(call);
            JsonObject body = call.body();
            if (!body.has("eventDetail") || text(body.getAsJsonObject("eventDetail"), "name") == null) {
                return reply(false, "The event needs a name", null);
            }
            Event event = new Event(mEvents.size() + 1, user);
            change(event, body);
            mEvents.add(event);
            return reply(true, "Event created", event.id);
        });
        server.route("PUT", "api/event/{eventId}", call -> {
            change(owned(call), call.body());
            return reply(true, "Event updated", null);
        });
        server.route("PUT", "api/event/{eventId}/publish", call -> {
            Event event = owned(call);
            event.published = !event.published;
            return reply(true, event.published ? "Event published" : "Event unpublished", null);
        });
        server.route("PUT", "api/event/{eventId}/follow", call -> {
            int user = server.area(Accounts.class).user(call).id;
            Event event = event(call.pathInt("eventId"));
            if (event == null || !event.published) {
                throw new StubServer.Refusal(404, "No such event");
            }
            boolean followed = event.followers.add(user) || !event.followers.remove(user);
            return reply(true, followed ? "You follow this event" : "You no longer follow this event", null);
        });
        server.route("GET", "api/event/{eventId}/full", call -> {
            Accounts.User user = server.area(Accounts.class).user(call);
            Event event = event(call.pathInt("eventId"));
            if (event == null || !event.published && event.owner != user) {
                throw new StubServer.Refusal(404, "No such event");
            }
            return reply(true, null, details(event));
        });
        server.route("GET", "api/event/all", call -> {
            Accounts.User user = server.area(Accounts.class).user(call);
            String search = call.query.containsKey("search") ? call.query.get("search").toLowerCase() : "";
            List<Event> found = new ArrayList<>();
            for (Event event : upcoming()) {
                if (event.text("name").toLowerCase().contains(search)) {
                    found.add(event);
                }
            }
            int page = Integer.parseInt(call.query.get("page"));
            int size = Integer.parseInt(call.query.get("size"));
            return list(user, found.subList(Math.min(page * size, found.size()),
                    Math.min((page + 1) * size, found.size())), found.size(), page);
        });
        server.route("GET", "api/event/filter/prerequisites", call -> {
            server.area(Accounts.class).user(call);
            Catalog catalog = server.area(Catalog.class);
            Map<Integer, Object> organisers = new LinkedHashMap<>();
            Set<String> states = new LinkedHashSet<>();
            for (Event event : upcoming()) {
                organisers.put(event.owner.id, object("id", event.owner.id, "name", event.owner.company));
                if (event.text("state") != null) {
                    states.add(event.text("state"));
                }
            }
            List<Object> cities = new ArrayList<>();
            for (String state : states) {
                cities.add(object("state", state));
            }
            return reply(true, null, object("eventTypes", catalog.eventTypes(), "organiser",
                    new ArrayList<>(organisers.values()), "city", cities, "industry", catalog.industries()));
        });
        server.route("GET", "api/event/filter", call -> {
            Accounts.User user = server.area(Accounts.class).user(call);
            List<Event> found = new ArrayList<>();
            for (Event event : upcoming()) {
                if (matches(call, "eventType", String.valueOf(event.detail.get("eventType")))
                        && matches(call, "industry", String.valueOf(event.industry))
                        && matches(call, "organiser", String.valueOf(event.owner.id))
                        && matches(call, "city", event.text("state"))) {
                    found.add(event);
                }
            }
            return list(user, found, found.size(), 0);
        });
        ownEvents(server);
        server.area(Dashboards.class).count("followedEventCount", user -> {
            int count = 0;
            for (Event event : mEvents) {
                count += event.followers.contains(user.id) ? 1 : 0;
            }
            return count;
        });
    }

    /**
     * The company's own events (the corporate dashboard and "My events"): how many it created, and
     * all of them, published or not, as upcoming (soonest first) and past (latest first).
     */
    private void ownEvents(StubServer server) {
        server.route("GET", "api/event/self/all", call -> {
            Accounts.User user = server.area(Accounts.class).user(call);
            List<Event> own = new ArrayList<>();
            for (Event event : mEvents) {
                if (event.owner == user) {
                    own.add(event);
                }
            }
            own.sort(Comparator.comparingLong(event -> event.time(true)));
            List<Object> upcoming = new ArrayList<>();
            List<Object> past = new ArrayList<>();
            for (Event event : own) {
                if (event.time(false) >= System.currentTimeMillis()) {
                    upcoming.add(listItem(event, user));
                } else {
                    past.add(0, listItem(event, user));
                }
            }
            return object("upcoming", upcoming, "past", past);
        });
        server.area(Dashboards.class).count("eventsAsCreatorCount", user -> {
            int count = 0;
            for (Event event : mEvents) {
                count += event.owner == user ? 1 : 0;
            }
            return count;
        });
    }

    /** The event of this id, or null when there is none. */
    public Event event(int id) {
        return id >= 1 && id <= mEvents.size() ? mEvents.get(id - 1) : null;
    }

    /** The event named by the call's eventId, which the signed-in user must have created. */
    public Event owned(StubServer.Call call) {
        Accounts.User user = mServer.area(Accounts.class).user(call);
        Event event = event(call.pathInt("eventId"));
        if (event == null || event.owner != user) {
            throw new StubServer.Refusal(404, "No such event of yours");
        }
        return event;
    }

    /** The event named by the call's eventId, which the signed-in user may see: published, or the user's own. */
    public Event visible(StubServer.Call call) {
        Accounts.User user = mServer.area(Accounts.class).user(call);
        Event event = event(call.pathInt("eventId"));
        if (event == null || !event.published && event.owner != user) {
            throw new StubServer.Refusal(404, "No such event");
        }
        return event;
    }

    /** The event as a list shows it to the user (the app's EventListResponse). */
    public Map<String, Object> listItem(Event event, Accounts.User user) {
        return object("id", event.id, "name", event.text("name"),
                "industry", mServer.area(Catalog.class).industry(event.industry), "city", event.text("city"),
                "state", event.text("state"), "country", event.text("country"), "startDate", event.time(true),
                "endDate", event.time(false), "innerImage", event.text("innerImage"),
                "bannerImage", event.text("bannerImage"), "followed", event.followers.contains(user.id),
                "isPublished", event.published);
    }

    /** Takes what the organiser gave: the details given, the organiser, tags and industry. */
    private static void change(Event event, JsonObject body) {
        if (body.has("eventDetail")) {
            for (Map.Entry<String, JsonElement> field : body.getAsJsonObject("eventDetail").entrySet()) {
                // The images come through EventImages' uploads: an empty one sent keeps the uploaded one.
                if (!field.getKey().matches("bannerImage|innerImage|logo") || event.text(field.getKey()) == null
                        || text(body.getAsJsonObject("eventDetail"), field.getKey()) != null) {
                    event.detail.add(field.getKey(), field.getValue());
                }
            }
        }
        if (body.has("isOrganiserSelf")) {
            event.detail.add("isOrganiserSelf", body.get("isOrganiserSelf"));
        }
        if (body.has("isEventManagerAssigned")) {
            event.detail.add("isEventManagerAssigned", body.get("isEventManagerAssigned"));
        }
        if (body.has("organiser") && body.get("organiser").isJsonObject()) {
            event.organiser = body.getAsJsonObject("organiser");
        }
        if (body.has("tags") && body.get("tags").isJsonArray()) {
            event.tags = new ArrayList<>();
            for (JsonElement tag : body.getAsJsonArray("tags")) {
                event.tags.add(object("name", text(tag.getAsJsonObject(), "name")));
            }
        }
        if (body.has("industry") && body.get("industry").isJsonArray() && body.getAsJsonArray("industry").size() > 0) {
            event.industry = body.getAsJsonArray("industry").get(0).getAsJsonObject().get("id").getAsInt();
        }
    }

    /** The published events that have not ended, the soonest first. */
    private List<Event> upcoming() {
        List<Event> upcoming = new ArrayList<>();
        for (Event event : mEvents) {
            if (event.published && event.time(false) >= System.currentTimeMillis()) {
                upcoming.add(event);
            }
        }
        upcoming.sort(Comparator.comparingLong(event -> event.time(true)));
        return upcoming;
    }

    /** Whether the value is one of the comma-separated ones of the query key (any, when none given). */
    private static boolean matches(StubServer.Call call, String key, String value) {
        String wanted = call.query.get(key);
        return wanted == null || wanted.isEmpty() || Arrays.asList(wanted.split(",")).contains(value);
    }

    private Map<String, Object> list(Accounts.User user, List<Event> events, int total, int page) {
        List<Object> items = new ArrayList<>();
        for (Event event : events) {
            items.add(listItem(event, user));
        }
        return object("success", true, "message", null, "data", object("events", items), "total", total,
                "page", page);
    }

    /** The event's details, in the shape of the app's EventInfoResponse. */
    private Map<String, Object> details(Event event) {
        Map<String, Object> detail = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> field : event.detail.entrySet()) {
            detail.put(field.getKey(), field.getValue().isJsonNull() ? null : field.getValue().getAsString());
        }
        detail.put("id", event.id);
        detail.put("industry", mServer.area(Catalog.class).industry(event.industry));
        detail.put("industryId", event.industry);
        detail.put("eventTypeId", event.detail.get("eventType"));
        detail.put("privacyTypeId", event.detail.get("privacyType"));
        detail.put("eventGatheringTypeId", event.detail.get("gathering"));
        detail.put("gathering", mServer.area(Catalog.class).gathering(event.text("gathering")));
        detail.put("startDate", event.time(true));
        detail.put("endDate", event.time(false));
        detail.put("latitude", number(event.text("latitude")));
        detail.put("longitude", number(event.text("longitude")));
        detail.put("orgCompany", text(event.organiser, "company"));
        detail.put("orgWebsite", text(event.organiser, "websiteUrl"));
        detail.put("contactPersonName", text(event.organiser, "contactPersonName"));
        detail.put("contactPersonEmail", text(event.organiser, "contactPersonEmail"));
        detail.put("summary", text(event.organiser, "summary"));
        detail.put("followersCount", String.valueOf(event.followers.size()));
        detail.put("isPublished", event.published);
        Speakers speakers = mServer.area(Speakers.class);
        detail.put("speakerCount", String.valueOf(speakers.count(event.id)));
        detail.put("attendeesCount", mServer.area(Tickets.class).registrants(event.id).size());
        detail.put("exhibitorCount", mServer.area(Exhibitors.class).onEvent(event.id).size());
        Accounts.User owner = event.owner;
        LiveEvents live = mServer.area(LiveEvents.class);
        Organisers organisers = mServer.area(Organisers.class);
        int all = organisers.published(owner).size();
        List<Object> upcoming = organisers.upcoming(owner);
        return object("day", live.day(event), "eventDetail", detail,
                "organiser", organisers.contact(event, object("id", owner.id, "company", owner.company,
                        "firstName", owner.firstName, "lastName", owner.lastName, "emailId", owner.email,
                        "mobileNo", owner.mobileNo, "city", owner.city, "state", owner.state, "country", owner.country,
                        "website", owner.website, "industryId", owner.industry,
                        "industryName", mServer.area(Catalog.class).industry(owner.industry),
                        "eventOrganiserUserProfileId", owner.profileId, "allEventCount", all,
                        "pastEventCount", all - upcoming.size(), "upcoming", upcoming)),
                "eventAnnouncement", live.latest(event.id),
                "eventDocuments", mServer.area(Documents.class).list(event.id),
                "key_speakers", speakers.keySpeakers(event.id),
                "sponsors", mServer.area(Sponsors.class).onEvent(event.id),
                "exhibitors", mServer.area(Exhibitors.class).onEvent(event.id), "tags", event.tags);
    }

    private static Double number(String text) {
        return text == null ? null : Double.valueOf(text);
    }
}
