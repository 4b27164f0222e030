/*
 * Shows a Google map, either for one location passed in the intent or for nearby events loaded
 * through MapPresenter. initVariables reads the FROM extra and picks the mode. For 308 it starts
 * the request for the state where the device is, and the results land in onNearByEventsComplete.
 * That method stores them in mNearByEventsList and only then asks the map fragment for the map, so
 * onMapReady sees a filled list. Both modes add markers and zoom the camera to level 10.
 */
package com.valsato.common.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.map.interfaces.IMapPresenter;
import com.valsato.common.map.interfaces.IMapView;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.NearByEventRequest;
import com.valsato.common.network.models.response.NearByEventsResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.PermissionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MapActivity extends BaseActivity implements View.OnClickListener, OnMapReadyCallback, IMapView {

    private IMapPresenter mPresenter;

    /**
     * Coordinates and label are kept as strings from the intent extras. They are set only when
     * FROM is 302 and are parsed back to doubles in onMapReady.
     */
    private String mLatitude, mLongitude, mAddress;
    private List<NearByEventsResponse> mNearByEventsList;

    /**
     * Mode read from the FROM extra. It defaults to 0 when absent, which matches neither branch,
     * so no request is made and no marker is added.
     */
    private int from = 0;
    private SupportMapFragment mapFragment = null;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_map;
    }

    @Override
    protected void initViews() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Map Location");
        // Kept so that onNearByEventsComplete can request the map once the event list is filled.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
    }

    @Override
    protected void initVariables() {
        mPresenter = new MapPresenter(this);
        mNearByEventsList = new ArrayList<>();
        from = getIntent().getIntExtra("FROM", 0);

        if (from == 302) {
            // String.valueOf turns a missing extra into the text null, which Double.valueOf later
            // rejects with a NumberFormatException.
            mLatitude = String.valueOf(getIntent().getExtras().get("latitude"));
            mLongitude = String.valueOf(getIntent().getExtras().get("longitude"));
            mAddress = String.valueOf(getIntent().getExtras().get("address"));
            mapFragment.getMapAsync(this);
        } else if (from == 308 && PermissionUtils.hasGpsPermission(this)) {
            // Without the location permission the request waits for onRequestPermissionsResult.
            getNearByEvents();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 103 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getNearByEvents();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Asks for today's events in the state of the device's last known location (the place that
     * MapLocationActivity's map opens on), which Geocoder finds as GetAddressIntentService does.
     */
    @SuppressLint("MissingPermission")
    private void getNearByEvents() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        List<Address> addresses = null;
        try {
            if (location != null) {
                addresses = new Geocoder(this, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (addresses == null || addresses.isEmpty()) {
            Toast.makeText(this, R.string.txt_location_not_available, Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress("Fetching events location. Please wait...");
        NearByEventRequest request =
                new NearByEventRequest(AppUtilityMethods.getCurrentDate(), addresses.get(0).getAdminArea());
        mPresenter.getNearByEvents(request);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (from == 302) {
            LatLng latLng = new LatLng(Double.valueOf(mLatitude), Double.valueOf(mLongitude));
            googleMap.addMarker(new MarkerOptions().position(latLng).title(mAddress));
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            // Zooms in one step, then animates to zoom level 10 over 2000 ms with no completion
            // callback.
            googleMap.animateCamera(CameraUpdateFactory.zoomIn());
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(10), 2000, null);
        } else if (from == 308) {
            // Adds one marker per returned event, titled with its address.
            for (NearByEventsResponse data : mNearByEventsList) {
                LatLng latLng = new LatLng(data.getLatitude(), data.getLongitude());
                googleMap.addMarker(new MarkerOptions().position(latLng).title(data.getAddress()));
            }

            // The camera centres on the first event only. With an empty list the camera stays
            // where it was, but the zoom still runs.
            if (mNearByEventsList.size() > 0) {
                NearByEventsResponse event = mNearByEventsList.get(0);
                LatLng latLng = new LatLng(event.getLatitude(), event.getLongitude());
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }

            googleMap.animateCamera(CameraUpdateFactory.zoomIn());
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(10), 2000, null);
        }
    }

    @Override
    public void onNearByEventsComplete(List<NearByEventsResponse> response) {
        hideProgress();
        // Appends rather than replaces, so a second response would add to the events already
        // listed.
        mNearByEventsList.addAll(response);
        // The map is requested only after the list is filled, so onMapReady draws the received
        // events.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onNearByEventsFailure(ApiError e) {
        // On failure only the progress is hidden, and the map is never requested for this mode.
        hideProgress();
    }
}
