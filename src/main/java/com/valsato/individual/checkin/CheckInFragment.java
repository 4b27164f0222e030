/*
 * Shows the user's registered events that fall within their check-in dates and lets the user ask
 * to check in to one of them. initVariables sets up the list and adapter, then asks the presenter
 * for registered events; the presenter answers through onRegisteredEventsComplete or
 * onRegisteredEventsFailure. A check-in tap stores the row position in checkinIndex before asking
 * the presenter, and onCheckinAllowedComplete reads that same index to save the event's details to
 * preferences and switch HomeActivity to the tickets section. Nearby events collected in
 * mNearByEventsList are drawn as map markers when onMapReady runs.
 */
package com.valsato.individual.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.home.event.EventDetailsActivity;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.NearByEventsResponse;
import com.valsato.common.network.models.response.RegisteredEvent;
import com.valsato.common.network.models.response.RegisteredResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.individual.checkin.adapter.CheckinRegisteredAdapter;
import com.valsato.individual.checkin.interfaces.ICheckInView;
import com.valsato.individual.checkin.interfaces.ICheckinPresenter;

import java.util.ArrayList;
import java.util.List;

public class CheckInFragment extends BaseFragment implements OnMapReadyCallback, ICheckInView, IOnItemClickListener, CheckinRegisteredAdapter.IOnItemChildClickListener {

    /**
     * These four views are filled in by CheckInFragment_ViewBinding from the fragment_checkin
     * layout and set back to null when it unbinds.
     */
    @BindView(R.id.btn_message)
    TextView mMessageTV;
    @BindView(R.id.tv_registered)
    TextView mRegisteredTV;
    @BindView(R.id.rv_myevents_registered)
    RecyclerView mRegisteredEventsRV;
    @BindView(R.id.tv_map)
    TextView mMapTV;

    private ICheckinPresenter mPresenter;
    /**
     * This same list instance is handed to the adapter, so it is changed in place with clear and
     * add and the adapter is then notified; giving the field a new list would leave the adapter
     * showing the old one.
     */
    private List<RegisteredEvent> mRegisteredList;
    /**
     * Appended to by onNearByEventsComplete and read by onMapReady to place markers.
     */
    private List<NearByEventsResponse> mNearByEventsList;
    private CheckinRegisteredAdapter mRegisteredAdapter;
    /**
     * Row of mRegisteredList whose check-in request is in flight; set in onCheckInClicked and read
     * when the answer arrives, so the list must still hold that row at that index.
     */
    private int checkinIndex;


    public CheckInFragment() {
        // Required empty public constructor
    }

    public static Fragment getInstance() {
        return new CheckInFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_checkin;
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    protected void initVariables() {
        // The lists are created before the adapter that wraps mRegisteredList, and
        // mRegisteredEventsRV is dereferenced here, so the views must already be bound when this
        // runs.
        mPresenter = new CheckInPresenter(this);
        mRegisteredList = new ArrayList<>();
        mNearByEventsList = new ArrayList<>();
        mRegisteredEventsRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mRegisteredAdapter = new CheckinRegisteredAdapter(getActivity(), mRegisteredList);
        mRegisteredEventsRV.setAdapter(mRegisteredAdapter);
        mRegisteredAdapter.setOnItemClickListener(this);
        mRegisteredAdapter.setOnItemChildClickListener(this);

        // Both registered-event callbacks call hideProgress, so the dialog closes on success or
        // failure.
        showProgress("Fetching events. Please wait...");
        mPresenter.getRegisteredEvents(String.valueOf(mPreference.getLoginId()));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        }
    }

    @Override
    public void onRegisteredEventsComplete(RegisteredResponse response) {
        hideProgress();
        // Cleared first so that a repeated response replaces the rows instead of adding
        // duplicates.
        mRegisteredList.clear();
        if (response.getData().size() > 0) {
            for (RegisteredEvent registeredEvent : response.getData()) {
                // Start and end timestamps are turned into Date objects and passed to
                // isCheckinDate as their toString text; only events it accepts are kept for
                // display.
                if (AppUtilityMethods.isCheckinDate(AppUtilityMethods.createDateFromTimestamp(registeredEvent.getStartDate()).toString(), AppUtilityMethods.createDateFromTimestamp(registeredEvent.getEndDate()).toString())) {
                    mRegisteredList.add(registeredEvent);
                }
            }
        }
        // An empty result, whether the server sent no events or none passed the date check, shows
        // the message and hides the header and list.
        if (!mRegisteredList.isEmpty()) {
            mRegisteredAdapter.notifyDataSetChanged();
        } else {
            mMessageTV.setVisibility(View.VISIBLE);
            mMessageTV.setText("There is no on-going or live event.");
            mRegisteredTV.setVisibility(View.GONE);
            mRegisteredEventsRV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRegisteredEventsFailure(ApiError e) {
        hideProgress();
        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNearByEventsComplete(List<NearByEventsResponse> response) {
        mNearByEventsList.addAll(response);
    }

    @Override
    public void onNearByEventsFailure(ApiError e) {
        Toast.makeText(getActivity(), "Follow Failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckinAllowedComplete(BaseResponse response) {
        if (response.isSuccess()) {
            // Both stored ids come from the row chosen in onCheckInClicked; the check-in date
            // saved is the string form of the event's end date, not its start.
            int eventId = mRegisteredList.get(checkinIndex).getId();
            mPreference.setCheckinEventId(String.valueOf(eventId));
            mPreference.setEventId(String.valueOf(mRegisteredList.get(checkinIndex).getId()));
            mPreference.setEventCheckInDate(String.valueOf(AppUtilityMethods.createDateFromTimestamp(mRegisteredList.get(checkinIndex).getEndDate())));

            // Navigation to the tickets section happens only when the hosting activity is a
            // HomeActivity; otherwise the preferences are saved and the screen stays put.
            if (mActivity instanceof HomeActivity) {
                ((HomeActivity) mActivity).selectItem(HomeActivity.SECTION_MY_TICKETS, getString(R.string.nav_my_tickets), true);
            }
        } else {
            mUtilityMethods.showMsg(getActivity(), response.getMessage(), false);
        }
    }

    @Override
    public void onCheckinAllowedFailure(ApiError e) {
        hideProgress();
        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // One marker per nearby event, titled with its address.
        for (NearByEventsResponse nearByEvent : mNearByEventsList) {
            LatLng latLng = new LatLng(nearByEvent.getLatitude(), nearByEvent.getLongitude());
            googleMap.addMarker(new MarkerOptions().position(latLng).title(nearByEvent.getAddress()));
        }
        // The camera is centred on the first event only when there is one; the zoom calls below
        // run either way.
        if (mNearByEventsList.size() > 0) {
            NearByEventsResponse nearByEventsResponse = mNearByEventsList.get(0);
            LatLng latLng = new LatLng(nearByEventsResponse.getLatitude(), nearByEventsResponse.getLongitude());
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
        googleMap.animateCamera(CameraUpdateFactory.zoomIn());
        // Ends at zoom level 10, animated over 2000 ms.
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(10), 2000, null);
    }

    @Override
    public void onItemClick(View v, int eventPosition, int imagePosition) {
        // Opens the details screen with a FROM extra of 305 and the tapped RegisteredEvent under
        // the key "data".
        Intent intent = new Intent(getActivity(), EventDetailsActivity.class);
        intent.putExtra("FROM", 305);
        intent.putExtra("data", mRegisteredList.get(eventPosition));
        startActivity(intent);
    }

    @Override
    public void onCheckInClicked(int position) {
        // Saved before the request so the asynchronous answer in onCheckinAllowedComplete knows
        // which event was meant.
        checkinIndex = position;
        String eventId = String.valueOf(mRegisteredList.get(position).getId());
        mPresenter.isCheckinAllowed(eventId);
    }

    @Override
    public void onShareClicked(int position) {

    }

    @Override
    public void onDestroy() {
        // Cancels pending requests before the fragment goes away so no callback reaches a
        // destroyed view.
        mPresenter.destroy();
        super.onDestroy();
    }
}
