/*
 * Shows an organizer's events in two RecyclerViews, one for upcoming and one for past events.
 * initVariables builds the presenter, the two backing lists and their adapters, then asks for
 * locally stored events and calls getData for a network fetch. The presenter's results return
 * through the on* callbacks, which change the shared lists in place and notify the adapters. Row
 * and button taps open detail, dashboard or edit screens, share an event, or start a publish
 * request whose reply flips the flag on the row stored in mPublish. Results from the edit screen
 * come back through onActivityResult under request code 414.
 */
package com.valsato.corporate.dashboard.myevents.organizer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.CorporateMyEventOrganizerResponse;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.NetworkStatus;
import com.valsato.corporate.dashboard.eventdashboard.EventDashboardActivity;
import com.valsato.corporate.dashboard.myevents.CorporateMyEventFragment;
import com.valsato.corporate.dashboard.myevents.eventdetails.CorporateEventDetailsActivity;
import com.valsato.corporate.dashboard.myevents.organizer.adapter.AsOrganiserPastRVAdapter;
import com.valsato.corporate.dashboard.myevents.organizer.adapter.AsOrganiserUpcomingRVAdapter;
import com.valsato.corporate.dashboard.myevents.organizer.interfaces.IAsOrganizerPresenter;
import com.valsato.corporate.dashboard.myevents.organizer.interfaces.IAsOrganizerView;
import com.valsato.corporate.eventupdate.EventUpdateActivity;

import java.util.ArrayList;
import java.util.List;

public class AsOrganizerFragment extends BaseFragment implements
        IOnItemClickListener, IAsOrganizerView,
        AsOrganiserUpcomingRVAdapter.IOnItemChildClickListener,
        AsOrganiserPastRVAdapter.IOnPastItemChildClickListener, CorporateMyEventFragment.IOnPageLoaded
{

    @BindView(R.id.rv_organizer_upcomung_events) RecyclerView mUpcomingEventsRV;
    @BindView(R.id.rv_organizer_past_events) RecyclerView mPastEventsRV;
    /**
     * Container for both lists; it is hidden only when a network result has neither upcoming nor
     * past events.
     */
    @BindView(R.id.ll_my_event) LinearLayout mMyEventLL;
    @BindView(R.id.tv_upcoming) TextView mUpcomingTV;
    @BindView(R.id.tv_past) TextView mPastTV;

    /**
     * These lists are the same instances passed to the adapters, so they are changed in place with
     * clear and addAll and never reassigned. Adapters redraw only after a notify call.
     */
    private List<EventListResponse> mUpcomingList;
    private List<EventListResponse> mPastList;
    private AsOrganiserUpcomingRVAdapter mUpcomingRVAdapter;
    private AsOrganiserPastRVAdapter mPastRVAdapter;
    private IAsOrganizerPresenter mPresenter;
    /**
     * Upcoming event whose published flag was last flipped; it is written only in
     * onPublishEventComplete.
     */
    private EventListResponse event;
    /**
     * Position in mUpcomingList of the latest publish request. onPublishEventComplete reads it
     * back because the server reply carries no position.
     */
    private int mPublish;


    /**
     * Takes no arguments, which is why initBundle has nothing to read.
     */
    public static Fragment getInstance() {

        return new AsOrganizerFragment();

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_as_organizer_corporate;
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initVariables() {

        // The presenter must exist before getData and the load calls below, and the lists and
        // adapters must exist before any callback appends to them.
        mPresenter = new AsOrganizerPresenter(this);
        mUpcomingList = new ArrayList<>();
        mPastList = new ArrayList<>();
        mUpcomingEventsRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mPastEventsRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mUpcomingRVAdapter = new AsOrganiserUpcomingRVAdapter(getContext(), mUpcomingList);
        mPastRVAdapter = new AsOrganiserPastRVAdapter(getContext(),  mPastList);
        mUpcomingEventsRV.setAdapter(mUpcomingRVAdapter);
        mPastEventsRV.setAdapter(mPastRVAdapter);
        mUpcomingRVAdapter.setOnItemClickListener(this);
        mUpcomingRVAdapter.setOnItemChildClickListener(this);
        mPastRVAdapter.setOnItemClickListener(this);
        mPastRVAdapter.setOnItemChildClickListener(this);
        // The local load runs first and appends. The network result then clears both lists in
        // onMyEventComplete, so fresh data replaces locally loaded items instead of duplicating
        // them.
        mPresenter.getEventsFromDB();
        getData();
    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    public void getData() {
        // When offline, only a snackbar is shown: no progress dialog appears and the lists stay as
        // they are.
        if(new NetworkStatus(getContext()).isInternetOn()){
            showProgress("Fetching event list. Please wait...");
            mPresenter.getOrganizerEventList();
        }else {
            Snackbar.make(mUpcomingEventsRV, getString(R.string.error_internet), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMyEventComplete(CorporateMyEventOrganizerResponse response) {
        hideProgress();
        // Both lists are cleared before refilling, so a repeated fetch does not duplicate rows.
        // For example, 3 upcoming and 0 past events give a list of 3 rows, and the "past" header
        // is hidden.
        mUpcomingList.clear();
        mPastList.clear();
        if(response.getUpcomming().size() > 0) {
            mUpcomingList.addAll(response.getUpcomming());
            mUpcomingRVAdapter.notifyDataSetChanged();
        }
        else {
            mUpcomingTV.setVisibility(View.GONE);
        }

        if(response.getPast().size() > 0) {
            mPastList.addAll(response.getPast());
            mPastRVAdapter.notifyDataSetChanged();
        }
        else {
            mPastTV.setVisibility(View.GONE);
        }

        // With both lists empty, the whole container is hidden and a no-data message is shown
        // instead.
        if(response.getUpcomming().size() < 1 && response.getPast().size() < 1){
            mMyEventLL.setVisibility(View.GONE);
            Snackbar.make(mUpcomingEventsRV, getString(R.string.txt_no_data), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onMyEventFailure(ApiError e) {
        hideProgress();
        Snackbar.make(mUpcomingEventsRV, getString(R.string.err_server), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onEventsFetchedFromDB(CorporateMyEventOrganizerResponse response) {
        // Appends without clearing first. When the past part is empty, this starts a network fetch
        // even if upcoming items were added.
        if(response.getUpcomming().size() > 0) {
            mUpcomingList.addAll(response.getUpcomming());
            mUpcomingRVAdapter.notifyDataSetChanged();
        }


        if(response.getPast().size() > 0) {
            mPastList.addAll(response.getPast());
            mPastRVAdapter.notifyDataSetChanged();
        }
        else {
            getData();
        }
    }

    @Override
    public void onPublishEventComplete(IndividualSignupResponse response) {
        hideProgress();
        // The server message is shown in both cases. On success, the published flag of the
        // upcoming event at mPublish is inverted, and only that row is redrawn.
        if(response.isSuccess()) {
            Snackbar.make(mUpcomingEventsRV, response.getMessage(), Snackbar.LENGTH_LONG).show();
            event = mUpcomingList.get(mPublish);
            if (!event.isIsPublished()){
                event.setIsPublished(true);
            }
            else {
                event.setIsPublished(false);
            }
            mUpcomingRVAdapter.notifyItemChanged(mPublish);
        }
        else {
            Snackbar.make(mUpcomingEventsRV, response.getMessage(), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPublishEventFailure(ApiError e) {
        hideProgress();
        Snackbar.make(mUpcomingEventsRV, getString(R.string.err_server), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemClick(View view, int position, int id) {
        // The event id goes to preferences before the details screen opens, and the whole upcoming
        // model is passed as the "data" extra.
        mPreference.setEvent(mUpcomingList.get(position).getId());
        startActivity(new Intent(getActivity(), CorporateEventDetailsActivity.class).putExtra("data", mUpcomingList.get(position)));
    }

    @Override
    public void onShareUpcomingClicked(int position) {
        EventListResponse model = mUpcomingList.get(position);
        AppUtilityMethods.shareEvent(getActivity(), model.getName());
    }

    @Override
    public void onSharePastClicked(int position) {
        EventListResponse model = mPastList.get(position);
        AppUtilityMethods.shareEvent(getActivity(), model.getName());
    }


    /**
     * Opens the dashboard for a past event with FROM 313. The event id reaches that screen through
     * preferences, not through the intent.
     */
    @Override
    public void onViewClicked(int position) {
        Intent intent = new Intent(getActivity(), EventDashboardActivity.class);
        intent.putExtra("FROM", 313);
        mPreference.setEvent(mPastList.get(position).getId());
        startActivity(intent);
    }

    /**
     * Same as onViewClicked but for an upcoming event, with FROM 312.
     */
    @Override
    public void onManageClicked(int position) {
        Intent intent = new Intent(getActivity(), EventDashboardActivity.class);
        intent.putExtra("FROM", 312);
        mPreference.setEvent(mUpcomingList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onEditClicked(int position) {
        Intent intent = new Intent(getActivity(), EventUpdateActivity.class);
        EventListResponse model = mUpcomingList.get(position);
        mPreference.setEvent(model.getId());
        intent.putExtra("Event_Id", model.getId());
        intent.putExtra("FROM", 312);
        intent.putExtra("Event_Name", model.getName());
        // Builds "start - end" from the two timestamps, and the location as "city, country".
        intent.putExtra("Event_Date", String.valueOf(AppUtilityMethods.createDateFromTimestamp(model.getStartDate())+ " - "
                +AppUtilityMethods.createDateFromTimestamp(model.getEndDate())));
        intent.putExtra("Event_Location", model.getCity()+ ", "+model.getCountry());
        intent.putExtra("Banner_Image", model.getBannerImage());
        intent.putExtra("Inner_Image", model.getInnerImage());
        intent.putExtra("Is_Publish", model.isIsPublished());

        // Started with request code 414 so that onActivityResult can apply the returned publish
        // state to the matching row.
        startActivityForResult(intent, 414);
    }

    @Override
    public void onPublishClicked(int position) {
        // The position is saved before the request so the reply can find the row to update.
        this.mPublish = position;
        showProgress("Publishing event. Please wait...");
        mPresenter.publishEvent(mUpcomingList.get(position).getId());
    }

    @Override
    public void onDestroy() {
        // Cancels pending presenter calls before the view is torn down, so late results do not
        // reach a destroyed fragment.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Handles only a successful edit result. A missing Event_Id falls back to -1 and is
        // ignored, and indexOf finds the row by EventListResponse equality against a model built
        // from the id alone.
        if(requestCode == 414 && resultCode == Activity.RESULT_OK && data != null) {

            boolean isPublished = data.getBooleanExtra("Is_Publish", false);
            int eventId = data.getIntExtra("Event_Id", -1);
            if(eventId > -1) {
                EventListResponse responseModel = new EventListResponse(eventId);
                int index = mUpcomingList.indexOf(responseModel);
                if(index > -1){
                    mUpcomingList.get(index).setIsPublished(isPublished);
                    mUpcomingRVAdapter.notifyItemChanged(index);
                }
            }


        }
        // super runs for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
