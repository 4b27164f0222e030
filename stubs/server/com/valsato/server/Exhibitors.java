/*
 * The exhibitors of the stand-in server: an event's organiser searches the exhibitors known, adds
 * an exhibitor to it, changes or deletes one and gives it an image (the app's AddExhibitorRequest), and everyone signed in reads an event's exhibitors and one
 * exhibitor (the app's ExhibitorsDetails; the request's hall, passes, product, websiteURL and name
 * are read back as hallName, noOfPasses, products, website and firstName and company), and the
 * corporate dashboard counts the events where the company is an exhibitor.
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;
import static com.valsato.server.StubServer.text;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Exhibitors {

    /** An exhibitor at an event, as its organiser gave it (one exhibitor keeps its id at each event). */
    private static class Exhibitor {
        final int id;
        final int eventId;
        JsonObject detail;
        String image;

        Exhibitor(int id, int eventId) {
            this.id = id;
            this.eventId = eventId;
        }
    }

    private final StubServer mServer;
    private final List<Exhibitor> mExhibitors = new ArrayList<>();
    private int mNextExhibitorId = 1;

    public Exhibitors(final StubServer server) {
        mServer = server;
        server.route("POST", "api/event/{eventId}/exhibitor", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            JsonObject body = call.body();
            String id = text(body, "id");
            Exhibitor exhibitor = id == null ? null : exhibitor(event.id, Integer.parseInt(id));
            // An exhibitor of another event, picked in the search, joins this event under its id.
            boolean joining = id != null && exhibitor == null && exhibitor(Integer.parseInt(id)) != null;
            if (id != null && exhibitor == null && !joining) {
                throw new StubServer.Refusal(404, "No such exhibitor");
            } else if (text(body, "name") == null) {
                return reply(false, "The exhibitor needs a name", null);
            } else if (exhibitor == null) {
                exhibitor = new Exhibitor(id == null ? mNextExhibitorId++ : Integer.parseInt(id), event.id);
                exhibitor.detail = body;
                mExhibitors.add(exhibitor);
                return reply(true, "Exhibitor added", exhibitor.id);
            }
            exhibitor.detail = body;
            return reply(true, "Exhibitor updated", exhibitor.id);
        });
        server.route("GET", "api/event/{eventId}/exhibitors", call -> {
            Events.Event event = server.area(Events.class).visible(call);
            List<Object> exhibitors = new ArrayList<>();
            for (Exhibitor exhibitor : mExhibitors) {
                if (exhibitor.eventId == event.id) {
                    exhibitors.add(details(exhibitor));
                }
            }
            return reply(true, null, exhibitors);
        });
        server.route("DELETE", "api/event/{eventId}/exhibitor/{eventExhibitorId}", call -> {
            mExhibitors.remove(owned(server, call));
            return reply(true, "Exhibitor deleted", null);
        });
        server.route("POST", "api/event/{eventId}/images/eventExhibitor/{eventExhibitorId}", call -> {
            Exhibitor exhibitor = owned(server, call);
            String path = server.area(EventImages.class).keep(server.area(Events.class).owned(call), "eventExhibitor",
                    exhibitor.id, call);
            if (path == null) {
                return reply(false, "Please choose an image", null);
            }
            exhibitor.image = path;
            return reply(true, "Image uploaded", path);
        });
        // The search of the exhibitors known (any event's) by name, for the organiser who adds
        // one (ExhibitorAPI), the latest of each name.
        server.route("GET", "api/exhibitor/all", call -> {
            server.area(Accounts.class).user(call);
            String search = String.valueOf(call.query.get("search")).toLowerCase();
            Map<String, Object> found = new LinkedHashMap<>();
            for (Exhibitor exhibitor : mExhibitors) {
                if (text(exhibitor.detail, "name").toLowerCase().contains(search)) {
                    found.put(text(exhibitor.detail, "name").toLowerCase(), details(exhibitor));
                }
            }
            return reply(true, null, new ArrayList<>(found.values()));
        });
        server.route("GET", "api/exhibitor/{exhibitorId}", call -> {
            server.area(Accounts.class).user(call);
            Exhibitor exhibitor = exhibitor(call.pathInt("exhibitorId"));
            if (exhibitor == null) {
                throw new StubServer.Refusal(404, "No such exhibitor");
            }
            return reply(true, null, Collections.singletonList(details(exhibitor)));
        });
        // The corporate dashboard's events where the company exhibits: those with an exhibitor
        // whose contact person's email address is the company's.
        server.area(Dashboards.class).count("eventsAsExhibitorCount", user -> {
            Set<Integer> events = new HashSet<>();
            for (Exhibitor exhibitor : mExhibitors) {
                if (String.valueOf(text(exhibitor.detail, "contactPersonEmail")).equalsIgnoreCase(user.email)) {
                    events.add(exhibitor.eventId);
                }
            }
            return events.size();
        });
    }

    /** The event's exhibitors as its details show them (the app's EventInfoExhibitor). */
    public List<Object> onEvent(int eventId) {
        List<Object> exhibitors = new ArrayList<>();
        for (Exhibitor exhibitor : mExhibitors) {
            if (exhibitor.eventId == eventId) {
                exhibitors.add(object("name", text(exhibitor.detail, "name"), "image", null));
            }
        }
        return exhibitors;
    }

    /** The exhibitor in the shape of the app's ExhibitorsDetails. */
    private Map<String, Object> details(Exhibitor exhibitor) {
        JsonObject detail = exhibitor.detail;
        int industry = detail.has("industry") ? detail.get("industry").getAsInt() : 0;
        return object("id", exhibitor.id, "firstName", text(detail, "name"), "company", text(detail, "name"),
                "website", text(detail, "websiteURL"), "industry", mServer.area(Catalog.class).industry(industry),
                "country", text(detail, "country"), "state", text(detail, "state"), "city", text(detail, "city"),
                "products", text(detail, "product"), "stall", text(detail, "stall"), "hallName", text(detail, "hall"),
                "noOfPasses", detail.has("passes") ? detail.get("passes").getAsInt() : 0,
                "contactPersonName", text(detail, "contactPersonName"),
                "contactPersonEmail", text(detail, "contactPersonEmail"),
                "contactPersonPhone", text(detail, "contactPersonPhone"), "emailId", text(detail, "contactPersonEmail"),
                "userProfilePic", exhibitor.image);
    }

    private Exhibitor exhibitor(int id) {
        for (Exhibitor exhibitor : mExhibitors) {
            if (exhibitor.id == id) {
                return exhibitor;
            }
        }
        return null;
    }

    /** The exhibitor of this id at the event, or null. */
    private Exhibitor exhibitor(int eventId, int id) {
        for (Exhibitor exhibitor : mExhibitors) {
            if (exhibitor.eventId == eventId && exhibitor.id == id) {
                return exhibitor;
            }
        }
        return null;
    }

    /** The exhibitor that the call names, at the signed-in user's event that it names. */
    private Exhibitor owned(StubServer server, StubServer.Call call) {
        Events.Event event = server.area(Events.class).owned(call);
        Exhibitor exhibitor = exhibitor(event.id, call.pathInt("eventExhibitorId"));
        if (exhibitor == null) {
            throw new StubServer.Refusal(404, "No such exhibitor at this event");
        }
        return exhibitor;
    }
}
