/*
 * The tickets and registrations of the stand-in server: an event's organiser adds tickets to it
 * (the app's AddTicketRequest: free or paid, with a stock), lists them with their whole stock,
 * deletes one that nobody holds, and registers people for them at the
 * desk (its SpotRegisterRequest: a user by profile id or email address, or a walk-in by name);
 * everyone signed in reads the event's public tickets with what is left of each (the app's
 * TicketDetail), and a user reads the tickets held for an event (its MyTicketsResponse). Other
 * areas read an event's registrants through registrants(eventId).
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;
import static com.valsato.server.StubServer.text;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Tickets {

    public static final int FREE = 1;
    public static final int PAID = 2;

    /** A ticket of an event. */
    public static class Ticket {
        public final int id;
        public final int eventId;
        public String name;
        public String description;
        public String color;
        public int ticketType;
        public double amount;
        public int currency;
        public int stock;

        Ticket(int id, int eventId) {
            this.id = id;
            this.eventId = eventId;
        }
    }

    /** A person registered for a ticket of an event: a user of the app (or null for a walk-in). */
    public static class Registration {
        public final int id;
        public final Ticket ticket;
        public final Accounts.User user;
        public String firstName;
        public String lastName;
        public String designation;
        public String company;
        public String email;
        public String phone;
        public int paymentType;
        public String amount;
        public String message;

        Registration(int id, Ticket ticket, Accounts.User user) {
            this.id = id;
            this.ticket = ticket;
            this.user = user;
        }
    }

    private final StubServer mServer;
    private final List<Ticket> mTickets = new ArrayList<>();
    private final List<Registration> mRegistrations = new ArrayList<>();
    private int mNextTicketId = 1;

    public Tickets(final StubServer server) {
        mServer = server;
        server.route("POST", "api/event/{eventId}/ticket", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            JsonObject body = call.body();
            Ticket ticket = text(body, "id") == null ? new Ticket(mNextTicketId, event.id)
                    : ticket(event.id, Integer.parseInt(text(body, "id")));
            int type = body.has("ticketType") ? body.get("ticketType").getAsInt() : FREE;
            double amount = number(text(body, "amount"));
            int currency = body.has("currency") ? body.get("currency").getAsInt() : 0;
            int stock = (int) number(text(body, "stock"));
            if (ticket == null) {
                throw new StubServer.Refusal(404, "No such ticket");
            } else if (text(body, "name") == null) {
                return reply(false, "The ticket needs a name", null);
            } else if (type == PAID && (amount <= 0 || server.area(Catalog.class).currency(currency) == null)) {
                return reply(false, "A paid ticket needs an amount and a currency", null);
            } else if (stock <= 0) {
                return reply(false, "Give the number of tickets on sale", null);
            }
            ticket.name = text(body, "name");
            ticket.description = text(body, "description");
            ticket.color = text(body, "color");
            ticket.ticketType = type;
            ticket.amount = type == PAID ? amount : 0;
            ticket.currency = type == PAID ? currency : 0;
            ticket.stock = stock;
            if (text(body, "id") == null) {
                mNextTicketId++;
                mTickets.add(ticket);
                return reply(true, "Ticket added", null);
            }
            return reply(true, "Ticket updated", null);
        });
        server.route("GET", "api/event/{eventId}/tickets/public",
                call -> reply(true, null, tickets(server.area(Events.class).visible(call), false)));
        // the organiser's list of the event's tickets, with their whole stock (the desk's spot registration picks from it)
        server.route("GET", "api/event/{eventId}/tickets",
                call -> reply(true, null, tickets(server.area(Events.class).owned(call), true)));
        server.route("DELETE", "api/event/{eventId}/ticket/{ticketId}", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            Ticket ticket = ticket(event.id, call.pathInt("ticketId"));
            if (ticket == null) {
                throw new StubServer.Refusal(404, "No such ticket");
            } else if (sold(ticket) > 0) {
                return reply(false, "People hold this ticket: it can't be deleted", null);
            }
            mTickets.remove(ticket);
            return reply(true, "Ticket deleted", null);
        });
        server.route("POST", "api/event/{eventId}/spotRegister", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            JsonObject body = call.body();
            Ticket ticket = ticket(event.id, body.has("ticket") ? body.get("ticket").getAsInt() : 0);
            Accounts.User user = person(body.has("profileId") ? body.get("profileId").getAsInt() : 0,
                    text(body, "email"));
            if (ticket == null) {
                return reply(false, "No such ticket at this event", null);
            } else if (user != null && registration(event.id, user) != null) {
                return reply(false, "Already registered for this event", null);
            } else if (sold(ticket) >= ticket.stock) {
                return reply(false, "This ticket is sold out", null);
            } else if (user == null && text(body, "firstName") == null) {
                return reply(false, "The person's name is required", null);
            }
            Registration registration = new Registration(mRegistrations.size() + 1, ticket, user);
            registration.firstName = text(body, "firstName") == null ? user.firstName : text(body, "firstName");
            registration.lastName = text(body, "firstName") == null ? user.lastName : text(body, "lastName");
            registration.designation = text(body, "designation");
            registration.company = text(body, "company");
            registration.email = user != null ? user.email : text(body, "email");
            registration.phone = text(body, "phone");
            registration.paymentType = body.has("paymentType") ? body.get("paymentType").getAsInt() : 0;
            registration.amount = text(body, "amount");
            registration.message = text(body, "message");
            mRegistrations.add(registration);
            return reply(true, "Registered for " + ticket.name, null);
        });
        server.route("GET", "individual/{eventId}/tickets", call -> {
            Accounts.User user = server.area(Accounts.class).user(call);
            Events.Event event = server.area(Events.class).event(call.pathInt("eventId"));
            Registration registration = event == null ? null : registration(event.id, user);
            List<Object> tickets = new ArrayList<>();
            if (registration != null) {
                Ticket ticket = registration.ticket;
                tickets.add(object("ticketId", registration.id, "ticketName", ticket.name,
                        "ticketAmount", ticket.ticketType == PAID ? server.area(Catalog.class).currency(ticket.currency)
                                + " " + String.format("%.2f", ticket.amount) : "Free",
                        "color", ticket.color, "eventName", event.text("name"), "city", event.text("city"),
                        "startDatetime", String.valueOf(event.time(true)),
                        "endDatetime", String.valueOf(event.time(false)), "bannerImg", event.text("bannerImage")));
            }
            return tickets;
        });
        server.area(Dashboards.class).count("registeredEventCount", user -> {
            int count = 0;
            for (Registration registration : mRegistrations) {
                count += registration.user == user ? 1 : 0;
            }
            return count;
        });
    }

    /** The event's tickets, each with its whole stock or with what is left of it. */
    private List<Object> tickets(Events.Event event, boolean wholeStock) {
        List<Object> tickets = new ArrayList<>();
        for (Ticket ticket : mTickets) {
            if (ticket.eventId == event.id) {
                tickets.add(object("id", ticket.id, "name", ticket.name, "description", ticket.description,
                        "ticketType", ticket.ticketType, "amount", ticket.amount, "currency", ticket.currency,
                        "currencyName", mServer.area(Catalog.class).currency(ticket.currency),
                        "color", ticket.color, "stock", wholeStock ? ticket.stock : ticket.stock - sold(ticket)));
            }
        }
        return tickets;
    }

    /** The people registered for the event's tickets, in the order they registered. */
    public List<Registration> registrants(int eventId) {
        List<Registration> registrants = new ArrayList<>();
        for (Registration registration : mRegistrations) {
            if (registration.ticket.eventId == eventId) {
                registrants.add(registration);
            }
        }
        return registrants;
    }

    /** The user's registration for the event, or null when the user has none. */
    public Registration registration(int eventId, Accounts.User user) {
        for (Registration registration : registrants(eventId)) {
            if (registration.user == user) {
                return registration;
            }
        }
        return null;
    }

    /** How many of the ticket are taken. */
    private int sold(Ticket ticket) {
        int sold = 0;
        for (Registration registration : mRegistrations) {
            sold += registration.ticket == ticket ? 1 : 0;
        }
        return sold;
    }

    private Ticket ticket(int eventId, int id) {
        for (Ticket ticket : mTickets) {
            if (ticket.eventId == eventId && ticket.id == id) {
                return ticket;
            }
        }
        return null;
    }

    /** The user of the profile id or, without one, of the email address; null when none. */
    private Accounts.User person(int profileId, String email) {
        for (Accounts.User user : mServer.area(Accounts.class).users()) {
            if (profileId > 0 ? user.profileId == profileId : email != null && email.equalsIgnoreCase(user.email)) {
                return user;
            }
        }
        return null;
    }

    private static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
