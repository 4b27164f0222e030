package com.valsato;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Android's geocoding service for the tests: the places it knows, found by name or by position.
 * (Robolectric's ShadowGeocoder keeps its addresses per Geocoder, and the app makes its own.)
 */
@Implements(Geocoder.class)
public class TestGeocoder {

    public static final List<Address> PLACES = new ArrayList<>();

    @Implementation
    protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
        List<Address> found = new ArrayList<>();
        for (Address place : PLACES) {
            if (found.size() < max && place.getAddressLine(0).toLowerCase().contains(name.toLowerCase())) {
                found.add(place);
            }
        }
        listener.onGeocode(found);
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int max) {
        List<Address> found = new ArrayList<>();
        for (Address place : PLACES) {
            if (found.size() < max && Math.abs(place.getLatitude() - latitude) < 0.01
                    && Math.abs(place.getLongitude() - longitude) < 0.01) {
                found.add(place);
            }
        }
        return found;
    }
}
