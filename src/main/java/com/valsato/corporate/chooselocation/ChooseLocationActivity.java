/*
 * Searches places by their typed name and returns the one tapped. A search clears and refills two
 * lists, the Address objects and their first address lines, the latter shown by the ListView, so
 * the index of a tapped row picks the matching Address. The tap keeps that place's position in
 * mLatLng and starts GetAddressIntentService with a ResultReceiver; when the service answers, the
 * receiver reads mLatLng back and finishes with the result. From Android 13 the lookup runs
 * through Geocoder's listener, before it on a worker thread, and both paths end in showPlaces on
 * the UI thread.
 */
package com.valsato.corporate.chooselocation;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.gms.maps.model.LatLng;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.utils.map.GetAddressIntentService;
import com.valsato.corporate.signupcorporate.model.PlaceModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lets the user pick a place by its name: the typed text is looked up through Geocoder, the places
 * found are listed, and the one tapped is turned into a PlaceModel by GetAddressIntentService. The
 * result carries the PlaceModel under "model" and the place's position under "latitude" and
 * "longitude".
 */
public class ChooseLocationActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Most places asked of Geocoder per search.
     */
    private static final int MAX_PLACES = 5;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.et_search)
    EditText mSearchET;

    @BindView(R.id.btn_search)
    Button mSearchBTN;

    @BindView(R.id.lv_places)
    ListView mPlacesLV;

    /**
     * mPlaceList and mPlaceNameList stay index for index: name n is the first address line of
     * place n.
     */
    private List<Address> mPlaceList;
    private List<String> mPlaceNameList;
    private ArrayAdapter<String> mPlaceAdapter;
    /**
     * The last searched text, used as the place name when the tapped Address has no feature name.
     */
    private String mQuery;
    /**
     * Position of the last tapped place, set before the service starts and read back when its
     * result arrives.
     */
    private LatLng mLatLng;

    /**
     * Gets the PlaceModel that GetAddressIntentService made of the tapped place and hands it back
     * to the caller.
     */
    private final ResultReceiver mAddressReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // The progress shown at the tap is hidden whatever the result code.
            hideProgress();
            // Only result code 1 counts as success; any other code leaves the user on the list to
            // pick another place.
            if (resultCode == 1) {
                PlaceModel model = resultData.getParcelable("com.valsato.SEND_RESULT");
                Intent intent = new Intent();
                intent.putExtra("model", model);
                intent.putExtra("latitude", mLatLng.latitude);
                intent.putExtra("longitude", mLatLng.longitude);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(ChooseLocationActivity.this, R.string.txt_address_not_found, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_choose_location;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_choose_location));
        }
        mSearchBTN.setOnClickListener(this);
        mPlacesLV.setOnItemClickListener(this);
    }

    @Override
    protected void initVariables() {
        mPlaceList = new ArrayList<>();
        mPlaceNameList = new ArrayList<>();
        // The adapter shows mPlaceNameList itself, so showPlaces changes that list in place and
        // then notifies the adapter.
        mPlaceAdapter = new ArrayAdapter<>(this, R.layout.row_place, R.id.tv_address, mPlaceNameList);
        mPlacesLV.setAdapter(mPlaceAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                searchPlaces();
                break;
        }
    }

    /**
     * Looks the typed text up through Geocoder, off the main thread, and lists what it finds.
     */
    private void searchPlaces() {
        mQuery = mSearchET.getText().toString().trim();
        // Empty or all-space text is refused before any lookup, with the error shown on the field.
        if (TextUtils.isEmpty(mQuery)) {
            mSearchET.setError(getString(R.string.txt_search_place));
            return;
        }
        showProgress(getString(R.string.txt_progress_searching_place));
        final Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        // The text is held in a final local for the callbacks, so a later search that changes
        // mQuery does not change what this lookup asks for.
        final String query = mQuery;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Geocoder itself delivers the results to this listener; success and error both go to
            // showPlaces, which moves to the UI thread.
            geocoder.getFromLocationName(query, MAX_PLACES, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    showPlaces(addresses);
                }

                @Override
                public void onError(String errorMessage) {
                    showPlaces(null);
                }
            });
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Address> addresses = null;
                    // The blocking lookup runs here, off the main thread; an IOException leaves
                    // addresses null, which showPlaces reports as nothing found.
                    try {
                        addresses = geocoder.getFromLocationName(query, MAX_PLACES);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    showPlaces(addresses);
                }
            }).start();
        }
    }

    private void showPlaces(final List<Address> addresses) {
        // Callers may be on a worker or Geocoder thread, so the lists and adapter are changed only
        // on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                mPlaceList.clear();
                mPlaceNameList.clear();
                if (addresses != null) {
                    for (Address address : addresses) {
                        mPlaceList.add(address);
                        mPlaceNameList.add(address.getAddressLine(0));
                    }
                }
                mPlaceAdapter.notifyDataSetChanged();
                // A failed lookup and an empty one end alike, with a cleared list and a toast.
                if (mPlaceList.isEmpty()) {
                    Toast.makeText(ChooseLocationActivity.this, R.string.txt_no_place_found, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Has GetAddressIntentService make a PlaceModel of the tapped place, named by its feature
     * name, or by the searched text when it has none.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mPlaceList because it is filled in the same order as the names shown.
        Address address = mPlaceList.get(position);
        mLatLng = new LatLng(address.getLatitude(), address.getLongitude());
        String placeName = address.getFeatureName() != null ? address.getFeatureName() : mQuery;

        showProgress(getString(R.string.txt_progress_fetching_address));
        Intent intent = new Intent(this, GetAddressIntentService.class);
        // The service gets the position, the name and the receiver under these keys; its answer
        // comes back through mAddressReceiver.
        intent.putExtra("com.valsato.RESULT_DATA_KEY", mLatLng);
        intent.putExtra("com.valsato.RESULT_DATA_PLACE_NAME", placeName);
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
