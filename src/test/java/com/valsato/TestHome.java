package com.valsato;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valsato.common.home.HomeActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Helpers for the tests of the signed-in user: a drawer section opened as a user taps it, a
 * screen's result handed back, a date or a gallery image picked, and an event's tags and
 * registrant made through the server's routes (with TestEvents and TestEventPages).
 */
public final class TestHome {

    private TestHome() {
    }

    /** Taps the drawer's item of this id once the home screen shows no progress dialog, as for a user. */
    public static void section(HomeActivity home, int itemId) {
        settle(home);
        NavigationView drawer = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(drawer.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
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
        settle(null);
    }

    /** Waits until this screen (any, for null) shows no progress dialog. */
    public static void settle(Activity screen) {
        TestApp.await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof ProgressDialog && dialog.isShowing()
                        && (screen == null || ((ContextWrapper) dialog.getContext()).getBaseContext() == screen)) {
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
     * A company's published event (TestEvents.event: in Pune, from 30 days on) with these tags and
     * a ticket, at which its organiser's desk registers the individual of this email address;
     * returns the event's id.
     */
    public static int eventWithRegistrant(String email, String name, String... tags) {
        String organiser = TestEvents.company();
        int id = TestEvents.event(organiser, name, "Maharashtra", 1, 1, 30, true);
        tag(organiser, id, tags);
        TestEventPages.register(organiser, id, TestEventPages.ticket(organiser, id, "Delegate", 250, 100), email);
        return id;
    }

    /** Gives the organiser's event these tags, as AddTagsActivity saves them. */
    public static void tag(String organiser, int eventId, String... tags) {
        JsonArray tagList = new JsonArray();
        for (String tag : tags) {
            tagList.add(json("tagId", "0", "name", tag));
        }
        TestEvents.call("POST", "api/event/" + eventId + "/tag", organiser, tagList);
    }

    /** A JSON object of these keys and values. */
    public static JsonObject json(String... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    /** Each box (an id, then its text's id), laid out as on screen, has a height and holds its text. */
    public static void boxes(Activity activity, int... ids) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < ids.length; i += 2) {
            View box = activity.findViewById(ids[i]);
            assertTrue(box.getHeight() > 0 && activity.findViewById(ids[i + 1]).getParent() == box);
        }
    }
}
