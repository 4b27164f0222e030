/*
 * The sponsors of the stand-in server: an event's organiser adds and renames sponsor levels (the
 * app's AddSponsorLevelRequest, e.g. Gold), searches the sponsors known, adds, changes or deletes
 * sponsors at a level and gives them images (its
 * AddSponsorRequest; websiteURL and the contact person's name, email and phone are read back as
 * website, cpName, cpEmail and cpPhone), and everyone signed in reads the event's levels, each with
 * its sponsors (the app's SponsorData and SponsorDataDetail).
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;
import static com.valsato.server.StubServer.text;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Sponsors {

    /** A sponsor level of an event. */
    private static class Level {
        final int id;
        final int eventId;
        String name;

        Level(int id, int eventId) {
            this.id = id;
            this.eventId = eventId;
        }
    }

    /** A sponsor at a level of an event, as its organiser gave it. */
    private static class Sponsor {
        final int id;
        Level level;
        JsonObject detail;
        String image;

        Sponsor(int id) {
            this.id = id;
        }
    }

    private final StubServer mServer;
    private final List<Level> mLevels = new ArrayList<>();
    private final List<Sponsor> mSponsors = new ArrayList<>();
    private int mNextSponsorId = 1;

    public Sponsors(final StubServer server) {
        mServer = server;
        server.route("POST", "api/event/{eventId}/sponsorLevel", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            String refused = refused(event, null, text(call.body(), "name"));
            if (refused != null) {
                return reply(false, refused, null);
            }
            Level level = new Level(mLevels.size() + 1, event.id);
            level.name = text(call.body(), "name");
            mLevels.add(level);
            return reply(true, "Sponsor level added", levels(event.id));
        });
        server.route("PUT", "api/event/{eventId}/sponsorLevel/{eventSponsorLevelId}", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            Level level = level(call.pathInt("eventSponsorLevelId"));
            if (level == null || level.eventId != event.id) {
                throw new StubServer.Refusal(404, "No such sponsor level");
            }
            String refused = refused(event, level, text(call.body(), "name"));
            if (refused != null) {
                return reply(false, refused, null);
            }
            level.name = text(call.body(), "name");
            return reply(true, "Sponsor level updated", levels(event.id));
        });
        server.route("POST", "api/event/{eventId}/sponsor", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            JsonObject body = call.body();
            boolean updating = body.has("isUpdating") && body.get("isUpdating").getAsBoolean();
            Sponsor sponsor = updating ? sponsor(number(text(body, "id"))) : new Sponsor(mNextSponsorId);
            Level level = level(number(text(body, "sponsorLevel")));
            if (sponsor == null || updating && sponsor.level.eventId != event.id) {
                throw new StubServer.Refusal(404, "No such sponsor");
            } else if (text(body, "name") == null) {
                return reply(false, "The sponsor needs a name", null);
            } else if (level == null || level.eventId != event.id) {
                return reply(false, "Choose one of the event's sponsor levels", null);
            }
            sponsor.level = level;
            sponsor.detail = body;
            if (!updating) {
                mNextSponsorId++;
                mSponsors.add(sponsor);
                return reply(true, "Sponsor added", sponsor.id);
            }
            return reply(true, "Sponsor updated", sponsor.id);
        });
        server.route("DELETE", "api/event/eventSponsor/{eventSponsorId}", call -> {
            mSponsors.remove(owned(call));
            return reply(true, "Sponsor deleted", null);
        });
        server.route("POST", "api/event/{eventId}/images/eventSponsor/{eventSponsorId}", call -> {
            Sponsor sponsor = owned(call);
            Events.Event event = server.area(Events.class).owned(call);
            String path = sponsor.level.eventId != event.id ? null
                    : server.area(EventImages.class).keep(event, "eventSponsor", sponsor.id, call);
            if (path == null) {
                return reply(false, "Please choose an image", null);
            }
            sponsor.image = path;
            return reply(true, "Image uploaded", path);
        });
        // The search of the sponsors known (any event's) by name, for the organiser who adds one
        // (SponsorAPI; the app's SponsorAutoDetails), the latest of each name.
        server.route("GET", "api/sponsor/all", call -> {
            server.area(Accounts.class).user(call);
            String search = String.valueOf(call.query.get("search")).toLowerCase();
            Map<String, Object> found = new LinkedHashMap<>();
            for (Sponsor sponsor : mSponsors) {
                JsonObject detail = sponsor.detail;
                if (text(detail, "name").toLowerCase().contains(search)) {
                    found.put(text(detail, "name").toLowerCase(), object("sponsorId", sponsor.id,
                            "firstName", text(detail, "name"), "lastName", null, "sponsorUserProfilePic", sponsor.image,
                            "website", text(detail, "websiteURL"), "country", text(detail, "country"),
                            "state", text(detail, "state"), "city", text(detail, "city"),
                            "contactPersonName", text(detail, "contactPersonName"),
                            "contactPersonEmail", text(detail, "contactPersonEmail"),
                            "contactPersonPhone", text(detail, "contactPersonPhone")));
                }
            }
            return reply(true, null, new ArrayList<>(found.values()));
        });
        server.route("GET", "api/event/{eventId}/sponsors", call ->
                reply(true, null, levels(server.area(Events.class).visible(call).id)));
    }

    /** The event's sponsors as its details show them (the app's EventInfoSponsor). */
    public List<Object> onEvent(int eventId) {
        List<Object> sponsors = new ArrayList<>();
        for (Sponsor sponsor : mSponsors) {
            if (sponsor.level.eventId == eventId) {
                sponsors.add(object("name", text(sponsor.detail, "name"), "image", null));
            }
        }
        return sponsors;
    }

    /** The event's levels in the order added, each with its sponsors (the app's SponsorData). */
    private List<Object> levels(int eventId) {
        List<Object> levels = new ArrayList<>();
        for (Level level : mLevels) {
            if (level.eventId == eventId) {
                List<Object> sponsors = new ArrayList<>();
                for (Sponsor sponsor : mSponsors) {
                    if (sponsor.level == level) {
                        sponsors.add(details(sponsor));
                    }
                }
                levels.add(object("id", level.id, "name", level.name, "eventSponsor", sponsors));
            }
        }
        return levels;
    }

    /** The sponsor in the shape of the app's SponsorDataDetail. */
    private Map<String, Object> details(Sponsor sponsor) {
        JsonObject detail = sponsor.detail;
        int industry = number(text(detail, "industry"));
        return object("id", sponsor.id, "name", text(detail, "name"), "website", text(detail, "websiteURL"),
                "city", text(detail, "city"), "state", text(detail, "state"), "country", text(detail, "country"),
                "industryName", mServer.area(Catalog.class).industry(industry), "image", sponsor.image,
                "cpName", text(detail, "contactPersonName"), "cpEmail", text(detail, "contactPersonEmail"),
                "cpPhone", text(detail, "contactPersonPhone"));
    }

    /** Why the level can't take this name at the event (none, or another level's), or null. */
    private String refused(Events.Event event, Level renamed, String name) {
        if (name == null) {
            return "The level needs a name";
        }
        for (Level level : mLevels) {
            if (level.eventId == event.id && level != renamed && level.name.equalsIgnoreCase(name)) {
                return "The event already has the level " + level.name;
            }
        }
        return null;
    }

    /** The sponsor that the call names, at an event of the signed-in user. */
    private Sponsor owned(StubServer.Call call) {
        Accounts.User user = mServer.area(Accounts.class).user(call);
        Sponsor sponsor = sponsor(call.pathInt("eventSponsorId"));
        if (sponsor == null || mServer.area(Events.class).event(sponsor.level.eventId).owner != user) {
            throw new StubServer.Refusal(404, "No such sponsor at an event of yours");
        }
        return sponsor;
    }

    private Level level(int id) {
        return id >= 1 && id <= mLevels.size() ? mLevels.get(id - 1) : null;
    }

    private Sponsor sponsor(int id) {
        for (Sponsor sponsor : mSponsors) {
            if (sponsor.id == id) {
                return sponsor;
            }
        }
        return null;
    }

    private static int number(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
