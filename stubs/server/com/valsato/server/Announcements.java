/*
 * The announcements of the stand-in server: an event's organiser sends an announcement (the app's
 * CorporateAnnouncementRequest: its message) and everyone who may see the event reads its
 * announcements, the latest first (the app's Announcement).
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class Announcements {

    private final List<Object> mAnnouncements = new ArrayList<>();
    private final List<Integer> mEventIds = new ArrayList<>();

    public Announcements(final StubServer server) {
        server.route("POST", "api/event/{eventId}/announcement", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            JsonElement message = call.body().get("message");
            if (message == null || message.isJsonNull() || message.getAsString().trim().isEmpty()) {
                return reply(false, "The announcement needs a message", null);
            }
            mAnnouncements.add(object("id", mAnnouncements.size() + 1, "message", message.getAsString(),
                    "createdAt", System.currentTimeMillis(), "audienceAttendee", true, "audienceSpeaker", true,
                    "audienceExhibitor", true));
            mEventIds.add(event.id);
            return reply(true, "Announcement sent", null);
        });
        server.route("GET", "api/event/{eventId}/announcements", call -> {
            Events.Event event = server.area(Events.class).visible(call);
            List<Object> announcements = new ArrayList<>();
            for (int i = mAnnouncements.size() - 1; i >= 0; i--) {
                if (mEventIds.get(i) == event.id) {
                    announcements.add(mAnnouncements.get(i));
                }
            }
            return reply(true, null, announcements);
        });
    }
}
