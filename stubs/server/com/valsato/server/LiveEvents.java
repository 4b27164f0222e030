/*
 * The live events of the stand-in server: the organiser posts announcements to its event, to the
 * audience it picks (the app's CorporateAnnouncementRequest) and its delegates and organiser read
 * them, the latest first (the app's Announcement); the event's details tell which day of the event
 * it is and its latest announcement (day() and latest()); and a user live at an event finds the
 * other users whose check-in there was accepted, all or by name (the app's UserData).
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LiveEvents {

    private final StubServer mServer;
    private final List<Map<String, Object>> mAnnouncements = new ArrayList<>();

    public LiveEvents(final StubServer server) {
        mServer = server;
        server.route("POST", "api/event/{eventId}/announcement", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            String message = call.body().has("message") ? call.body().get("message").getAsString().trim() : "";
            if (message.isEmpty()) {
                return reply(false, "Write the announcement", null);
            }
            mAnnouncements.add(0, object("id", mAnnouncements.size() + 1, "eventId", event.id, "message", message,
                    "createdAt", System.currentTimeMillis(), "audienceSpeaker", audience(call, "audienceSpeaker"),
                    "audienceAttendee", audience(call, "audienceAttendee"),
                    "audienceExhibitor", audience(call, "audienceExhibitor")));
            return reply(true, "Announcement sent", null);
        });
        server.route("GET", "api/event/{eventId}/announcements", call -> {
            Events.Event event = attended(call);
            List<Map<String, Object>> announcements = new ArrayList<>();
            for (Map<String, Object> announcement : mAnnouncements) {
                if (announcement.get("eventId").equals(event.id)) {
                    announcements.add(announcement);
                }
            }
            return reply(true, null, announcements);
        });
        server.route("GET", "api/event/{eventId}/user/checkedIn", call -> reply(true, null, live(call, "")));
        server.route("GET", "api/event/{eventId}/findUser/checkedIn", call -> {
            List<Object> found = live(call, call.query.containsKey("search") ? call.query.get("search") : "");
            return reply(true, found.isEmpty() ? "No one of that name is at the event" : null, found);
        });
    }

    /** Whether the announcement is sent to this audience (audienceSpeaker, audienceAttendee, audienceExhibitor). */
    private static boolean audience(StubServer.Call call, String key) {
        return call.body().has(key) && call.body().get(key).getAsBoolean();
    }

    /** The day of the event that today is (1 its first day), 0 when it is not on today. */
    public int day(Events.Event event) {
        LocalDate today = LocalDate.now();
        LocalDate first = Instant.ofEpochMilli(event.time(true)).atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate last = Instant.ofEpochMilli(event.time(false)).atZone(ZoneId.systemDefault()).toLocalDate();
        return today.isBefore(first) || today.isAfter(last) ? 0 : (int) ChronoUnit.DAYS.between(first, today) + 1;
    }

    /** The event's latest announcement, null when there is none. */
    public Map<String, Object> latest(int eventId) {
        for (Map<String, Object> announcement : mAnnouncements) {
            if (announcement.get("eventId").equals(eventId)) {
                return announcement;
            }
        }
        return null;
    }

    /** The event of the call, for its organiser or a user registered for it; refuses anyone else. */
    private Events.Event attended(StubServer.Call call) {
        Accounts.User user = mServer.area(Accounts.class).user(call);
        Events.Event event = mServer.area(Events.class).event(call.pathInt("eventId"));
        if (event == null || event.owner != user && mServer.area(Tickets.class).registration(event.id, user) == null) {
            throw new StubServer.Refusal(403, "Only the event's delegates follow it live");
        }
        return event;
    }

    /** The other users checked in to the event whose names contain the text, ignoring case. */
    private List<Object> live(StubServer.Call call, String text) {
        Accounts.User me = mServer.area(Accounts.class).user(call);
        Events.Event event = attended(call);
        List<Object> found = new ArrayList<>();
        for (Tickets.Registration registration : mServer.area(Tickets.class).registrants(event.id)) {
            Accounts.User user = registration.user;
            String name = registration.firstName + " " + registration.lastName;
            if (user != null && user != me && mServer.area(CheckIns.class).attended(user).contains(event.id)
                    && name.toLowerCase().contains(text.trim().toLowerCase())) {
                found.add(object("id", registration.id, "userProfileId", user.profileId,
                        "firstName", registration.firstName, "lastName", registration.lastName,
                        "designation", registration.designation != null ? registration.designation : user.designation,
                        "company", registration.company != null ? registration.company : user.company,
                        "emailId", registration.email, "city", user.city, "country", user.country));
            }
        }
        return found;
    }
}
