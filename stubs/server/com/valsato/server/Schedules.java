/*
 * The schedules of the stand-in server: an event's organiser adds, changes and deletes the entries
 * of its schedule (the app's ScheduleUpdateRequest: a day of the event, times, topic, venue and
 * the event's speakers who speak), and everyone signed in reads the schedule day by day (the app's
 * ScheduleResponse) and the speakers of an entry (its ViewScheduleDetailResponse).
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;
import static com.valsato.server.StubServer.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Schedules {

    /** An entry of an event's schedule. */
    private static class Entry {
        final int id;
        final int eventId;
        int day;
        String timeFrom;
        String timeTo;
        String description;
        String venue;
        List<Integer> eventSpeakers = new ArrayList<>();

        Entry(int id, int eventId) {
            this.id = id;
            this.eventId = eventId;
        }
    }

    private final List<Entry> mEntries = new ArrayList<>();

    public Schedules(final StubServer server) {
        server.route("PUT", "api/event/{eventId}/subschedule", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            JsonObject body = call.body();
            String id = text(body, "id");
            Entry entry = id == null ? new Entry(mEntries.size() + 1, event.id) : entry(event.id, Integer.parseInt(id));
            int day = body.has("day") ? body.get("day").getAsInt() : 0;
            List<Integer> speakers = new ArrayList<>();
            if (body.has("eventSpeaker") && body.get("eventSpeaker").isJsonArray()) {
                for (JsonElement speaker : body.getAsJsonArray("eventSpeaker")) {
                    speakers.add(speaker.getAsJsonObject().get("id").getAsInt());
                }
            }
            if (entry == null) {
                throw new StubServer.Refusal(404, "No such schedule entry");
            } else if (day < 1 || day > days(event).size()) {
                return reply(false, "The event has no day " + day, null);
            } else if (text(body, "description") == null) {
                return reply(false, "The schedule entry needs a topic", null);
            } else if (text(body, "timeFrom") == null || text(body, "timeTo") == null
                    || text(body, "timeFrom").compareTo(text(body, "timeTo")) >= 0) {
                return reply(false, "The entry must end after it starts", null);
            }
            for (int speaker : speakers) {
                if (server.area(Speakers.class).eventSpeaker(event.id, speaker) == null) {
                    return reply(false, "No such speaker at this event", null);
                }
            }
            entry.day = day;
            entry.timeFrom = text(body, "timeFrom");
            entry.timeTo = text(body, "timeTo");
            entry.description = text(body, "description");
            entry.venue = text(body, "venue");
            entry.eventSpeakers = speakers;
            if (id == null) {
                mEntries.add(entry);
                return reply(true, "Schedule added", entry.id);
            }
            return reply(true, "Schedule updated", entry.id);
        });
        server.route("GET", "api/event/{eventId}/schedule", call -> {
            Events.Event event = server.area(Events.class).visible(call);
            List<Object> days = new ArrayList<>();
            List<Long> dates = days(event);
            for (int day = 1; day <= dates.size(); day++) {
                List<Object> schedule = new ArrayList<>();
                for (Entry entry : entries(event.id, day)) {
                    List<Object> speakers = new ArrayList<>();
                    for (int eventSpeaker : entry.eventSpeakers) {
                        Map<String, Object> speaker = server.area(Speakers.class).eventSpeaker(event.id, eventSpeaker);
                        speakers.add(object("id", eventSpeaker, "firstName", speaker.get("firstName"),
                                "lastName", speaker.get("lastName")));
                    }
                    schedule.add(object("id", entry.id, "day", String.valueOf(day), "date", dates.get(day - 1),
                            "startTime", entry.timeFrom, "endTime", entry.timeTo, "description", entry.description,
                            "venue", entry.venue, "speakers", speakers));
                }
                days.add(object("date", String.valueOf(dates.get(day - 1)), "schedule", schedule));
            }
            return reply(true, null, days);
        });
        server.route("GET", "api/event/{eventId}/schedule/{scheduleId}", call -> {
            Events.Event event = server.area(Events.class).visible(call);
            Entry entry = entry(event.id, call.pathInt("scheduleId"));
            if (entry == null) {
                throw new StubServer.Refusal(404, "No such schedule entry");
            }
            List<Object> speakers = new ArrayList<>();
            for (int eventSpeaker : entry.eventSpeakers) {
                Map<String, Object> speaker = server.area(Speakers.class).eventSpeaker(event.id, eventSpeaker);
                speakers.add(object("id", speaker.get("speakerId"), "firstName", speaker.get("firstName"),
                        "lastName", speaker.get("lastName"), "company", speaker.get("company"),
                        "designation", speaker.get("title"), "userProfilePic", null));
            }
            return reply(true, null, object("speakers", speakers));
        });
        server.route("DELETE", "api/event/{eventId}/schedule/{scheduleId}", call -> {
            Entry entry = entry(server.area(Events.class).owned(call).id, call.pathInt("scheduleId"));
            if (entry == null) {
                throw new StubServer.Refusal(404, "No such schedule entry");
            }
            mEntries.remove(entry);
            return reply(true, "Schedule deleted", null);
        });
    }

    /**
     * The entries of the event at which its speaker of this id (the id the event's speaker list
     * gives) speaks, the earliest first, in the shape of the app's SpeakerScheduleData.
     */
    public List<Object> sessions(Events.Event event, int eventSpeakerId) {
        List<Object> sessions = new ArrayList<>();
        List<Long> dates = days(event);
        for (int day = 1; day <= dates.size(); day++) {
            for (Entry entry : entries(event.id, day)) {
                if (entry.eventSpeakers.contains(eventSpeakerId)) {
                    sessions.add(object("startDate", dates.get(day - 1), "startTime", entry.timeFrom,
                            "endTime", entry.timeTo, "venue", entry.venue, "description", entry.description));
                }
            }
        }
        return sessions;
    }

    /** The days of the event, from its first to its last, each at its midnight in milliseconds. */
    private static List<Long> days(Events.Event event) {
        List<Long> days = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(event.time(true));
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        while (day.getTimeInMillis() <= event.time(false)) {
            days.add(day.getTimeInMillis());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** The entries of the event's day, the earliest first. */
    private List<Entry> entries(int eventId, int day) {
        List<Entry> entries = new ArrayList<>();
        for (Entry entry : mEntries) {
            if (entry.eventId == eventId && entry.day == day) {
                entries.add(entry);
            }
        }
        entries.sort(Comparator.comparing(entry -> entry.timeFrom));
        return entries;
    }

    private Entry entry(int eventId, int id) {
        for (Entry entry : mEntries) {
            if (entry.eventId == eventId && entry.id == id) {
                return entry;
            }
        }
        return null;
    }
}
