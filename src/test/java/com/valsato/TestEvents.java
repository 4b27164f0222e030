package com.valsato;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.home.event.filters.EventFilterActivity;
import com.valsato.individual.loginindividual.LoginIndividualActivity;
import com.valsato.server.Accounts;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Events, speakers and signed-in calls for the tests, made through the stand-in server's routes
 * that the app's own flows call (CreateEventActivity's create and publish, AddSpeakerFragment's
 * add speaker), and the rows that a list screen shows.
 */
public final class TestEvents {

    private TestEvents() {
    }

    /** Calls the server's route with the session token (null: none) and the JSON body (null: none). */
    public static JsonObject call(String method, String route, String token, JsonElement body) {
        return send(method, route, token, body).getAsJsonObject();
    }

    /** As call, for a route whose reply may be a bare JSON array. */
    public static JsonElement send(String method, String route, String token, JsonElement body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(TestApp.server().baseUrl() + route).openConnection();
            connection.setRequestMethod(method);
            if (token != null) {
                connection.setRequestProperty("session_token", token);
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in through the server's login route; returns the session token. */
    public static String session(String email, int userType) {
        JsonObject login = new JsonObject();
        login.addProperty("userName", email);
        login.addProperty("password", TestUsers.PASSWORD);
        login.addProperty("userType", userType);
        return call("POST", "login", null, login).getAsJsonObject("data").get("providerSessionToken").getAsString();
    }

    /** A new company, signed up and logged in; returns its session token. */
    public static String company() {
        return session(TestUsers.signUp(Accounts.CORPORATE, TestUsers.newMobile(), true), Accounts.CORPORATE);
    }

    /**
     * Creates an event as the company does (a CreateEventRequest) of this event type and
     * industry, in Pune in the state given, from the day that many days from today for two days;
     * publishes it when published is true. Returns its id.
     */
    public static int event(String token, String name, String state, int eventType, int industry, int inDays,
            boolean published) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, inDays);
        String start = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, 2);
        JsonObject detail = new JsonObject();
        detail.addProperty("name", name);
        detail.addProperty("startDate", start);
        detail.addProperty("endDate", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
        detail.addProperty("startTime", "09:00:00");
        detail.addProperty("endTime", "18:00:00");
        detail.addProperty("eventType", eventType);
        detail.addProperty("privacyType", 1);
        detail.addProperty("gathering", 1);
        detail.addProperty("city", "Pune");
        detail.addProperty("state", state);
        detail.addProperty("country", "India");
        detail.addProperty("bannerImage", "");
        JsonObject industryId = new JsonObject();
        industryId.addProperty("id", industry);
        JsonArray industries = new JsonArray();
        industries.add(industryId);
        JsonObject request = new JsonObject();
        request.add("eventDetail", detail);
        request.add("industry", industries);
        int id = call("POST", "api/event", token, request).get("data").getAsInt();
        if (published) {
            assertTrue(call("PUT", "api/event/" + id + "/publish", token, null).get("success").getAsBoolean());
        }
        return id;
    }

    /** Adds a speaker to the company's event as AddSpeakerFragment does; returns the speaker's id. */
    public static int speaker(String token, int eventId, String firstName, String lastName, String company) {
        JsonObject speaker = new JsonObject();
        speaker.addProperty("firstName", firstName);
        speaker.addProperty("lastName", lastName);
        speaker.addProperty("emailId", TestUsers.newEmail());
        speaker.addProperty("title", "Chief Engineer");
        speaker.addProperty("company", company);
        speaker.addProperty("keySpeaker", true);
        call("POST", "api/event/" + eventId + "/speaker", token, speaker);
        JsonArray speakers = call("GET", "api/event/" + eventId + "/speakers", token, null).getAsJsonArray("data");
        return speakers.get(speakers.size() - 1).getAsJsonObject().get("speakerId").getAsInt();
    }

    /** The home screen of a new individual, logged in from the app's start. */
    public static HomeActivity individualHome() {
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        return TestUsers.logIn(LoginIndividualActivity.class, email, TestUsers.PASSWORD);
    }

    /** The texts of the view of this id in each row of the list, once the list has rows. */
    public static List<String> rows(RecyclerView list, int id) {
        TestApp.await(() -> list.getAdapter().getItemCount() > 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(rowText(list, i, id));
        }
        return texts;
    }

    /** The position of the row showing this text, the list paged on as a user scrolls down to it. */
    public static int position(RecyclerView list, int id, String text) {
        List<String> texts = rows(list, id);
        while (!texts.contains(text)) {
            int count = texts.size();
            row(list, count - 1);
            TestApp.await(() -> list.getAdapter().getItemCount() > count);
            texts = rows(list, id);
        }
        return texts.indexOf(text);
    }

    /** The message of the snackbar that the screen shows, or null. */
    public static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = activity.findViewById(android.support.design.R.id.snackbar_text);
        return message != null ? message.getText().toString() : null;
    }

    /** The list's row at this position, laid out as the screen shows it. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view of this id in the list's row at this position. */
    public static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Filters the screen's event list (home or My events) by this state, picked in the filter screen's locations. */
    public static void filterByState(Activity screen, String state) {
        TestUsers.click(screen, R.id.iv_filter);
        Intent request = TestUsers.started(screen);
        EventFilterActivity filter = Robolectric.buildActivity(EventFilterActivity.class, request).setup().get();
        RecyclerView options = filter.findViewById(R.id.rv_filter_list);
        rows(options, R.id.tv_filter);
        TestUsers.click(filter, R.id.tv_location);
        row(options, rows(options, R.id.tv_filter).indexOf(state)).performClick();
        TestUsers.click(filter, R.id.btn_filter);
        TestApp.await(filter::isFinishing);
        shadowOf(screen).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }
}
