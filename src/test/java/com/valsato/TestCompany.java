package com.valsato;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.valsato.common.home.HomeActivity;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.utils.map.GetAddressIntentService;
import com.valsato.common.utils.map.MapLocationActivity;
import com.valsato.corporate.event.create.CreateEventActivity;
import com.valsato.corporate.logincorporate.LoginCorporateActivity;
import com.valsato.server.Accounts;

import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Helpers for the corporate tests: a company's home from the app's start and its
 * session, the steps of the create event screen, and the device's parts that its screens use
 * (permissions, the place the geocoder knows, the map, the camera and the gallery).
 */
public final class TestCompany {

    private static final List<ActivityController<?>> sScreens = new ArrayList<>();

    private TestCompany() {
    }

    /**
     * The home screen of a new company, logged in from the app's start, with the permissions
     * granted and the device at Hinjewadi, Pune (a place the geocoder knows).
     */
    public static HomeActivity home() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Address place = new Address(Locale.US);
        place.setAddressLine(0, "Hinjewadi, Pune, Maharashtra, India");
        place.setLocality("Pune");
        place.setAdminArea("Maharashtra");
        place.setCountryName("India");
        place.setLatitude(18.59);
        place.setLongitude(73.74);
        TestGeocoder.PLACES.clear();
        TestGeocoder.PLACES.add(place);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.59);
        here.setLongitude(73.74);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        String email = TestUsers.signUp(Accounts.CORPORATE, TestUsers.newMobile(), true);
        return TestUsers.logIn(LoginCorporateActivity.class, email, TestUsers.PASSWORD);
    }

    /**
     * Creates the activity that this one started last, as TestUsers.next does, keeping it to be
     * destroyed by closeScreens when the test ends (a screen that listens to the preferences, such
     * as CreateEventActivity's first step, must not outlive its test).
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = TestUsers.started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        sScreens.add(screen);
        return screen.get();
    }

    /** Destroys the screens that next created. */
    public static void closeScreens() {
        for (ActivityController<?> screen : sScreens) {
            screen.pause().stop().destroy();
        }
        sScreens.clear();
    }

    /** The signed-in user's session token, for the server's routes. */
    public static String token() {
        return AppSharedPreference.getInstance().getSessionToken();
    }

    /** The view of the step of this class on the create (or change) event screen. */
    public static View step(CreateEventActivity create, Class<? extends Fragment> type) {
        Fragment steps = create.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        for (Fragment fragment : steps.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Taps the view of this id within the view (a step, a row). */
    public static void click(View view, int id) {
        view.findViewById(id).performClick();
    }

    /** Sets the text of the field of this id within the view, as a user types it. */
    public static void type(View view, int id, String text) {
        TextView field = view.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    /**
     * The map screen that the screen started takes the device's position: its address comes back
     * to the screen (GetAddressIntentService run as the system runs it).
     */
    public static void pickOnMap(Activity screen) {
        Intent started = TestUsers.started(screen);
        MapLocationActivity map = Robolectric.buildActivity(MapLocationActivity.class, started).setup().get();
        TestApp.await(() -> true);
        map.findViewById(R.id.btn_done).performClick();
        Intent service = shadowOf(map).getNextStartedService();
        while (service.getComponent() == null || !GetAddressIntentService.class.getName().equals(
                service.getComponent().getClassName())) {
            service = shadowOf(map).getNextStartedService();
        }
        Robolectric.buildIntentService(GetAddressIntentService.class, service).create().handleIntent();
        TestApp.await(map::isFinishing);
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, shadowOf(map).getResultIntent());
    }

    /** The gallery that the screen opened gives back the picture. */
    public static void galleryGives(Activity screen, Uri picture) {
        shadowOf(screen).receiveResult(TestUsers.started(screen), Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** The camera that the screen opened takes a picture into the file the screen asked for. */
    public static void cameraTakes(Activity screen) {
        Intent camera = TestUsers.started(screen);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = screen.getContentResolver().openOutputStream(output)) {
            ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }
}
