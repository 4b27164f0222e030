/*
 * Drives the event screens end to end under Robolectric. Each test seeds events through the API as
 * a company, then walks the individual user's home list, the event details screen and the map
 * screens, checking views, started intents and map markers. Loading is asynchronous, so every read
 * of the screen or the map follows a TestApp.await on the state it needs. The map helpers take the
 * GoogleMap out of getMapAsync through an AtomicReference, so no marker or camera check runs
 * before the fragment has delivered its map. mCompany, made fresh before each test, is the
 * credential every seeding call sends.
 */
package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valsato.common.activity.eventorganiser.speakerDetails.SpeakerDetailsActivity;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.home.event.EventDetailsActivity;
import com.valsato.common.home.event.eventinfo.EventInfoFragment;
import com.valsato.common.home.event.eventsearch.EventSearchActivity;
import com.valsato.common.map.MapActivity;
import com.valsato.common.utils.map.ImageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An event opened from the home list, with its information, followers, map and sharing; the map screens. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailsTest {

    /**
     * Credential from TestEvents.company(), sent as the third argument of every TestEvents call in
     * this class; setUp replaces it before each test.
     */
    private String mCompany;

    @Before
    public void setUp() {
        TestUsers.start();
        // Made after TestUsers.start(), so each test seeds into a new company rather than one
        // shared with earlier tests.
        mCompany = TestEvents.company();
    }

    /** A published event of the company, at this place, starting tomorrow; returns its id. */
    private int event(String name, String state, double latitude, double longitude, String address) {
        // The place is not part of creation; it is set by the PUT below under eventDetail.
        int id = TestEvents.event(mCompany, name, state, 1, 2, 1, true);
        JsonObject place = new JsonObject();
        // Coordinates go over as strings, so 15.45 is sent as "15.45".
        place.addProperty("latitude", String.valueOf(latitude));
        place.addProperty("longitude", String.valueOf(longitude));
        place.addProperty("address", address);
        JsonObject change = new JsonObject();
        change.add("eventDetail", place);
        // The first test later sends a second PUT with only RSVP fields and still expects this
        // venue text, so these eventDetail changes are expected to add to each other rather than
        // replace the whole detail.
        TestEvents.call("PUT", "api/event/" + id, mCompany, change);
        return id;
    }

    /** The map that the fragment shows, once it has handed it on. */
    private static GoogleMap map(SupportMapFragment fragment) {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        // The callback only stores the map; the await below blocks until it has run, so callers
        // always get a non-null map.
        fragment.getMapAsync(map::set);
        TestApp.await(() -> map.get() != null);
        return map.get();
    }

    /**
     * Titles in the order getMarkers gives them, built as a fresh list on each call so that a poll
     * sees the current markers.
     */
    private static List<String> titles(GoogleMap map) {
        List<String> titles = new ArrayList<>();
        for (MarkerOptions marker : map.getMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    @Test
    public void eventOpensFromHomeWithItsInformationFollowersAndMap() {
        // The suffix keeps this name apart from other events' names, since the home row is found
        // by its name below.
        String name = "Harbour expo " + TestUsers.newMobile();
        int id = event(name, "Goa", 15.45, 73.8, "Dona Paula, Goa");
        int speaker = TestEvents.speaker(mCompany, id, "Meera", "Nair", "Orbit Labs");
        // RSVP fields come in a separate PUT; the assertion further down joins their three texts
        // with single spaces.
        TestEvents.call("PUT", "api/event/" + id, mCompany, new JsonParser().parse("{\"eventDetail\":{\"rsvpName\":"
                + "\"Asha Rao\",\"rsvpEmailId\":\"asha@example.com\",\"rsvpPhone\":\"9800000001\"}}"));
        HomeActivity home = TestEvents.individualHome();
        RecyclerView list = home.findViewById(R.id.rv_event);
        int row = TestEvents.position(list, R.id.tv_event_name, name);
        TestEvents.row(list, row).findViewById(R.id.btn_follow).performClick();
        // Following is an async request, so the test waits for the button text to change; this one
        // follow is the "1" follower the details screen shows.
        TestApp.await(() -> "Following".equals(TestEvents.rowText(list, row, R.id.btn_follow)));
        TestEvents.row(list, row).findViewById(R.id.iv_share).performClick();
        // The share intent sits inside EXTRA_INTENT of the started intent, as a chooser wraps it;
        // its text is only the event name.
        Intent share = TestUsers.started(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(name, share.getStringExtra(Intent.EXTRA_TEXT));

        EventDetailsActivity details = TestEventPages.open(home, name);
        assertEquals("Venue: Dona Paula, Goa.", text(details, R.id.tv_venue));
        assertEquals("1", text(details, R.id.tv_total_followers));
        // One speaker, the one added above, so the count is "1".
        assertEquals("1", text(details, R.id.tv_total_speakers));
        assertEquals("Asha Rao asha@example.com 9800000001", text(details, R.id.tv_rsvp_name) + " "
                + text(details, R.id.tv_rsvp_email) + " " + text(details, R.id.tv_rsvp_mobile));
        assertEquals("Meera Nair", TestEvents.rows(details.findViewById(R.id.rv_speakers), R.id.tvTitle).get(0));
        // The details screen's first fragment is the info page, and the map fragment is looked up
        // among that page's children, not the activity's.
        Fragment info = details.getSupportFragmentManager().getFragments().get(0);
        assertTrue(info instanceof EventInfoFragment);
        GoogleMap map = map((SupportMapFragment) info.getChildFragmentManager().findFragmentById(R.id.map));
        // The camera centres on the seeded latitude 15.45, compared within 1e-9.
        assertEquals(15.45, map.getCameraPosition().target.latitude, 1e-9);
        // Exactly one marker, titled with the seeded address.
        assertEquals("[Dona Paula, Goa]", titles(map).toString());

        TestEvents.row(details.findViewById(R.id.rv_speakers), 0).performClick();
        Intent speakerPage = TestUsers.started(details);
        assertEquals(SpeakerDetailsActivity.class.getName(), speakerPage.getComponent().getClassName());
        // The speaker page gets the id returned when the speaker was added; 0 is only the default
        // if the extra is missing.
        assertEquals(speaker, speakerPage.getIntExtra("data", 0));
        click(details, R.id.iv_event);
        ImageActivity image = TestUsers.next(details, ImageActivity.class);
        click(image, R.id.ib_exit);
        // Exiting the image screen finishes it, which isFinishing reports while the activity is
        // still reachable.
        assertTrue(image.isFinishing());
    }

    /** Puts the device (its last known location) at this place, which the geocoder finds in this state. */
    private static void deviceAt(String state, double latitude, double longitude) {
        // The geocoder answers from TestGeocoder.PLACES, active through the @Config shadow on the
        // second test, and this Address is what it finds at these coordinates; setAdminArea
        // carries the state.
        Address place = new Address(Locale.US);
        place.setAddressLine(0, state + ", India");
        place.setAdminArea(state);
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        TestGeocoder.PLACES.add(place);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // The map screen reads the device position as the GPS provider's last known location on
        // the shadow LocationManager.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** The titles of the markers of the screen's map, once the one of this title is shown. */
    private static List<String> markers(MapActivity screen, String shown) {
        // Waits for the named marker first, so absence checks on the returned list run only after
        // that screen's markers have loaded.
        GoogleMap map = map((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map));
        TestApp.await(() -> titles(map).contains(shown));
        return titles(map);
    }

    /**
     * The search screen's explore shows the events in the state where the device is, once the
     * location permission is granted; a registered event's place shows on its own.
     */
    @Test
    @Config(shadows = TestGeocoder.class)
    public void mapShowsTheEventsAroundTheDeviceAndOnePlace() {
        // One suffix for both events and addresses, so marker titles can be matched exactly.
        String n = TestUsers.newMobile();
        event("Capital fair " + n, "Delhi", 28.61, 77.2, "Capital grounds " + n);
        event("Deccan fair " + n, "Maharashtra", 18.52, 73.85, "Deccan grounds " + n);
        // Empties the geocoder's places so that it only holds the ones deviceAt adds below.
        TestGeocoder.PLACES.clear();
        // The device sits at the same point as the second event.
        deviceAt("Maharashtra", 18.52, 73.85);
        HomeActivity home = TestEvents.individualHome();
        click(home, R.id.iv_search);
        EventSearchActivity search = TestUsers.next(home, EventSearchActivity.class);
        click(search, R.id.btn_explore);
        MapActivity around = TestUsers.next(search, MapActivity.class);
        // The permission the map screen asked for is granted on the shadow application, then the
        // result callback is called by hand, since granting alone does not invoke it; 103 is the
        // request code passed with it.
        String[] location = shadowOf(around).getLastRequestedPermission().requestedPermissions;
        shadowOf(around.getApplication()).grantPermissions(location);
        around.onRequestPermissionsResult(103, location, new int[]{PackageManager.PERMISSION_GRANTED});
        // With the device in the second event's state, only that event's place is shown and the
        // first event's is not.
        assertFalse(markers(around, "Deccan grounds " + n).contains("Capital grounds " + n));
        // A second place is added without clearing, so the geocoder now holds both states; the
        // explore is redone from the same search screen and a new MapActivity is taken.
        deviceAt("Delhi", 28.61, 77.2);
        click(search, R.id.btn_explore);
        assertFalse(markers(TestUsers.next(search, MapActivity.class), "Capital grounds " + n)
                .contains("Deccan grounds " + n));

        // as the registered events' list (RegisteredEventsFragment) opens an event's place
        MapActivity place = Robolectric.buildActivity(MapActivity.class, new Intent().putExtra("FROM", 302)
                .putExtra("latitude", "18.52").putExtra("longitude", "73.85").putExtra("address", "Pune,MH,India"))
                .setup().get();
        // The screen built from extras alone shows the one place passed in.
        GoogleMap map = map((SupportMapFragment) place.getSupportFragmentManager().findFragmentById(R.id.map));
        TestApp.await(() -> map.getMarkers().size() == 1);
        // The marker takes its title from the "address" extra.
        assertEquals("Pune,MH,India", map.getMarkers().get(0).getTitle());
        // The camera longitude is the "longitude" extra parsed from "73.85".
        assertEquals(73.85, map.getCameraPosition().target.longitude, 1e-9);
    }
}
