/*
 * The exhibitors of the stand-in server: an event's organiser adds an exhibitor to it or changes
 * one (the app's AddExhibitorRequest), and everyone signed in reads an event's exhibitors and one
 * exhibitor (the app's ExhibitorsDetails; the request's hall, passes, product, websiteURL and name
 * are read back as hallName, noOfPasses, products, website and firstName and company).
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Exhibitors {

    /** An exhibitor at an event, as its organiser gave it. */
    private static class Exhibitor {
        final int id;
        final int eventId;
        JsonObject detail;

        Exhibitor(int id, int eventId) {
            this.id = id;
            this.eventId = eventId;
        }
    }

    private final StubServer mServer;
    private final List<Exhibitor> mExhibitors = new ArrayList<>();

    public Exhibitors(final StubServer server) {
        mServer = server;
        server.route("POST", "api/event/{eventId}/exhibitor", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            JsonObject body = call.body();
            String id = text(body, "id");
            Exhibitor exhibitor = id == null ? new Exhibitor(mExhibitors.size() + 1, event.id)
                    : exhibitor(Integer.parseInt(id));
            if (exhibitor == null || exhibitor.eventId != event.id) {
                throw new StubServer.Refusal(404, "No such exhibitor");
            } else if (text(body, "name") == null) {
                return reply(false, "The exhibitor needs a name", null);
            }
            exhibitor.detail = body;
            if (id == null) {
                mExhibitors.add(exhibitor);
                return reply(true, "Exhibitor added", exhibitor.id);
            }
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
        server.route("GET", "api/exhibitor/{exhibitorId}", call -> {
            server.area(Accounts.class).user(call);
            Exhibitor exhibitor = exhibitor(call.pathInt("exhibitorId"));
            if (exhibitor == null) {
                throw new StubServer.Refusal(404, "No such exhibitor");
            }
            return reply(true, null, Collections.singletonList(details(exhibitor)));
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
                "userProfilePic", null);
    }

    private Exhibitor exhibitor(int id) {
        return id >= 1 && id <= mExhibitors.size() ? mExhibitors.get(id - 1) : null;
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? null : value.getAsString();
    }
}
