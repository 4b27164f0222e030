package com.valsato;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.home.event.EventDetailsActivity;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * What an event's pages show, made for the tests through the server's routes that the app's own
 * screens call: tickets (AddTicketActivity), registrations at the desk (SpotRegisterActivity),
 * schedule entries (ScheduleUpdateActivity), documents (AddDocumentActivity) and exhibitors
 * (AddExhibitorActivity); and an event opened from the home list as a user opens it.
 */
public final class TestEventPages {

    private TestEventPages() {
    }

    /** Adds a ticket to the company's event (amount 0: a free one); returns its id. */
    public static int ticket(String token, int eventId, String name, double amount, int stock) {
        JsonObject ticket = new JsonObject();
        ticket.addProperty("name", name);
        ticket.addProperty("description", "Entry to " + name);
        ticket.addProperty("ticketType", amount > 0 ? 2 : 1);
        ticket.addProperty("amount", String.valueOf(amount));
        ticket.addProperty("currency", amount > 0 ? 1 : 0);
        ticket.addProperty("stock", String.valueOf(stock));
        ticket.addProperty("color", "#1E88E5");
        ok(TestEvents.call("POST", "api/event/" + eventId + "/ticket", token, ticket));
        JsonArray tickets = TestEvents.call("GET", "api/event/" + eventId + "/tickets/public", token, null)
                .getAsJsonArray("data");
        return tickets.get(tickets.size() - 1).getAsJsonObject().get("id").getAsInt();
    }

    /**
     * Registers the user of this email address for the ticket of the company's event, as the
     * company's desk does (a spot registration); returns the server's reply.
     */
    public static JsonObject register(String token, int eventId, int ticketId, String email) {
        JsonObject person = new JsonObject();
        person.addProperty("ticket", ticketId);
        person.addProperty("email", email);
        person.addProperty("paymentType", 1);
        return TestEvents.call("POST", "api/event/" + eventId + "/spotRegister", token, person);
    }

    /**
     * Adds an entry to the schedule of the company's event, on its day (1: the first), with these
     * of its speakers (as TestEvents.speaker gives them).
     */
    public static void schedule(String token, int eventId, int day, String from, String to, String topic,
            int... speakerIds) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", "");
        entry.addProperty("day", String.valueOf(day));
        entry.addProperty("timeFrom", from);
        entry.addProperty("timeTo", to);
        entry.addProperty("description", topic);
        entry.addProperty("venue", "Hall A");
        JsonArray speakers = new JsonArray();
        for (JsonElement speaker : TestEvents.call("GET", "api/event/" + eventId + "/speakers", token, null)
                .getAsJsonArray("data")) {
            for (int id : speakerIds) {
                if (speaker.getAsJsonObject().get("speakerId").getAsInt() == id) {
                    speakers.add(speaker);
                }
            }
        }
        entry.add("eventSpeaker", speakers);
        ok(TestEvents.call("PUT", "api/event/" + eventId + "/subschedule", token, entry));
    }

    /**
     * Uploads a document (privacy 1: public) to the company's event, as a multipart form whose file
     * part is a PDF (type 2) by its content type, with this text as its content.
     */
    public static void document(String token, int eventId, String title, int privacy, String fileName, String text) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(TestApp.server().baseUrl() + "api/event/"
                    + eventId + "/document/upload/2").openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("session_token", token);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=b0undary");
            connection.setDoOutput(true);
            StringBuilder form = new StringBuilder();
            String[][] parts = {{"title", title}, {"description", "About " + title},
                    {"privacyType", String.valueOf(privacy)}, {"file", text}};
            for (String[] part : parts) {
                form.append("--b0undary\r\nContent-Disposition: form-data; name=\"").append(part[0]).append('"')
                        .append(part[0].equals("file")
                                ? "; filename=\"" + fileName + "\"\r\nContent-Type: application/pdf" : "")
                        .append("\r\n\r\n").append(part[1]).append("\r\n");
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.append("--b0undary--\r\n").toString().getBytes(StandardCharsets.UTF_8));
            }
            new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8).close();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds an exhibitor to the company's event, at this stall, with these products; returns its id. */
    public static int exhibitor(String token, int eventId, String name, String stall, String products) {
        JsonObject exhibitor = new JsonObject();
        exhibitor.addProperty("name", name);
        exhibitor.addProperty("industry", 1);
        exhibitor.addProperty("city", "Pune");
        exhibitor.addProperty("country", "India");
        exhibitor.addProperty("stall", stall);
        exhibitor.addProperty("hall", "Hall B");
        exhibitor.addProperty("product", products);
        exhibitor.addProperty("contactPersonName", "Ravi Iyer");
        exhibitor.addProperty("contactPersonEmail", "ravi@example.com");
        exhibitor.addProperty("websiteURL", "http://stalls.co.in");
        return TestEvents.call("POST", "api/event/" + eventId + "/exhibitor", token, exhibitor).get("data").getAsInt();
    }

    /** Opens the event of this name from the home list as the user taps it; waits for its details. */
    public static EventDetailsActivity open(HomeActivity home, String name) {
        RecyclerView list = home.findViewById(R.id.rv_event);
        int position = TestEvents.position(list, R.id.tv_event_name, name);
        TestEvents.row(list, position).findViewById(R.id.cv_event).performClick();
        EventDetailsActivity details = TestUsers.next(home, EventDetailsActivity.class);
        TestApp.await(() -> name.equals(TestUsers.text(details, R.id.tv_event_name)));
        return details;
    }

    /** Turns the event's pager to this page (0 info, 1 schedule, 2 tickets), as a tap on its tab. */
    public static void page(EventDetailsActivity details, int page) {
        ((ViewPager) details.findViewById(R.id.view_pager)).setCurrentItem(page);
    }

    private static void ok(JsonObject reply) {
        if (!reply.get("success").getAsBoolean()) {
            throw new IllegalStateException(reply.get("message").getAsString());
        }
    }
}
