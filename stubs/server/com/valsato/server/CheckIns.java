/*
 * The check-ins of the stand-in server: on the days of an event, a registrant asks whether a check-in
 * is open to them (the individual's check-in), the organiser's desk looks up the registrant of a
 * scanned ticket (the app's EventRegistrantDetailData) and accepts the registrant's check-in (by the
 * registrant, or by the registrant and the scanned ticket, which must be the registrant's), each
 * accepted check-in is kept in the registrant's history (the app's EventCheckInHistory), and a
 * registrant whose check-in was accepted goes live at the event. Other areas read the events that
 * a user attended through attended(user), and a registrant's check-ins through history, lastCheckIn
 * and checkedIn.
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CheckIns {

    /** A check-in of a registrant that the desk accepted. */
    private static class CheckIn {
        final int id;
        final Tickets.Registration registration;
        final long time;

        CheckIn(int id, Tickets.Registration registration, long time) {
            this.id = id;
            this.registration = registration;
            this.time = time;
        }
    }

    private final StubServer mServer;
    private final List<CheckIn> mCheckIns = new ArrayList<>();

    public CheckIns(final StubServer server) {
        mServer = server;
        StubServer.Route open = call -> {
            Events.Event event = server.area(Events.class).visible(call);
            Tickets.Registration registration = server.area(Tickets.class)
                    .registration(event.id, server.area(Accounts.class).user(call));
            String refusal = registration == null ? "You are not registered for this event" : closed(event);
            return reply(refusal == null, refusal == null ? "Show your ticket at the desk to check in" : refusal, null);
        };
        server.route("GET", "api/event/{eventId}/registrant/check", open);
        server.route("PUT", "api/event/{eventId}/checkIn", open);
        server.route("GET", "api/event/{eventId}/checkIn/check", call -> {
            Events.Event event = server.area(Events.class).visible(call);
            Tickets.Registration registration = server.area(Tickets.class)
                    .registration(event.id, server.area(Accounts.class).user(call));
            String refusal = registration == null ? "You are not registered for this event" : closed(event);
            if (refusal == null && history(registration).isEmpty()) {
                refusal = "The organiser has not accepted your check-in yet";
            }
            return reply(refusal == null, refusal == null ? "You are live at " + event.text("name") : refusal, null);
        });
        server.route("POST", "api/event/{eventId}/registrant/{registrantId}/checkIn/accept", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            Tickets.Registration registration = registrant(event.id, call.pathInt("registrantId"));
            String refusal = registration == null ? "No such registrant at this event" : closed(event);
            if (refusal != null) {
                return reply(false, refusal, null);
            }
            mCheckIns.add(new CheckIn(mCheckIns.size() + 1, registration, System.currentTimeMillis()));
            return reply(true, "Checked in " + registration.firstName
                    + (registration.lastName == null ? "" : " " + registration.lastName), null);
        });
        // the desk scans the ticket of the registrant whose check-in it accepts: the ticket must be the registrant's
        server.route("POST", "api/event/{eventId}/registrant/{registrantId}/registrantTicket/{registrantTicketId}"
                + "/checkIn/accept", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            Tickets.Registration registration = registrant(event.id, call.pathInt("registrantId"));
            String refusal = registration == null ? "No such registrant at this event"
                    : registration.id != call.pathInt("registrantTicketId") ? "This ticket is not the registrant's"
                    : closed(event);
            if (refusal != null) {
                return reply(false, refusal, null);
            }
            mCheckIns.add(new CheckIn(mCheckIns.size() + 1, registration, System.currentTimeMillis()));
            return reply(true, "Checked in " + registration.firstName, null);
        });
        server.route("GET", "api/event/registrant/{registrantId}/checkInHistory", call -> {
            Accounts.User user = server.area(Accounts.class).user(call);
            Tickets.Registration registration = registrant(0, call.pathInt("registrantId"));
            if (registration == null || registration.user != user
                    && server.area(Events.class).event(registration.ticket.eventId).owner != user) {
                throw new StubServer.Refusal(404, "No such registrant");
            }
            return reply(true, null, history(registration));
        });
        server.route("GET", "api/event/{eventId}/registrantTicket/{registrantTicketId}/registrant", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            Tickets.Registration registration = registrant(event.id, call.pathInt("registrantTicketId"));
            if (registration == null) {
                return reply(false, "This ticket is not for this event", null);
            }
            Tickets.Ticket ticket = registration.ticket;
            return reply(true, null, object("eventRegistrantDetail", object("id", registration.id,
                            "firstName", registration.firstName, "lastName", registration.lastName,
                            "designation", registration.designation, "company", registration.company,
                            "emailId", registration.email, "mobileNo", registration.phone, "userProfilePic", null),
                    "eventTicket", object("id", registration.id, "name", ticket.name,
                            "ticketTypeCaption", ticket.ticketType == Tickets.PAID ? "Paid" : "Free",
                            "color", ticket.color),
                    "eventCheckInHistory", history(registration)));
        });
        server.area(Dashboards.class).count("attendedEventCount", user -> attended(user).size());
    }

    /** The ids of the events at which the user's check-in was accepted, in the order of the check-ins. */
    public Set<Integer> attended(Accounts.User user) {
        Set<Integer> events = new LinkedHashSet<>();
        for (CheckIn checkIn : mCheckIns) {
            if (checkIn.registration.user == user) {
                events.add(checkIn.registration.ticket.eventId);
            }
        }
        return events;
    }

    /** Whether the desk accepted a check-in of the registrant (the desk's no-shows are those it did not). */
    public boolean checkedIn(Tickets.Registration registration) {
        return lastCheckIn(registration) > 0;
    }

    /** The time of the registrant's last accepted check-in; 0 when none. */
    public long lastCheckIn(Tickets.Registration registration) {
        long last = 0;
        for (CheckIn checkIn : mCheckIns) {
            last = checkIn.registration == registration ? checkIn.time : last;
        }
        return last;
    }

    /** Why the event takes no check-in today (null: it does, today being one of its days). */
    public static String closed(Events.Event event) {
        LocalDate today = LocalDate.now();
        if (today.isBefore(day(event.time(true)))) {
            return "Check-in opens on the day of the event";
        }
        return today.isAfter(day(event.time(false))) ? "This event has ended" : null;
    }

    private static LocalDate day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The registration of this id, at the event (0: at any event); null when there is none. */
    private Tickets.Registration registrant(int eventId, int id) {
        Events events = mServer.area(Events.class);
        for (int event = 1; events.event(event) != null; event++) {
            for (Tickets.Registration registration : mServer.area(Tickets.class).registrants(event)) {
                if (registration.id == id && (eventId == 0 || eventId == event)) {
                    return registration;
                }
            }
        }
        return null;
    }

    /** The registrant's accepted check-ins, the first one first (the app's EventCheckInHistory). */
    public List<Map<String, Object>> history(Tickets.Registration registration) {
        List<Map<String, Object>> history = new ArrayList<>();
        for (CheckIn checkIn : mCheckIns) {
            if (checkIn.registration == registration) {
                history.add(object("id", checkIn.id, "registrantId", registration.id,
                        "eventId", registration.ticket.eventId, "createdAt", checkIn.time, "updatedAt", checkIn.time,
                        "isDeleted", false));
            }
        }
        return history;
    }
}
