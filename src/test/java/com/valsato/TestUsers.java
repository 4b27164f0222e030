package com.valsato;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valsato.common.LandingActivity;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.server.Accounts;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers for the tests of accounts: the app started as on a fresh install, users signed up
 * through the stand-in server's routes, the screens reached from the app's start as a user reaches
 * them, and what a user does and reads on a screen.
 */
public final class TestUsers {

    public static final String PASSWORD = "Secret123";

    private static final AtomicInteger sCount = new AtomicInteger();

    private TestUsers() {
    }

    /** Starts the app (TestApp.start) with no one signed in; returns the server's accounts. */
    public static Accounts start() {
        Accounts accounts = TestApp.start().area(Accounts.class);
        AppSharedPreference.getInstance().clearEditor();
        return accounts;
    }

    /** An email address that no account has yet. */
    public static String newEmail() {
        return "user" + sCount.incrementAndGet() + "@example.com";
    }

    /** The profile id of the user with this email address, as the server keeps it. */
    public static int profileId(String email) {
        for (Accounts.User user : TestApp.server().area(Accounts.class).users()) {
            if (user.email.equals(email)) {
                return user.profileId;
            }
        }
        throw new AssertionError(email);
    }

    /** The login id of the user with this email address, which the user's QR code carries. */
    public static int loginId(String email) {
        for (Accounts.User user : TestApp.server().area(Accounts.class).users()) {
            if (user.email.equals(email)) {
                return user.id;
            }
        }
        throw new AssertionError(email);
    }

    /** A mobile number that no account has yet. */
    public static String newMobile() {
        return String.valueOf(9000000000L + sCount.incrementAndGet());
    }

    /**
     * Signs up a user of this type (Accounts.INDIVIDUAL or CORPORATE) with PASSWORD through the
     * server's routes, its email address verified with the code sent to it when verified is true;
     * returns the email address.
     */
    public static String signUp(int userType, String mobile, boolean verified) {
        return signUp(userType, mobile, verified, "Rao", "Valsato Labs");
    }

    /** As signUp, with this last name (of the person, or of the company's contact) and company. */
    public static String signUp(int userType, String mobile, boolean verified, String lastName, String company) {
        return signUp(newEmail(), userType, mobile, verified, lastName, company);
    }

    /** As signUp, with this email address. */
    public static String signUp(String email, int userType, String mobile, boolean verified, String lastName,
            String company) {
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("password", PASSWORD);
        user.addProperty("userType", userType);
        user.addProperty(userType == Accounts.CORPORATE ? "personPhone" : "mobileNo", mobile);
        user.addProperty(userType == Accounts.CORPORATE ? "personName" : "firstName", "Asha");
        user.addProperty("lastName", lastName);
        user.addProperty("company", company);
        user.addProperty("industry", 1);
        JsonObject code = new JsonObject();
        code.addProperty("id", post("login/create", user).getAsJsonObject("data").get("id").getAsInt());
        code.addProperty("emailOTP", TestApp.server().area(Accounts.class).code(email));
        code.addProperty("userType", userType);
        if (verified) {
            post("login/otp/email/verify", code);
        }
        return email;
    }

    private static JsonObject post(String route, JsonObject body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(TestApp.server().baseUrl() + route).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return new JsonParser().parse(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The login screen of this type, reached from the app's launcher as a user reaches it. */
    public static <T extends Activity> T loginScreen(Class<T> type) {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valsato");
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, launch).setup().get();
        boolean corporate = type.getSimpleName().contains("Corporate");
        click(landing, corporate ? R.id.tv_corporate : R.id.tv_individual);
        return next(landing, type);
    }

    /** Logs in on the login screen of this type; returns the HomeActivity that it opens. */
    public static HomeActivity logIn(Class<? extends Activity> loginScreen, String user, String password) {
        Activity login = loginScreen(loginScreen);
        type(login, R.id.et_username, user);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        return awaitNext(login, HomeActivity.class);
    }

    /** Creates the activity that this one started last, as Android does, checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent of the activity that this one started last; those it started before are dropped. */
    public static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (shadowOf(from).getNextStartedActivity() != null) {
            // an older one
        }
        return intent;
    }

    /** Waits until this activity starts another (the app has handled the server's reply), then creates it. */
    public static <T extends Activity> T awaitNext(final Activity from, Class<T> type) {
        TestApp.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /** Types into the field as a user does, who taps it first. */
    public static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The text that the view of this id shows, or null while the screen has none. */
    public static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view != null && view.isShown() ? view.getText().toString() : null;
    }

    public static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    /**
     * The phone receives this SMS: Android's SMS_RECEIVED broadcast, with the message as a 3GPP
     * SMS-DELIVER pdu (sender 5555, text in UCS-2).
     */
    public static void receiveSms(String text) {
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        byte[] head = {0x00, 0x04, 0x04, (byte) 0x81, 0x55, 0x55, 0x00, 0x08, 0x52, 0x10, 0x10, 0x21, 0x00, 0x00, 0x00,
                (byte) body.length};
        byte[] pdu = Arrays.copyOf(head, head.length + body.length);
        System.arraycopy(body, 0, pdu, head.length, body.length);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu}).putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the app's popup (AppUtilityMethods.showMsg) shown last, or null. */
    public static String popup() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            TextView message = dialogs.get(i).findViewById(R.id.tv_msg);
            if (message != null && dialogs.get(i).isShowing()) {
                return message.getText().toString();
            }
        }
        return null;
    }

    /**
     * What each tappable box of these ids shows: the id name of the view that it holds and that
     * view's text ("tv_delegates 2", "Schedule", "iv_profile"); "" for a box of no height.
     */
    public static List<String> boxes(View screen, int... ids) {
        List<String> shown = new ArrayList<>();
        for (int id : ids) {
            ViewGroup box = screen.findViewById(id);
            View view = box.getHeight() > 0 ? box.getChildAt(0) : new View(box.getContext());
            CharSequence text = view instanceof TextView ? ((TextView) view).getText() : "";
            String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            shown.add((name + " " + text).trim());
        }
        return shown;
    }

    /** A company signed up with this email address as signUp does, its contact named this (no last name). */
    public static String signUpCompany(String email, String personName, String company) {
        signUp(email, Accounts.CORPORATE, newMobile(), true, null, company);
        TestEvents.call("PUT", "api/user/profile", TestEvents.session(email, Accounts.CORPORATE),
                TestHome.json("firstName", personName));
        return email;
    }
}
