package com.valsato.common.utils.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.corporate.signupcorporate.model.PlaceModel;

/**
 * Lets the user take a position on the map. The map opens on the device's last known location;
 * "Use this location" takes the map's camera target, has GetAddressIntentService find its address
 * and hands back the PlaceModel under "model", the position under "latitude" and "longitude" and
 * the address under "address".
 */
public class MapLocationActivity extends BaseActivity implements OnMapReadyCallback {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.btn_done)
    Button mDoneBTN;

    private GoogleMap mMap;
    private LatLng mLatLng;

    /**
     * Gets the PlaceModel that GetAddressIntentService made of the taken position and hands it
     * back to the caller.
     */
    private final ResultReceiver mAddressReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            hideProgress();
            if (resultCode == 1) {
                PlaceModel model = resultData.getParcelable("com.valsato.SEND_RESULT");
                Intent intent = new Intent();
                intent.putExtra("model", model);
                intent.putExtra("latitude", mLatLng.latitude);
                intent.putExtra("longitude", mLatLng.longitude);
                intent.putExtra("address", model.getAddress());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(MapLocationActivity.this, R.string.txt_address_not_found, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_map_location;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_pick_location));
        }
        mDoneBTN.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Centres the map on the device's last known location. The callers open this screen only once
     * the location permission is granted.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            mMap.animateCamera(CameraUpdateFactory.zoomTo(15));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                takeLocation();
                break;
        }
    }

    /**
     * Takes the map's camera target and has GetAddressIntentService find its address.
     */
    private void takeLocation() {
        mLatLng = mMap != null ? mMap.getCameraPosition().target : null;
        if (mLatLng == null) {
            Toast.makeText(this, R.string.txt_location_not_available, Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress(getString(R.string.txt_progress_fetching_address));
        Intent intent = new Intent(this, GetAddressIntentService.class);
        intent.putExtra("com.valsato.RESULT_DATA_KEY", mLatLng);
        intent.putExtra("com.valsato.RESULT_DATA_PLACE_NAME", "");
        intent.putExtra("com.valsato.RESULT_RECEIVER", mAddressReceiver);
        startService(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
