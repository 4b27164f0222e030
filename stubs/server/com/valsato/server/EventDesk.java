/*
 * The organiser's desk on an event's days, in the stand-in server: the event's dashboard (its
 * details with its counts of followers, exhibitors, registrations, spot registrations and
 * attendees: the app's CorporateEventDashboardResponse), the event made live and back, its
 * description and RSVP changed (the app's CorporateMakeLiveUpdateRequest), the lists
 * of its registrants (all, spot registered, not checked in: the app's CorporateUsersData, with the
 * last accepted check-in), a user looked up by email address or by the login id that a scanned
 * profile QR code gives (its CheckEmailData, to fill the spot registration; an empty one with the
 * message when no one is found), and a registrant's tickets and check-ins (its EventTicketsData).
 * Only the event's organiser reads and does these.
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
import java.util.function.Predicate;

public class EventDesk {

    private final StubServer mServer;
    private final Set<Integer> mLive = new HashSet<>();

    public EventDesk(final StubServer server) {
        mServer = server;
        server.route("GET", "api/event/{eventId}", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            List<Tickets.Registration> registrants = server.area(Tickets.class).registrants(event.id);
            Map<String, Object> detail = new LinkedHashMap<>();
            for (String key : event.detail.keySet()) {
                detail.put(key, event.text(key));
            }
            detail.put("id", event.id);
            detail.put("startDate", event.time(true));
            detail.put("endDate", event.time(false));
            detail.put("followersCount", String.valueOf(event.followers.size()));
            detail.put("exhibitorCount", server.area(Exhibitors.class).onEvent(event.id).size());
            detail.put("registrationCount", registrants.size());
            detail.put("spoRegistrationCount", registrants.size());
            detail.put("attendeesCount", registrants.size() - list(event, r -> !checkedIn(r)).size());
            detail.put("isLive", mLive.contains(event.id));
            return reply(true, null, object("eventDetail", detail));
        });
        server.route("POST", "api/event/{eventId}/live", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            JsonObject body = call.body();
            // the dashboard's edits: the description and RSVP as given, and the live state given (none turns it over)
            if (body.has("live")) {
                event.detail.addProperty("description", text(body, "description"));
                event.detail.addProperty("rsvpName", text(body, "rsvp_name"));
                event.detail.addProperty("rsvpEmailId", text(body, "rsvp_email"));
                event.detail.addProperty("rsvpPhone", text(body, "rsvp_phone"));
                if ((body.get("live").getAsInt() == 1) == mLive.contains(event.id)) {
                    return reply(true, event.text("name") + " is updated", null);
                }
            }
            if (mLive.remove(event.id)) {
                return reply(true, event.text("name") + " is no longer live", null);
            }
            String refusal = CheckIns.closed(event);
            if (refusal != null) {
                return reply(false, refusal.replace("Check-in opens", "The event goes live"), null);
            }
            mLive.add(event.id);
            return reply(true, event.text("name") + " is live", null);
        });
        server.route("GET", "api/event/{eventId}/registrants/all", call -> reply(true, null,
                list(server.area(Events.class).owned(call), r -> true)));
        // every registration is made at the desk (the server's only way to register)
        server.route("GET", "api/event/{eventId}/registrants/spotRegistered", call -> reply(true, null,
                list(server.area(Events.class).owned(call), r -> true)));
        server.route("GET", "api/event/{eventId}/registrants/noShow", call -> reply(true, null,
                list(server.area(Events.class).owned(call), r -> !checkedIn(r))));
        server.route("GET", "api/event/{eventId}/registrant", call -> {
            server.area(Events.class).owned(call);
            String email = call.query.get("search");
            for (Accounts.User user : server.area(Accounts.class).users()) {
                if (user.email.equalsIgnoreCase(String.valueOf(email))) {
                    return found(user);
                }
            }
            return nobody("No one has signed up with this email address");
        });
        server.route("GET", "api/event/{eventId}/registrant/scan/{userId}", call -> {
            server.area(Events.class).owned(call);
            for (Accounts.User user : server.area(Accounts.class).users()) {
                if (user.id == call.pathInt("userId")) {
                    return found(user);
                }
            }
            return nobody("This QR code is not a Valsato profile");
        });
        server.route("GET", "api/event/{eventId}/registrant/{eventRegistrantId}/tickets", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            Tickets.Registration registration = null;
            for (Tickets.Registration each : server.area(Tickets.class).registrants(event.id)) {
                registration = each.id == call.pathInt("eventRegistrantId") ? each : registration;
            }
            if (registration == null) {
                return reply(false, "No such registrant at this event", null);
            }
            Tickets.Ticket ticket = registration.ticket;
            Accounts.User user = registration.user;
            return reply(true, null, object("eventRegistrantDetail", object("id", registration.id,
                            "userProfileId", user != null ? user.profileId : 0, "firstName", registration.firstName,
                            "lastName", registration.lastName, "emailId", registration.email,
                            "mobileNo", phone(registration), "company", company(registration),
                            "designation", registration.designation != null || user == null
                                    ? registration.designation : user.designation, "userProfilePic", null),
                    "ticketDetails", Collections.singletonList(object("id", registration.id,
                            "name", ticket.name, "amount", ticket.amount, "currencyName",
                            ticket.ticketType == Tickets.PAID
                                    ? server.area(Catalog.class).currency(ticket.currency) : "Free",
                            "color", ticket.color, "eventId", event.id, "eventRegistrantId", registration.id,
                            "eventTicketId", ticket.id)),
                    "eventCheckInHistory", server.area(CheckIns.class).history(registration)));
        });
    }

    /** The event's registrants that pass the filter, as the desk lists them (the app's CorporateUsersData). */
    private List<Object> list(Events.Event event, Predicate<Tickets.Registration> keep) {
        List<Object> list = new ArrayList<>();
        for (Tickets.Registration registration : mServer.area(Tickets.class).registrants(event.id)) {
            if (keep.test(registration)) {
                long last = mServer.area(CheckIns.class).lastCheckIn(registration);
                list.add(object("id", registration.id, "firstName", registration.firstName,
                        "lastName", registration.lastName, "email", registration.email, "phone", phone(registration),
                        "designation", registration.designation, "company", company(registration),
                        "profilePic", null, "checkedin", last > 0, "lastCheckedTime", last));
            }
        }
        return list;
    }

    private boolean checkedIn(Tickets.Registration registration) {
        return mServer.area(CheckIns.class).checkedIn(registration);
    }

    /** The user found for the spot registration (the app's CheckEmailData: the profile id as id). */
    private static Map<String, Object> found(Accounts.User user) {
        return reply(true, "Found " + user.firstName + " " + user.lastName, object("id", user.profileId,
                "firstName", user.firstName, "lastName", user.lastName, "emailId", user.email,
                "mobileNo", user.mobileNo, "designation", user.designation, "company", user.company));
    }

    /**
     * No one found: the message, with an empty person (no profile) as data, since the spot
     * registration shows the message and then fills its form from the data whatever the reply.
     */
    private static Map<String, Object> nobody(String message) {
        return reply(false, message, object("id", 0, "firstName", "", "lastName", "", "emailId", "",
                "mobileNo", "", "designation", "", "company", ""));
    }

    private static String phone(Tickets.Registration registration) {
        return registration.phone != null || registration.user == null ? registration.phone
                : registration.user.mobileNo;
    }

    private static String company(Tickets.Registration registration) {
        return registration.company != null || registration.user == null ? registration.company
                : registration.user.company;
    }
}
