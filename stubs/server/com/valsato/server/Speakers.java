/*
 * The speakers of the stand-in server: an event's organiser adds speakers to it (the app's
 * AddSpeakerRequest; a speaker is one person, known by id or email address, who may speak at many
 * events, found by the organiser's search), changes, deletes, makes key speakers and gives images
 * to the event's speakers, everyone signed in reads an event's speakers (the app's SpeakerDetails), and a user
 * bookmarks a speaker or takes the bookmark back and reads the bookmarked speakers (the app's
 * SpeakerBookmark). The organiser also invites someone to its event (the app's AddSpeakerRequest:
 * name, email address, subject and message), and the server keeps the event's invitations.
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;
import static com.valsato.server.StubServer.text;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Speakers {

    /** A speaker: the person, with the user's account of the same email address when there is one. */
    private static class Speaker {
        final int id;
        String firstName;
        String lastName;
        String email;
        String title;
        String company;
        String summary;
        Accounts.User account;

        Speaker(int id) {
            this.id = id;
        }
    }

    /** A speaker at an event. */
    private static class EventSpeaker {
        final int id;
        final int eventId;
        final Speaker speaker;
        boolean keySpeaker;
        String image;

        EventSpeaker(int id, int eventId, Speaker speaker) {
            this.id = id;
            this.eventId = eventId;
            this.speaker = speaker;
        }
    }

    /** A user's bookmark of a speaker. */
    private static class Bookmark {
        final int id;
        final int userId;
        final Speaker speaker;

        Bookmark(int id, int userId, Speaker speaker) {
            this.id = id;
            this.userId = userId;
            this.speaker = speaker;
        }
    }

    private final StubServer mServer;
    private final List<Speaker> mSpeakers = new ArrayList<>();
    private final List<EventSpeaker> mEventSpeakers = new ArrayList<>();
    private final List<Bookmark> mBookmarks = new ArrayList<>();
    private final List<Map<String, Object>> mInvitations = new ArrayList<>();
    private int mNextBookmarkId = 1;
    private int mNextEventSpeakerId = 1;

    public Speakers(final StubServer server) {
        mServer = server;
        server.route("POST", "api/event/{eventId}/speaker", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            JsonObject body = call.body();
            int id = text(body, "id") == null ? 0 : Integer.parseInt(text(body, "id"));
            // A change names the event's speaker (UpdateSpeakerActivity); an addition may name the person (the search's pick).
            boolean updating = body.has("isUpdating") && body.get("isUpdating").getAsBoolean();
            EventSpeaker changed = updating ? eventSpeaker(id) : null;
            if (updating && (changed == null || changed.eventId != event.id)) {
                throw new StubServer.Refusal(404, "No such speaker at this event");
            }
            Speaker speaker = updating ? changed.speaker : id > 0 ? speaker(id) : byEmail(text(body, "emailId"));
            if (text(body, "firstName") == null && speaker == null) {
                return reply(false, "The speaker needs a name", null);
            } else if (speaker == null) {
                speaker = new Speaker(mSpeakers.size() + 1);
                speaker.email = text(body, "emailId");
                mSpeakers.add(speaker);
            }
            speaker.email = updating ? or(text(body, "emailId"), speaker.email) : speaker.email;
            speaker.firstName = or(text(body, "firstName"), speaker.firstName);
            speaker.lastName = or(text(body, "lastName"), speaker.lastName);
            speaker.title = or(text(body, "title"), speaker.title);
            speaker.company = or(text(body, "company"), speaker.company);
            speaker.summary = or(text(body, "summary"), speaker.summary);
            matched(speaker);
            EventSpeaker eventSpeaker = null;
            for (EventSpeaker existing : mEventSpeakers) {
                if (existing.eventId == event.id && existing.speaker == speaker) {
                    eventSpeaker = existing;
                }
            }
            if (eventSpeaker == null) {
                eventSpeaker = new EventSpeaker(mNextEventSpeakerId++, event.id, speaker);
                mEventSpeakers.add(eventSpeaker);
            }
            eventSpeaker.keySpeaker = body.has("keySpeaker") && body.get("keySpeaker").getAsBoolean();
            return reply(true, updating ? "Speaker updated" : "Speaker added", eventSpeaker.id);
        });
        server.route("POST", "api/event/{eventId}/invitation", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            JsonObject body = call.body();
            mInvitations.add(object("eventId", event.id, "name", text(body, "firstName"), "email", text(body, "emailId"),
                    "subject", text(body, "title"), "message", text(body, "summary")));
            return reply(true, "Invitation sent", null);
        });
        server.route("GET", "api/event/{eventId}/speakers", call -> {
            Accounts.User user = server.area(Accounts.class).user(call);
            List<Object> speakers = new ArrayList<>();
            for (EventSpeaker eventSpeaker : mEventSpeakers) {
                if (eventSpeaker.eventId == call.pathInt("eventId")) {
                    Speaker speaker = eventSpeaker.speaker;
                    speakers.add(object("id", eventSpeaker.id, "speakerId", speaker.id,
                            "firstName", speaker.firstName, "lastName", speaker.lastName, "email", speaker.email,
                            "title", speaker.title, "designation", speaker.title, "company", speaker.company,
                            "summary", speaker.summary, "keySpeaker", eventSpeaker.keySpeaker, "image", eventSpeaker.image,
                            "bookmarked", bookmark(user.id, speaker) != null));
                }
            }
            return reply(true, null, speakers);
        });
        server.route("POST", "api/user/bookmark/speaker/{id}", call -> {
            Accounts.User user = server.area(Accounts.class).user(call);
            Speaker speaker = speaker(call.pathInt("id"));
            if (speaker == null) {
                return reply(false, "No such speaker", null);
            }
            Bookmark bookmark = bookmark(user.id, speaker);
            if (bookmark != null) {
                mBookmarks.remove(bookmark);
                return reply(true, "Bookmark removed", null);
            }
            mBookmarks.add(new Bookmark(mNextBookmarkId++, user.id, speaker));
            return reply(true, "Speaker bookmarked", null);
        });
        server.route("GET", "api/user/speakers/bookmarked", call -> {
            Accounts.User user = server.area(Accounts.class).user(call);
            List<Object> bookmarks = new ArrayList<>();
            for (Bookmark bookmark : mBookmarks) {
                if (bookmark.userId == user.id) {
                    Speaker speaker = bookmark.speaker;
                    bookmarks.add(object("id", speaker.account != null ? speaker.account.profileId : 0,
                            "userSpeakerBookmarkId", bookmark.id, "userId", user.id, "speakerId", speaker.id,
                            "firstName", speaker.firstName, "lastName", speaker.lastName,
                            "speakerUserProfilePic", null, "speakerDesignation", speaker.title,
                            "speakerCompany", speaker.company, "deleted", false));
                }
            }
            return reply(true, null, bookmarks);
        });
        server.area(Dashboards.class).count("bookmarkedSpeakerCount", user -> {
            int count = 0;
            for (Bookmark bookmark : mBookmarks) {
                count += bookmark.userId == user.id ? 1 : 0;
            }
            return count;
        });

        // A speaker's page (the app's SpeakerDetailsResponse: the person, the events that the user
        // may see at which the speaker speaks, and the sessions there, the earliest first) and the
        // search of an event's speakers by name, company or title (its SpeakerSearchRequest, with an
        // SQL-like pattern).
        // The search of the speakers known (any event's) by name, email address or company, for the
        // organiser who adds one to an event (SpeakerAPI; the app's SpeakerDetails, id the person's).
        server.route("GET", "api/speaker/all", call -> {
            server.area(Accounts.class).user(call);
            String search = String.valueOf(call.query.get("search")).toLowerCase();
            List<Object> found = new ArrayList<>();
            for (Speaker speaker : mSpeakers) {
                if ((speaker.firstName + " " + speaker.lastName + " " + speaker.email + " " + speaker.company)
                        .toLowerCase().contains(search)) {
                    found.add(object("id", speaker.id, "speakerId", speaker.id, "firstName", speaker.firstName,
                            "lastName", speaker.lastName, "email", speaker.email, "title", speaker.title,
                            "designation", speaker.title, "company", speaker.company, "summary", speaker.summary,
                            "keySpeaker", false));
                }
            }
            return reply(true, null, found);
        });
        // The organiser makes an event's speaker a key speaker or takes that back, deletes the
        // event's speaker, and uploads the speaker's image.
        server.route("PUT", "api/event/eventSpeaker/{eventSpeakerId}/keySpeaker", call -> {
            EventSpeaker eventSpeaker = owned(server, call);
            eventSpeaker.keySpeaker = !eventSpeaker.keySpeaker;
            return reply(true, eventSpeaker.keySpeaker ? "Key speaker" : "No longer a key speaker", null);
        });
        server.route("DELETE", "api/event/eventSpeaker/{eventSpeakerId}", call -> {
            mEventSpeakers.remove(owned(server, call));
            return reply(true, "Speaker deleted", null);
        });
        server.route("POST", "api/event/{eventId}/images/eventSpeaker/{eventSpeakerId}", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            EventSpeaker eventSpeaker = eventSpeaker(call.pathInt("eventSpeakerId"));
            if (eventSpeaker == null || eventSpeaker.eventId != event.id) {
                throw new StubServer.Refusal(404, "No such speaker at this event");
            }
            String path = server.area(EventImages.class).keep(event, "eventSpeaker", eventSpeaker.id, call);
            if (path == null) {
                return reply(false, "Please choose an image", null);
            }
            eventSpeaker.image = path;
            return reply(true, "Image uploaded", path);
        });
        server.route("GET", "api/speaker/{speakerId}", call -> {
            Accounts.User user = server.area(Accounts.class).user(call);
            Speaker speaker = speaker(call.pathInt("speakerId"));
            if (speaker == null) {
                throw new StubServer.Refusal(404, "No such speaker");
            }
            int events = 0;
            List<Object> sessions = new ArrayList<>();
            for (EventSpeaker eventSpeaker : mEventSpeakers) {
                Events.Event event = server.area(Events.class).event(eventSpeaker.eventId);
                if (eventSpeaker.speaker == speaker && (event.published || event.owner == user)) {
                    events++;
                    sessions.addAll(server.area(Schedules.class).sessions(event, eventSpeaker.id));
                }
            }
            sessions.sort(Comparator.comparing(session -> ((Map<?, ?>) session).get("startDate") + " "
                    + ((Map<?, ?>) session).get("startTime")));
            return reply(true, null, object("speaker", object("firstName", speaker.firstName,
                    "lastName", speaker.lastName, "designation", speaker.title, "company", speaker.company,
                    "summary", speaker.summary, "eventCount", events, "bookmarked", bookmark(user.id, speaker) != null,
                    "speakerUserProfileId", speaker.account != null ? speaker.account.profileId : 0,
                    "speakerUserProfilePic", null), "userInterestCount", 0, "userInterest", new ArrayList<>(),
                    "schedule", sessions));
        });
        server.route("POST", "events/speakers/search", call -> {
            Accounts.User user = server.area(Accounts.class).user(call);
            JsonObject body = call.body();
            String pattern = text(body, "searchName");
            List<Object> found = new ArrayList<>();
            for (EventSpeaker eventSpeaker : mEventSpeakers) {
                Speaker speaker = eventSpeaker.speaker;
                if (String.valueOf(eventSpeaker.eventId).equals(text(body, "eventId"))
                        && (eventSpeaker.keySpeaker || !"1".equals(text(body, "keySpeakers")))
                        && ("1".equals(text(body, "name")) && Attendees.like(pattern, speaker.firstName,
                                speaker.lastName, speaker.firstName + " " + speaker.lastName)
                        || "1".equals(text(body, "company")) && Attendees.like(pattern, speaker.company)
                        || "1".equals(text(body, "title")) && Attendees.like(pattern, speaker.title))) {
                    found.add(object("id", eventSpeaker.id, "speakerId", speaker.id, "firstName", speaker.firstName,
                            "lastName", speaker.lastName, "email", speaker.email, "title", speaker.title,
                            "designation", speaker.title, "company", speaker.company, "summary", speaker.summary,
                            "keySpeaker", eventSpeaker.keySpeaker, "bookmarked", bookmark(user.id, speaker) != null));
                }
            }
            return found;
        });
    }

    /** The invitations that the event's organiser sent (the invitee's name and email address, subject, message). */
    public List<Map<String, Object>> invitations(int eventId) {
        List<Map<String, Object>> invitations = new ArrayList<>();
        for (Map<String, Object> invitation : mInvitations) {
            if (invitation.get("eventId").equals(eventId)) {
                invitations.add(invitation);
            }
        }
        return invitations;
    }

    /** The event's key speakers, in the shape of the app's EventInfoKeySpeaker. */
    public List<Object> keySpeakers(int eventId) {
        List<Object> keySpeakers = new ArrayList<>();
        for (EventSpeaker eventSpeaker : mEventSpeakers) {
            if (eventSpeaker.eventId == eventId && eventSpeaker.keySpeaker) {
                keySpeakers.add(object("id", eventSpeaker.speaker.id, "firstName", eventSpeaker.speaker.firstName,
                        "lastName", eventSpeaker.speaker.lastName, "image", null));
            }
        }
        return keySpeakers;
    }

    /**
     * The event's speaker of this id (the id the event's speaker list gives): the ids and the
     * person's names, company and title; null when the event has no such speaker.
     */
    public Map<String, Object> eventSpeaker(int eventId, int eventSpeakerId) {
        for (EventSpeaker eventSpeaker : mEventSpeakers) {
            if (eventSpeaker.eventId == eventId && eventSpeaker.id == eventSpeakerId) {
                Speaker speaker = eventSpeaker.speaker;
                return object("id", eventSpeaker.id, "speakerId", speaker.id, "firstName", speaker.firstName,
                        "lastName", speaker.lastName, "company", speaker.company, "title", speaker.title);
            }
        }
        return null;
    }

    /**
     * The event's speakers as the attendee filter knows people: their names, company and title
     * (designation), each known by the speaker's id made negative, apart from the users' profile ids;
     * a speaker with a user's account (signed up before or after the speaker was added) is that user.
     */
    public List<Accounts.User> people(int eventId) {
        List<Accounts.User> people = new ArrayList<>();
        for (EventSpeaker eventSpeaker : mEventSpeakers) {
            if (eventSpeaker.eventId == eventId && matched(eventSpeaker.speaker).account != null) {
                people.add(eventSpeaker.speaker.account);
            } else if (eventSpeaker.eventId == eventId) {
                Accounts.User person = new Accounts.User(0, -eventSpeaker.speaker.id, 0);
                person.firstName = eventSpeaker.speaker.firstName;
                person.lastName = eventSpeaker.speaker.lastName;
                person.company = eventSpeaker.speaker.company;
                person.designation = eventSpeaker.speaker.title;
                people.add(person);
            }
        }
        return people;
    }

    /** How many speakers the event has. */
    public int count(int eventId) {
        int count = 0;
        for (EventSpeaker eventSpeaker : mEventSpeakers) {
            count += eventSpeaker.eventId == eventId ? 1 : 0;
        }
        return count;
    }

    /** The speaker, with the user's account of the same email address when there is one. */
    private Speaker matched(Speaker speaker) {
        for (Accounts.User user : mServer.area(Accounts.class).users()) {
            if (String.valueOf(speaker.email).equalsIgnoreCase(user.email)) {
                speaker.account = user;
            }
        }
        return speaker;
    }

    private Speaker speaker(int id) {
        return id >= 1 && id <= mSpeakers.size() ? mSpeakers.get(id - 1) : null;
    }

    private EventSpeaker eventSpeaker(int id) {
        for (EventSpeaker eventSpeaker : mEventSpeakers) {
            if (eventSpeaker.id == id) {
                return eventSpeaker;
            }
        }
        return null;
    }

    /** The event's speaker that the call names, at an event of the signed-in user. */
    private EventSpeaker owned(StubServer server, StubServer.Call call) {
        Accounts.User user = server.area(Accounts.class).user(call);
        EventSpeaker eventSpeaker = eventSpeaker(call.pathInt("eventSpeakerId"));
        if (eventSpeaker == null || server.area(Events.class).event(eventSpeaker.eventId).owner != user) {
            throw new StubServer.Refusal(404, "No such speaker at an event of yours");
        }
        return eventSpeaker;
    }

    private Speaker byEmail(String email) {
        for (Speaker speaker : mSpeakers) {
            if (email != null && email.equalsIgnoreCase(speaker.email)) {
                return speaker;
            }
        }
        return null;
    }

    private Bookmark bookmark(int userId, Speaker speaker) {
        for (Bookmark bookmark : mBookmarks) {
            if (bookmark.userId == userId && bookmark.speaker == speaker) {
                return bookmark;
            }
        }
        return null;
    }

    private static String or(String given, String kept) {
        return given != null ? given : kept;
    }
}
