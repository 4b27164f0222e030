package com.valsato;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valsato.common.home.HomeActivity;
import com.valsato.individual.loginindividual.LoginIndividualActivity;
import com.valsato.server.Accounts;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Steps of the signed-in user's jobs for the tests: an individual logged in from the launcher, a
 * drawer section opened as a user taps it, a list's row, a screen's result handed back, and the
 * server's routes called as a user of the app (a session of their own).
 */
public final class TestHome {

    private TestHome() {
    }

    /** Signs up an individual with this mobile number, logs in from the launcher; returns HomeActivity. */
    public static HomeActivity individual(String mobile) {
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, mobile, true);
        return TestUsers.logIn(LoginIndividualActivity.class, email, TestUsers.PASSWORD);
    }

    /** Taps the drawer's item of this id. */
    public static void section(HomeActivity home, int itemId) {
        NavigationView drawer = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(drawer.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of this id in the list's row at this position, the list laid out as shown. */
    public static View row(Activity activity, int listId, int position, int viewId) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /** The text of the view of this id in the list's row at this position. */
    public static String rowText(Activity activity, int listId, int position, int viewId) {
        return ((TextView) row(activity, listId, position, viewId)).getText().toString();
    }

    /** Hands the result of the finished activity back to the one that started it for a result. */
    public static void result(Activity from, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** The activity comes back to the front, as when the one it started has finished. */
    public static void resume(Activity activity) {
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
    }

    /** Picks this date in the date picker shown last and confirms it. */
    public static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An image in the phone's gallery, as the gallery app hands it back when one is picked: the
     * document Uri that the media documents provider serves (a 40 by 40 PNG).
     */
    public static Uri galleryImage() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + png.size());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri,
                () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** Waits until the app has handled the server's reply: no progress dialog is shown. */
    public static void settle() {
        TestApp.await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** The dialog shown last. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A company's event (in Pune, 10 to 11 May 2030, with these tags and a ticket) at which its
     * organiser registers the individual of this profile id, all through the server's routes as the
     * company's screens call them; returns the event's id.
     */
    public static int eventWithRegistrant(int profileId, String name, String... tags) {
        String organiser = session(TestUsers.signUp(Accounts.CORPORATE, TestUsers.newMobile(), true), Accounts.CORPORATE);
        int id = event(organiser, name, tags);
        String ticket = call("GET", "api/event/" + id + "/tickets", organiser, null).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        call("POST", "api/event/" + id + "/spotRegister", organiser, json("ticket", ticket, "profileId",
                String.valueOf(profileId)));
        return id;
    }

    /** The organiser's (session's) new event, with these tags and a ticket; returns its id. */
    public static int event(String organiser, String name, String... tags) {
        JsonObject event = new JsonObject();
        event.add("eventDetail", json("name", name, "city", "Pune", "startDate", "2030-05-10", "startTime", "09:00:00",
                "endDate", "2030-05-11", "endTime", "18:00:00"));
        int id = call("POST", "api/event", organiser, event).getAsJsonObject().get("data").getAsInt();
        JsonArray tagList = new JsonArray();
        for (String tag : tags) {
            tagList.add(json("tagId", "0", "name", tag));
        }
        call("POST", "api/event/" + id + "/tag", organiser, tagList);
        call("POST", "api/event/" + id + "/ticket", organiser, json("name", "Delegate", "amount", "250", "color", "#1565C0"));
        return id;
    }

    /** A JSON object of these keys and values. */
    public static JsonObject json(String... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    /** Logs in through the server's route; returns the session token. */
    public static String session(String email, int userType) {
        JsonObject login = json("userName", email, "password", TestUsers.PASSWORD, "userType", String.valueOf(userType));
        return call("POST", "login", null, login).getAsJsonObject().getAsJsonObject("data")
                .get("providerSessionToken").getAsString();
    }

    /** Calls the server's route with the session token (or none) and this JSON body (or none). */
    public static JsonElement call(String method, String route, String session, JsonElement body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(TestApp.server().baseUrl() + route).openConnection();
            connection.setRequestMethod(method);
            if (session != null) {
                connection.setRequestProperty("session_token", session);
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            boolean ok = connection.getResponseCode() < 400;
            return new JsonParser().parse(new InputStreamReader(ok ? connection.getInputStream()
                    : connection.getErrorStream(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
