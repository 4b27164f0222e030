/*
 * Shows the signed-in user's registered events in a list, loaded through a presenter that calls
 * back into the view methods here. Two lists are kept: mAllRegisteredList holds the last full
 * server result, while mRegisteredList backs the adapter and is replaced by search or filter
 * results returned through onActivityResult. Filtering matches the returned events against the
 * full list by id, so its result draws only from the last server response and not from what is
 * currently displayed. Row taps open details, map, tickets, updates or a popup menu, and check-in
 * asks the server before storing the event and switching the home section.
 */
package com.valsato.common.myevents.registered;

import android.app.Activity;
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
import android.widget.Toast;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.home.event.EventDetailsActivity;
import com.valsato.common.home.event.eventsearch.EventSearchActivity;
import com.valsato.common.home.event.filters.EventFilterActivity;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.map.MapActivity;
import com.valsato.common.myevents.fragment.MyEventFragment;
import com.valsato.common.myevents.myeventsearch.MyEventSearchActivity;
import com.valsato.common.myevents.registered.adapter.RegisteredAdapter;
import com.valsato.common.myevents.registered.interfaces.IRegisteredPresenter;
import com.valsato.common.myevents.registered.interfaces.IRegisteredView;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.common.network.models.response.InterestResponse;
import com.valsato.common.network.models.response.Organizer;
import com.valsato.common.network.models.response.RegisteredEvent;
import com.valsato.common.network.models.response.RegisteredResponse;
import com.valsato.common.network.models.response.State;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.NetworkStatus;
import com.valsato.common.views.RegisteredEventPopupWindow;
import com.valsato.individual.eventupdates.IndividualEventUpdatesActivity;
import com.valsato.individual.ticketdetails.EventTicketDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class RegisteredEventsFragment extends BaseFragment implements IRegisteredView,
        RegisteredAdapter.IOnItemChildClickListener, RegisteredEventPopupWindow.IOnRegisteredEventOptionsClickListener, MyEventFragment.IOnPageLoaded, IOnItemClickListener {

    @BindView(R.id.tv_guest)
    TextView mGuestTV;

    @BindView(R.id.rv_myevents_registered)
    RecyclerView mRegisteredRV;

    @BindView(R.id.iv_filter)
    ImageView mFilterIV;

    @BindView(R.id.iv_search)
    ImageView mSearchIV;

    @BindView(R.id.ll_bottom)
    LinearLayout mBottomLL;
    /**
     * Backs the adapter; it is cleared and refilled in place, never reassigned, because the
     * adapter was given this same instance.
     */
    private List<RegisteredEvent> mRegisteredList;
    /**
     * Kept untouched by search and filter so that every filter run starts again from the full
     * server result.
     */
    private final List<RegisteredEvent> mAllRegisteredList = new ArrayList<>();
    private IRegisteredPresenter mPresenter;
    private RegisteredAdapter mRegisterAdapter;
    /**
     * Current filter selections; they are sent to the filter screen and replaced by what it
     * returns, so choices carry over between launches.
     */
    private ArrayList<InterestResponse> mEventTypeList;
    private ArrayList<Organizer> mOrganizerList;
    private ArrayList<InterestResponse> mIndustryList;
    private ArrayList<State> mLocationList;
    /**
     * Row position saved by onCheckInClicked and read again when the check-in reply arrives, so
     * the list order must stay the same in between.
     */
    private int checkinIndex;

    public RegisteredEventsFragment() {
    }

    public static Fragment getInstance() {
        return new RegisteredEventsFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_myevents_registered;
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initViews(View view) {

    }

    /**
     * Creates the presenter and wires the adapter to the empty list before any data is requested,
     * so results can be added to it later.
     */
    @Override
    protected void initVariables() {
        mPresenter = new RegisteredPresenter(this);
        mEventTypeList = new ArrayList<>();
        mOrganizerList = new ArrayList<>();
        mLocationList = new ArrayList<>();
        mIndustryList = new ArrayList<InterestResponse>();
        mRegisteredList = new ArrayList<>();
        mRegisteredRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mRegisterAdapter = new RegisteredAdapter(getContext(), mRegisteredList);
        mRegisteredRV.setAdapter(mRegisterAdapter);
        mRegisterAdapter.setOnItemClickListener(this);
        mRegisterAdapter.setOnItemChildClickListener(this);

        mFilterIV.setOnClickListener(this);
        mSearchIV.setOnClickListener(this);

        // Guests get no server call, only the guest text.
        if (mPreference.getIsLogin())
            getData();
        else {
            mGuestTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both buttons launch screens for a result; the request codes 301 and 211 are matched again in
     * onActivityResult.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_filter:
                Intent mIntent = new Intent(getActivity(), EventFilterActivity.class);
                mIntent.putParcelableArrayListExtra("event_list", mEventTypeList);
                mIntent.putParcelableArrayListExtra("industry_list", mIndustryList);
                mIntent.putParcelableArrayListExtra("organizer_list", mOrganizerList);
                mIntent.putParcelableArrayListExtra("location_list", mLocationList);
                startActivityForResult(mIntent, 301);
                break;

            case R.id.iv_search:
                Intent mIntentSearch = new Intent(getActivity(), MyEventSearchActivity.class);
                startActivityForResult(mIntentSearch, 211);
                break;
        }

    }

    @Override
    public void getData() {
        // With no connection, no progress is shown and only a snackbar appears, so the list stays
        // as it was.
        if (new NetworkStatus(getActivity()).isInternetOn()) {
            showProgress(getString(R.string.txt_progress_fetching_registered));
            mPresenter.getRegisteredList();
        } else {
            Snackbar.make(mFilterIV, R.string.error_internet, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs when the presenter's list call succeeds, after hideProgress so the indicator closes on
     * both outcomes.
     */
    @Override
    public void onRegisteredComplete(RegisteredResponse mResponse) {
        hideProgress();

        // An empty result leaves both lists and the adapter untouched and only shows the no-data
        // text.
        if (mResponse.getData().size() > 0) {
            mRegisteredList.clear();
            mRegisteredList.addAll(mResponse.getData());
            mAllRegisteredList.clear();
            mAllRegisteredList.addAll(mResponse.getData());
            mRegisterAdapter.notifyDataSetChanged();
            mBottomLL.setVisibility(View.VISIBLE);
            mGuestTV.setVisibility(View.GONE);
        } else {
            mGuestTV.setVisibility(View.VISIBLE);
            mGuestTV.setText(R.string.txt_no_data);
        }
    }

    @Override
    public void onRegisteredFailure(ApiError mError) {
        hideProgress();
    }

    /**
     * Reply to isCheckinAllowed; a refusal shows the server's message instead of switching
     * screens.
     */
    @Override
    public void onCheckinAllowedComplete(BaseResponse mResponse) {

        if (mResponse.isSuccess()) {
            // Remember the event and switch to the my tickets screen
            int mEventId = mRegisteredList.get(checkinIndex).getId();
            mPreference.setCheckinEventId(String.valueOf(mEventId));
            mPreference.setEventId(String.valueOf(mRegisteredList.get(checkinIndex).getId()));
            // The stored check-in date comes from the event's end timestamp, not its start.
            mPreference.setEventCheckInDate(String.valueOf(AppUtilityMethods.createDateFromTimestamp(mRegisteredList.get(checkinIndex).getEndDate())));
            // The section switch happens only when the host is HomeActivity; otherwise the
            // preferences are saved and the screen stays.
            if (mActivity instanceof HomeActivity) {
                ((HomeActivity) mActivity).selectItem(HomeActivity.SECTION_MY_TICKETS, getString(R.string.nav_my_tickets), true);
            }
        } else {
            mUtilityMethods.showMsg(getActivity(), mResponse.getMessage(), false);
        }
    }

    @Override
    public void onCheckinAllowedFailure(ApiError mError) {
        AppUtilityMethods.showServerErrorMsg(getActivity(), mRegisteredRV, mError);
    }


    /**
     * Opens the same details screen as a row tap, with the same FROM value and the whole event as
     * extra.
     */
    @Override
    public void onViewDetailsClicked(RegisteredEvent mRegisteredEvent) {
        Intent mIntent = new Intent(getActivity(), EventDetailsActivity.class);
        mIntent.putExtra("FROM", 302);
        mIntent.putExtra("data", mRegisteredEvent);
        startActivity(mIntent);


    }

    /**
     * Only the event id is passed, not the whole event.
     */
    @Override
    public void onMyTickerClicked(RegisteredEvent mRegisteredEvent) {
        Intent intent = new Intent(getActivity(), EventTicketDetailsActivity.class);
        intent.putExtra("data", mRegisteredEvent.getId());
        startActivity(intent);
    }

    @Override
    public void onEventUpdatesClicked(RegisteredEvent mRegisteredEvent) {
        Intent mIntent = new Intent(getActivity(), IndividualEventUpdatesActivity.class);
        mIntent.putExtra("FROM", 302);
        mIntent.putExtra("data", mRegisteredEvent);
        startActivity(mIntent);
    }


    /**
     * Reads the row at pos from the displayed list, so positions refer to the current search or
     * filter result. The address is joined as city,state,country, for example "Austin,Texas,USA".
     */
    @Override
    public void onLocationClicked(int pos) {
        Intent mIntent = new Intent(getActivity(), MapActivity.class);
        mIntent.putExtra("FROM", 302);
        mIntent.putExtra("latitude", String.valueOf(mRegisteredList.get(pos).getLatitude()));
        mIntent.putExtra("longitude", String.valueOf(mRegisteredList.get(pos).getLongitude()));
        mIntent.putExtra("address", mRegisteredList.get(pos).getCity() + "," + mRegisteredList.get(pos).getState() + "," + mRegisteredList.get(pos).getCountry());
        startActivity(mIntent);
    }

    /**
     * The check-in result is delivered later through onCheckinAllowedComplete, which is why the
     * index is stored in a field.
     */
    @Override
    public void onCheckInClicked(int index) {
        checkinIndex = index;
        String mEventId = String.valueOf(mRegisteredList.get(index).getId());
        mPresenter.isCheckinAllowed(mEventId);
    }

    @Override
    public void onShareClicked(int pos) {


    }


    @Override
    public void onOptionsItemClicked(int menuItemSelected, View anchorView) {
        // The popup gets this fragment as its listener, so menu choices come back to the
        // on...Clicked methods above.
        new RegisteredEventPopupWindow(getActivity(), mRegisteredList.get(menuItemSelected), this).showAsDropDown(anchorView);
    }

    @Override
    public void onItemClick(View mItemView, int mPos, int id) {
        Intent mIntent = new Intent(getActivity(), EventDetailsActivity.class);
        mIntent.putExtra("FROM", 302);
        mIntent.putExtra("data", mRegisteredList.get(mPos));
        getActivity().startActivity(mIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 211 && resultCode == Activity.RESULT_OK) {
            // A search result replaces only the displayed list; mAllRegisteredList stays whole, so
            // a later filter still works from every registered event.
            List<RegisteredEvent> mSearchedList = data.getParcelableArrayListExtra("data");
            mRegisteredList.clear();
            mRegisteredList.addAll(mSearchedList);
            mRegisterAdapter.notifyDataSetChanged();

        } else if (requestCode == 301 && resultCode == Activity.RESULT_OK) {
            List<EventListResponse> mFilteredList = data.getParcelableArrayListExtra("data");

            // The selections returned by the filter screen become the ones sent on its next
            // launch.
            mEventTypeList = data.getParcelableArrayListExtra("event_list");
            mIndustryList = data.getParcelableArrayListExtra("industry_list");
            mOrganizerList = data.getParcelableArrayListExtra("organizer_list");
            mLocationList = data.getParcelableArrayListExtra("location_list");

            // The filter screen answers with all the events that match; the user's registered ones
            // among them are shown.
            List<RegisteredEvent> mMatchedList = new ArrayList<>();
            // Keeps each registered event whose id appears among the filtered events; for full ids
            // [2, 4, 9] and filtered ids [4, 7] the result is [4].
            for (RegisteredEvent event : mAllRegisteredList) {
                for (EventListResponse filtered : mFilteredList) {
                    if (event.getId() == filtered.getId())
                        mMatchedList.add(event);
                }
            }

            // When nothing matches, a toast appears and the displayed list stays as it was.
            if (mMatchedList.size() > 0) {
                mRegisteredList.clear();
                mRegisteredList.addAll(mMatchedList);
                mRegisterAdapter.notifyDataSetChanged();

            } else {
                Toast.makeText(getActivity(), R.string.txt_no_data, Toast.LENGTH_SHORT).show();
            }
        }
        // Passed on for every request code, including the two handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        // Cancels pending server calls first so no callback reaches this fragment after it is
        // destroyed.
        mPresenter.destroy();
        super.onDestroy();
    }
}
