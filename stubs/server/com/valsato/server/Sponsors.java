/*
 * The sponsors of the stand-in server: an event's organiser adds sponsor levels to it (the app's
 * AddSponsorLevelRequest, e.g. Gold) and adds or changes sponsors at a level (its
 * AddSponsorRequest; websiteURL and the contact person's name, email and phone are read back as
 * website, cpName, cpEmail and cpPhone), and everyone signed in reads the event's levels, each with
 * its sponsors (the app's SponsorData and SponsorDataDetail).
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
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

        Sponsor(int id) {
            this.id = id;
        }
    }

    private final StubServer mServer;
    private final List<Level> mLevels = new ArrayList<>();
    private final List<Sponsor> mSponsors = new ArrayList<>();

    public Sponsors(final StubServer server) {
        mServer = server;
        server.route("POST", "api/event/{eventId}/sponsorLevel", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            String name = text(call.body(), "name");
            if (name == null) {
                return reply(false, "The level needs a name", null);
            }
            for (Level level : mLevels) {
                if (level.eventId == event.id && level.name.equalsIgnoreCase(name)) {
                    return reply(false, "The event already has the level " + level.name, null);
                }
            }
            Level level = new Level(mLevels.size() + 1, event.id);
            level.name = name;
            mLevels.add(level);
            return reply(true, "Sponsor level added", levels(event.id));
        });
        server.route("POST", "api/event/{eventId}/sponsor", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            JsonObject body = call.body();
            boolean updating = body.has("isUpdating") && body.get("isUpdating").getAsBoolean();
            Sponsor sponsor = updating ? sponsor(number(text(body, "id"))) : new Sponsor(mSponsors.size() + 1);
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
                mSponsors.add(sponsor);
                return reply(true, "Sponsor added", sponsor.id);
            }
            return reply(true, "Sponsor updated", sponsor.id);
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
                "industryName", mServer.area(Catalog.class).industry(industry), "image", null,
                "cpName", text(detail, "contactPersonName"), "cpEmail", text(detail, "contactPersonEmail"),
                "cpPhone", text(detail, "contactPersonPhone"));
    }

    private Level level(int id) {
        return id >= 1 && id <= mLevels.size() ? mLevels.get(id - 1) : null;
    }

    private Sponsor sponsor(int id) {
        return id >= 1 && id <= mSponsors.size() ? mSponsors.get(id - 1) : null;
    }

    private static int number(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? null : value.getAsString();
    }
}
