/*
 * Shows the signed-in user's followed events in a list, loading them through the presenter and
 * reacting to its callbacks. initVariables builds the adapter over mFollowedList, and that stays
 * the one list the adapter reads, so results are copied into it and then followed by
 * notifyDataSetChanged. Taps on a row's menu open a popup whose choices come back through the
 * option callbacks. A check-in goes to the presenter, and when it succeeds the list is requested
 * again. Guests see only mGuestTV and nothing is fetched. The presenter is destroyed on detach to
 * drop pending requests.
 */
package com.valsato.common.myevents.followed;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.home.event.EventDetailsActivity;
import com.valsato.common.home.event.eventsearch.EventSearchActivity;
import com.valsato.common.home.event.filters.EventFilterActivity;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.map.MapActivity;
import com.valsato.common.myevents.followed.adapter.FollowedAdapter;
import com.valsato.common.myevents.followed.interfaces.IFollowedPresenter;
import com.valsato.common.myevents.followed.interfaces.IFollowedView;
import com.valsato.common.myevents.fragment.MyEventFragment;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.FollowedEvent;
import com.valsato.common.network.models.response.FollowedResponse;
import com.valsato.common.network.models.response.InterestResponse;
import com.valsato.common.network.models.response.Organizer;
import com.valsato.common.network.models.response.State;
import com.valsato.common.utils.NetworkStatus;
import com.valsato.common.views.FollowedEventPopupWindow;
import com.valsato.individual.eventupdates.IndividualEventUpdatesActivity;

import java.util.ArrayList;
import java.util.List;

public class FollowedEventsFragment extends BaseFragment implements IFollowedView, MyEventFragment.IOnPageLoaded,
        FollowedAdapter.IOnItemChildClickListener, FollowedEventPopupWindow.IOnFollowedEventOptionsClickListener,
        IOnItemClickListener {

    @BindView(R.id.tv_guest)
    TextView mGuestTV;

    @BindView(R.id.rv_myevents_registered)
    RecyclerView mFollowedRV;

    @BindView(R.id.iv_filter)
    ImageView mFilterIV;

    @BindView(R.id.iv_search)
    ImageView mSearchIV;

    @BindView(R.id.ll_bottom)
    LinearLayout mBottomLL;

    /**
     * The adapter is built once over mFollowedList; replacing that list object instead of editing
     * it would leave the adapter showing the old one.
     */
    private FollowedAdapter mFollowedAdapter;
    private List<FollowedEvent> mFollowedList;
    private int mFollowPosition;

    /**
     * Sent to the filter screen as parcelable extras under event_list, industry_list,
     * organizer_list and location_list on each filter tap.
     */
    private ArrayList<InterestResponse> mEventTypeList;
    private ArrayList<InterestResponse> mIndustryList;
    private ArrayList<State> mLocationList;
    private ArrayList<Organizer> mOrganizerList;

    private IFollowedPresenter mPresenter;

    public static Fragment getInstance() {
        return new FollowedEventsFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_myevents_registered;
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initVariables() {
        // The presenter must exist before getData below, which calls it; it holds this fragment as
        // its view.
        mPresenter = new FollowedPresenter(this);
        mEventTypeList = new ArrayList<>();
        mOrganizerList = new ArrayList<>();
        mLocationList = new ArrayList<>();
        mIndustryList = new ArrayList<>();
        mFollowedList = new ArrayList<>();
        mFollowedRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mFollowedAdapter = new FollowedAdapter(getContext(), mFollowedList);
        mFollowedRV.setAdapter(mFollowedAdapter);
        mFollowedAdapter.setOnItemChildClickListener(this);
        mFollowedAdapter.setOnItemClickListener(this);

        mFilterIV.setOnClickListener(this);
        mSearchIV.setOnClickListener(this);


        // A logged-in user with a connection gets the list loaded right away. Offline, only a
        // snackbar appears and the list stays empty until getData runs again. Guests get mGuestTV
        // and no request.
        if (mPreference.getIsLogin()) { // shown if user login
            if (new NetworkStatus(getActivity()).isInternetOn()) {
                getData();
            } else {
                Snackbar.make(mFilterIV, R.string.error_internet, Snackbar.LENGTH_SHORT).show();
            }
        } else { // guest user
            mGuestTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_filter:
                Intent intent = new Intent(getActivity(), EventFilterActivity.class);
                intent.putParcelableArrayListExtra("event_list", mEventTypeList);
                intent.putParcelableArrayListExtra("industry_list", mIndustryList);
                intent.putParcelableArrayListExtra("organizer_list", mOrganizerList);
                intent.putParcelableArrayListExtra("location_list", mLocationList);
                // Request code 301 marks the filter result when it comes back in onActivityResult.
                startActivityForResult(intent, 301);
                break;

            case R.id.iv_search:
                startActivity(new Intent(getActivity(), EventSearchActivity.class));
                break;
        }
    }

    @Override
    public void onFollowedComplete(FollowedResponse followedResponse) {
        hideProgress();
        mFollowedList.clear();
        // The list is cleared before the size check, so an empty response also removes rows left
        // from an earlier load. mBottomLL is made visible only when at least one event arrives.
        if (followedResponse.getData().size() > 0) {
            mFollowedList.addAll(followedResponse.getData());
            mFollowedAdapter.notifyDataSetChanged();
            mBottomLL.setVisibility(View.VISIBLE);
            mGuestTV.setVisibility(View.GONE);
        } else {
            mFollowedAdapter.notifyDataSetChanged();
            mGuestTV.setVisibility(View.VISIBLE);
            mGuestTV.setText(R.string.txt_no_data);
        }
    }

    @Override
    public void onFollowedFailure(ApiError e) {
        hideProgress();
        // On failure the current rows stay as they were; only the no-data text is shown.
        mGuestTV.setVisibility(View.VISIBLE);
        mGuestTV.setText(R.string.txt_no_data);
    }


    @Override
    public void onCheckInComplete(BaseResponse baseResponse) {
        // A successful check-in reloads the whole list instead of editing the one row, and
        // onFollowedComplete then hides any progress.
        mPresenter.getFollowedList(); // call api to refresh data
    }

    @Override
    public void onCheckInFailure(ApiError e) {
        hideProgress();
    }

    /**
     * Reachable through MyEventFragment.IOnPageLoaded as well as from initVariables. It repeats
     * the connectivity check and shows progress before asking the presenter for the list.
     */
    @Override
    public void getData() {
        if (new NetworkStatus(getActivity()).isInternetOn()) {
            showProgress(getString(R.string.txt_progress_fetching_followed));
            mPresenter.getFollowedList();
        } else {
            Snackbar.make(mFilterIV, R.string.error_internet, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onOptionsItemClicked(int position, View v) {
        // position comes from the row holder. The popup anchors under the tapped menu view and
        // reports its choices back to this fragment.
        new FollowedEventPopupWindow(getActivity(), mFollowedList.get(position), this).showAsDropDown(v);
    }

    @Override
    public void onViewDetailsClicked(FollowedEvent followedResponse) {
        Intent intent = new Intent(getActivity(), EventDetailsActivity.class);
        // Every screen started here with event data gets FROM set to 304 and the FollowedEvent
        // under data.
        intent.putExtra("FROM", 304);
        intent.putExtra("data", followedResponse);
        startActivity(intent);
    }

    @Override
    public void onEventUpdatesClicked(FollowedEvent followedResponse) {
        Intent intent = new Intent(getActivity(), IndividualEventUpdatesActivity.class);
        intent.putExtra("FROM", 304);
        intent.putExtra("data", followedResponse);
        startActivity(intent);
    }


    @Override
    public void onUnFollowClicked(FollowedEvent followedResponse) {

    }

    @Override
    public void onShareClicked(int position) {

    }

    @Override
    public void onLocationClicked(int position) {
        // Opens the map without passing the position or any event data.
        startActivity(new Intent(getActivity(), MapActivity.class));
    }

    @Override
    public void onCheckInClicked(int position) {
        if (new NetworkStatus(getActivity()).isInternetOn()) {
            // The request sent is the presenter's follow call with this row's event id, and its
            // result arrives in onCheckInComplete or onCheckInFailure.
            int eventId = mFollowedList.get(position).getId();
            mFollowPosition = position;
            mPresenter.setFollowEvent(eventId);
        } else {
            Snackbar.make(mFilterIV, R.string.error_internet, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDetach() {
        // Unsubscribes pending requests so their callbacks stop reaching this fragment once it
        // leaves its activity.
        mPresenter.destroy();
        super.onDetach();
    }

    @Override
    public void onItemClick(View view, int position, int Id) {
        Intent intent = new Intent(getActivity(), EventDetailsActivity.class);
        intent.putExtra("FROM", 304);
        // A row tap opens details with the same extras as the popup's view-details choice, looking
        // the event up by position.
        intent.putExtra("data", mFollowedList.get(position));
        startActivity(intent);
    }
}
