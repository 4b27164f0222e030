/*
 * The attendees of the stand-in server: an event's checked-in delegates (the app's users registered
 * for its tickets whose check-in the desk accepted, in the shape of its DelegateDetails, with the
 * email, phone and profilePic that its CorporateUsersData reads from the same route), which only the
 * event's delegates and organiser read; an event's followers (its FollowerDetails), listed and
 * searched by name; the event's delegates (all of them) searched by name (its PersonSearchData) or
 * by company (its CompanySearchData); and the attendee filter: the names, companies, titles and
 * industries of the user's fellow delegates (the people registered for the events the user is
 * registered for or organises) and of those events' speakers (a company is known by the id of its
 * first such person), and those of them that match the chosen ones. Searches take the app's
 * SQL-like patterns ("Asha%").
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;
import static com.valsato.server.StubServer.text;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class Attendees {

    private final StubServer mServer;

    public Attendees(final StubServer server) {
        mServer = server;
        server.route("GET", "api/event/{eventId}/registrants/checkedIn", call -> {
            List<Object> delegates = new ArrayList<>();
            for (Tickets.Registration registration : delegates(call, call.pathInt("eventId"))) {
                if (!server.area(CheckIns.class).checkedIn(registration)) {
                    continue;
                }
                Accounts.User user = registration.user;
                delegates.add(object("id", registration.id, "userProfileId", user.profileId,
                        "firstName", registration.firstName, "lastName", registration.lastName,
                        "designation", or(registration.designation, user.designation),
                        "company", or(registration.company, user.company), "email", registration.email,
                        "phone", or(registration.phone, user.mobileNo), "userProfilePic", null, "profilePic", null,
                        "userProfileFlags", new ArrayList<>()));
            }
            return reply(true, null, delegates);
        });
        server.route("GET", "api/event/{eventId}/followers", call -> {
            server.area(Events.class).visible(call);
            return reply(true, null, followers(call.pathInt("eventId"), "%"));
        });
        server.route("POST", "events/followers/search", call -> {
            server.area(Accounts.class).user(call);
            JsonObject body = call.body();
            return followers(number(text(body, "eventId")), or(text(body, "searchName"), "%"));
        });
        server.route("POST", "events/person/search", call -> {
            JsonObject body = call.body();
            List<Object> found = new ArrayList<>();
            for (Tickets.Registration registration : delegates(call, number(text(body, "userId")))) {
                Accounts.User user = registration.user;
                if (like(text(body, "searchName"), user.firstName, user.lastName,
                        user.firstName + " " + user.lastName)) {
                    found.add(person(user));
                }
            }
            return found;
        });
        server.route("POST", "events/company/search", call -> {
            JsonObject body = call.body();
            Map<String, Object> found = new LinkedHashMap<>();
            for (Tickets.Registration registration : delegates(call, number(text(body, "userId")))) {
                Accounts.User user = registration.user;
                String company = or(registration.company, user.company);
                if (company != null && !found.containsKey(company) && like(text(body, "searchName"), company)) {
                    found.put(company, object("company", company,
                            "industryName", server.area(Catalog.class).industry(user.industry), "city", user.city,
                            "state", user.state, "country", user.country, "website", user.website,
                            "contactPersonName", name(user), "userProfilePic", null));
                }
            }
            return new ArrayList<>(found.values());
        });
        server.route("GET", "events/attendee/filter", call -> {
            Map<String, Object> names = new LinkedHashMap<>();
            Map<String, Object> companies = new LinkedHashMap<>();
            Map<String, Object> titles = new LinkedHashMap<>();
            Map<String, Object> industries = new LinkedHashMap<>();
            for (Accounts.User user : fellowDelegates(server.area(Accounts.class).user(call))) {
                names.put(String.valueOf(user.profileId), object("id", user.profileId,
                        "name", name(user)));
                if (user.company != null && !companies.containsKey(user.company)) {
                    companies.put(user.company, object("id", user.profileId, "name", user.company));
                }
                if (user.designation != null) {
                    titles.put(user.designation, object("contactPersonDesignation", user.designation));
                }
                String industry = server.area(Catalog.class).industry(user.industry);
                if (industry != null) {
                    industries.put(String.valueOf(user.industry), object("id", user.industry, "name", industry));
                }
            }
            return object("user_name", new ArrayList<>(names.values()), "company", new ArrayList<>(companies.values()),
                    "title", new ArrayList<>(titles.values()), "industry", new ArrayList<>(industries.values()),
                    "tags", new ArrayList<>());
        });
        server.route("POST", "events/attendee/filter/details", call -> {
            List<Accounts.User> delegates = fellowDelegates(server.area(Accounts.class).user(call));
            JsonObject body = call.body();
            Set<String> companies = new LinkedHashSet<>();
            for (Accounts.User user : delegates) {
                if (chosen(body, "company", String.valueOf(user.profileId))) {
                    companies.add(String.valueOf(user.company));
                }
            }
            List<Object> found = new ArrayList<>();
            for (Accounts.User user : delegates) {
                if (chosen(body, "name", String.valueOf(user.profileId))
                        && (text(body, "company") == null || companies.contains(String.valueOf(user.company)))
                        && chosen(body, "event_industry", String.valueOf(user.industry))
                        && chosen(body, "title", user.designation) && text(body, "profile_tags") == null) {
                    found.add(person(user));
                }
            }
            return found;
        });
    }

    /**
     * Whether any of the values matches the app's SQL-like pattern, ignoring case: % stands for any
     * text and _ for one character.
     */
    public static boolean like(String pattern, String... values) {
        StringBuilder regex = new StringBuilder();
        for (char c : String.valueOf(pattern).toCharArray()) {
            regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
        }
        Pattern compiled = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        for (String value : values) {
            if (value != null && compiled.matcher(value).matches()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The registrations of the app's users for the event, for a caller registered for it or its
     * organiser; refuses anyone else.
     */
    private List<Tickets.Registration> delegates(StubServer.Call call, int eventId) {
        Accounts.User user = mServer.area(Accounts.class).user(call);
        Events.Event event = mServer.area(Events.class).event(eventId);
        Tickets tickets = mServer.area(Tickets.class);
        if (event == null || event.owner != user && tickets.registration(eventId, user) == null) {
            throw new StubServer.Refusal(403, "Only the event's delegates see who attends it");
        }
        List<Tickets.Registration> delegates = new ArrayList<>();
        for (Tickets.Registration registration : tickets.registrants(eventId)) {
            if (registration.user != null) {
                delegates.add(registration);
            }
        }
        return delegates;
    }

    /**
     * The users registered for the events that this user is registered for (this user too) or
     * organises, and the speakers of those events.
     */
    private List<Accounts.User> fellowDelegates(Accounts.User user) {
        Set<Accounts.User> fellows = new LinkedHashSet<>();
        Tickets tickets = mServer.area(Tickets.class);
        for (int id = 1; mServer.area(Events.class).event(id) != null; id++) {
            if (tickets.registration(id, user) != null || mServer.area(Events.class).event(id).owner == user) {
                for (Tickets.Registration registration : tickets.registrants(id)) {
                    if (registration.user != null) {
                        fellows.add(registration.user);
                    }
                }
                fellows.addAll(mServer.area(Speakers.class).people(id));
            }
        }
        return new ArrayList<>(fellows);
    }

    /** The followers of the event whose names match the pattern, in the shape of the app's FollowerDetails. */
    private List<Object> followers(int eventId, String pattern) {
        Events.Event event = mServer.area(Events.class).event(eventId);
        List<Object> followers = new ArrayList<>();
        for (Accounts.User user : mServer.area(Accounts.class).users()) {
            if (event != null && event.followers.contains(user.id)
                    && like(pattern, user.firstName, user.lastName, user.firstName + " " + user.lastName)) {
                followers.add(object("id", user.profileId, "firstName", user.firstName, "lastName", user.lastName,
                        "company", user.company, "contactPersonDesignation", user.designation, "email", user.email,
                        "profilePic", null));
            }
        }
        return followers;
    }

    /** The user in the shape of the app's PersonSearchData (no picture: an empty path). */
    private static Map<String, Object> person(Accounts.User user) {
        return object("id", user.profileId, "firstName", user.firstName, "lastName", user.lastName,
                "company", user.company, "designation", user.designation,
                "contactPersonDesignation", user.designation, "image", "", "profilePic", "");
    }

    /** Whether the value is one of the comma-separated ones chosen under the key (any, when none chosen). */
    private static boolean chosen(JsonObject body, String key, String value) {
        String wanted = text(body, key);
        return wanted == null || Arrays.asList(wanted.split(",")).contains(value);
    }

    private static int number(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String or(String given, String otherwise) {
        return given != null ? given : otherwise;
    }

    /** The user's first and last name; a company's account has no last name. */
    private static String name(Accounts.User user) {
        return user.lastName == null ? user.firstName : user.firstName + " " + user.lastName;
    }

}
