/*
 * Collects the venue step of an event create or update flow: country, state, city, postal code,
 * address and a latitude/longitude picked on a map screen. Next hands validation to the presenter,
 * which calls back here. On success the venue fields are written into the parent fragment's create
 * or update request and the parent moves to step 2, while Previous returns it to step 0. When the
 * parent delivers an existing event, the form is filled from it and later Next presses go to the
 * update request.
 */
package com.valsato.corporate.event.venue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.network.models.request.CreateEventData;
import com.valsato.common.network.models.request.CreateEventRequest;
import com.valsato.common.network.models.request.UpdateEventData;
import com.valsato.common.network.models.request.UpdateEventRequest;
import com.valsato.common.network.models.response.EventDetailsResponse;
import com.valsato.common.network.models.response.EventInfoEventDetails;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.Logger;
import com.valsato.common.utils.PermissionUtils;
import com.valsato.common.utils.map.MapLocationActivity;
import com.valsato.corporate.event.CreateEventFragment;
import com.valsato.corporate.event.venue.interfaces.IVenuePresenter;
import com.valsato.corporate.event.venue.interfaces.IVenueView;
import com.valsato.corporate.signupcorporate.model.PlaceModel;

public class VenueEventFragment extends BaseFragment implements View.OnClickListener, IVenueView, CreateEventFragment.IOnEventDataAvailableListener {

    private static final Logger LOGGER = Logger.getLogger(VenueEventFragment.class);
    @BindView(R.id.btn_next)
    Button mNextBTN;
    @BindView(R.id.btn_previous)
    Button mPreviousBTN;
    @BindView(R.id.tv_gps)
    TextView mGpsTv;
    @BindView(R.id.et_latitude)
    EditText mLatitudeET;
    @BindView(R.id.et_longitude)
    EditText mLongitudeET;
    @BindView(R.id.et_country)
    EditText mCountryET;
    @BindView(R.id.et_state)
    EditText mStateET;
    @BindView(R.id.et_city)
    EditText mCityET;
    @BindView(R.id.et_pincode)
    EditText mPincodeET;
    @BindView(R.id.et_address)
    EditText mAddressET;

    /**
     * Created in initVariables and used by Next. It reads the form through the getters below and
     * reports back via onValidationComplete or onValidationFailure.
     */
    private IVenuePresenter mPresenter;

    /**
     * Coordinates as strings, set only by a map result or loaded event data; these, not the
     * latitude and longitude text boxes, are what gets saved.
     */
    private String mLatitude;
    private String mLongitude;

    /**
     * False sends Next into the create request and true into the update request. It becomes true
     * once event data arrives and is not reset in this class.
     */
    private boolean mFromUpdate = false;

    public static Fragment getInstance() {
        return new VenueEventFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_venue_event;
    }

    @Override
    protected void initViews(View v) {
        mNextBTN.setOnClickListener(this);
        mPreviousBTN.setOnClickListener(this);
        mGpsTv.setOnClickListener(this);
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initVariables() {
        mPresenter = new VenuePresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id among the three views given this listener in
        // initViews.
        switch (v.getId()) {
            case R.id.btn_next:
                mPresenter.validateData();
                break;
            case R.id.btn_previous:
                // Previous acts only when the parent is the event creation container, asking it to
                // show step 0.
                if (getParentFragment() instanceof CreateEventFragment) {
                    ((CreateEventFragment) getParentFragment()).moveNext(0);
                }
                break;
            case R.id.tv_gps:
                // Without permission nothing more happens here; onRequestPermissionsResult resumes
                // the location lookup when request 103 is granted.
                if (PermissionUtils.hasGpsPermission(getActivity())) {
                    getLocation();
                }
                break;
        }
    }

    private void getLocation() {
        // If location cannot be obtained, a settings prompt is shown instead of opening the map.
        if (AppUtilityMethods.canGetLocation(mActivity)) {
            // Request code 2033 must match the check in onActivityResult, which reads the chosen
            // place.
            startActivityForResult(new Intent(getActivity(), MapLocationActivity.class), 2033);
        } else {
            AppUtilityMethods.showSettingsAlert(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2033 && resultCode == Activity.RESULT_OK) {
            // The map screen returns a place model plus separate latitude and longitude extras.
            // The place fills the text fields, and its description goes into both the GPS label
            // and the address.
            PlaceModel place = data.getParcelableExtra("model");
            mLatitude = String.valueOf(data.getExtras().get("latitude"));
            mLongitude = String.valueOf(data.getExtras().get("longitude"));
            mLatitudeET.setText(mLatitude);
            mLongitudeET.setText(mLongitude);
            mGpsTv.setText(place.getDescription());
            mCountryET.setText(place.getCountry());
            mStateET.setText(place.getState());
            mPincodeET.setText(place.getPostalCode());
            mCityET.setText(place.getCity());
            mAddressET.setText(place.getDescription());
        }
        // super is called for every result, so other request codes still reach the base handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any denial shows the snackbar whatever the request code, while a grant triggers a
        // location lookup only for request 103.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 103) {
                getLocation();
            }
        } else {
            Snackbar.make(mNextBTN, "Permission denied, can't perform action.", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * These getters return untrimmed text for the presenter's checks, whereas the values saved on
     * Next are trimmed.
     */
    @Override
    public String getCountry() {
        return mCountryET.getText().toString();
    }

    @Override
    public String getCity() {
        return mCityET.getText().toString();
    }

    @Override
    public String getAddress() {
        return mAddressET.getText().toString();
    }

    @Override
    public String getState() {
        return mStateET.getText().toString();
    }

    /**
     * Copies the venue into the parent's update or create payload, attaches it to the matching
     * request, stores both back on the parent and moves on to step 2.
     */
    @Override
    public void onValidationComplete() {
        if (mFromUpdate) {
            UpdateEventRequest updateEventRequest = ((CreateEventFragment) getParentFragment()).getUpdateEventRequest();
            UpdateEventData updateEventData = ((CreateEventFragment) getParentFragment()).getUpdateEventData();
            updateEventData.setLatitude(mLatitude);
            updateEventData.setLongitude(mLongitude);
            updateEventData.setCountry(mCountryET.getText().toString().trim());
            updateEventData.setState(mStateET.getText().toString().trim());
            updateEventData.setCity(mCityET.getText().toString().trim());
            updateEventData.setPincode(mPincodeET.getText().toString().trim());
            updateEventData.setAddress(mAddressET.getText().toString().trim());
            updateEventRequest.setEventDetail(updateEventData);
            ((CreateEventFragment) getParentFragment()).setUpdateEventData(updateEventData);
            ((CreateEventFragment) getParentFragment()).setUpdateEventRequest(updateEventRequest);
            if (getParentFragment() instanceof CreateEventFragment) {
                ((CreateEventFragment) getParentFragment()).moveNext(2);
            }
        } else {
            CreateEventRequest createEventRequest = ((CreateEventFragment) getParentFragment()).getCreateEventRequest();
            CreateEventData createEventData = ((CreateEventFragment) getParentFragment()).getCreateEventData();
            createEventData.setLatitude(mLatitude);
            createEventData.setLongitude(mLongitude);
            createEventData.setCountry(mCountryET.getText().toString().trim());
            createEventData.setState(mStateET.getText().toString().trim());
            createEventData.setCity(mCityET.getText().toString().trim());
            createEventData.setPincode(mPincodeET.getText().toString().trim());
            createEventData.setAddress(mAddressET.getText().toString().trim());
            createEventRequest.setEventDetail(createEventData);
            ((CreateEventFragment) getParentFragment()).setCreateEventData(createEventData);
            ((CreateEventFragment) getParentFragment()).setCreateEventRequest(createEventRequest);
            if (getParentFragment() instanceof CreateEventFragment) {
                ((CreateEventFragment) getParentFragment()).moveNext(2);
            }
        }

    }

    @Override
    public void onValidationFailure(String message) {
        // Shows the presenter's message for the first empty field.
        AppUtilityMethods.showShortSnackBar(mNextBTN, message);
    }

    /**
     * Called by the parent with an existing event. It switches to update mode, fills the form and
     * stored coordinates, then writes the same values into the parent's update payload at once, so
     * that payload carries the venue before Next is pressed.
     */
    @Override
    public void onEventDataAvailable(EventDetailsResponse eventDetailsResponse) {
        LOGGER.error("event data available");
        mFromUpdate = true;
        EventInfoEventDetails eventInfoEventDetails = eventDetailsResponse.getData().getEventDetails();
        mCountryET.setText(eventInfoEventDetails.getCountry());
        mStateET.setText(eventInfoEventDetails.getState());
        mCityET.setText(eventInfoEventDetails.getCity());
        mPincodeET.setText(eventInfoEventDetails.getPincode());
        mAddressET.setText(eventInfoEventDetails.getAddress());
        // String.valueOf gives the text form that is both stored and shown in the coordinate
        // boxes.
        mLatitude = String.valueOf(eventInfoEventDetails.getLatitude());
        mLongitude = String.valueOf(eventInfoEventDetails.getLongitude());
        mLatitudeET.setText(mLatitude);
        mLongitudeET.setText(mLongitude);

        UpdateEventRequest updateEventRequest = ((CreateEventFragment) getParentFragment()).getUpdateEventRequest();
        UpdateEventData updateEventData = ((CreateEventFragment) getParentFragment()).getUpdateEventData();
        updateEventData.setLatitude(mLatitude);
        updateEventData.setLongitude(mLongitude);
        updateEventData.setCountry(mCountryET.getText().toString().trim());
        updateEventData.setState(mStateET.getText().toString().trim());
        updateEventData.setCity(mCityET.getText().toString().trim());
        updateEventData.setPincode(mPincodeET.getText().toString().trim());
        updateEventData.setAddress(mAddressET.getText().toString().trim());
        updateEventRequest.setEventDetail(updateEventData);
        ((CreateEventFragment) getParentFragment()).setUpdateEventData(updateEventData);
        ((CreateEventFragment) getParentFragment()).setUpdateEventRequest(updateEventRequest);
    }

}
