/*
 * Lists the delegates checked in to the current event and lets the user filter, search, open a
 * profile, message a delegate or exchange a business card. initVariables wires a
 * DelegatesPresenter and a DelegatesRVAdapter and starts the first fetch. The presenter answers
 * through the IDelegatesView callbacks, which hide the progress shown before each request.
 * mLoadedDelegates keeps the last fetched list, while mDelegatesList, shared with the adapter,
 * holds the rows on screen and is refreshed after the filter screen returns.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.delegates;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.activity.eventattendees.filters.AttendeesFilterActivity;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.mytickets.ticketdetails.TicketDetailsActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AllUserResponse;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateUserResponse;
import com.valsato.common.network.models.response.CorporateUsersData;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.dashboard.eventdashboard.attendees.AttendeesActivity;
import com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch.AttendeeSearchActivity;
import com.valsato.corporate.dashboard.eventdashboard.attendees.delegates.adapter.DelegatesRVAdapter;
import com.valsato.corporate.dashboard.eventdashboard.attendees.delegates.interfaces.IDelegatesPresenter;
import com.valsato.corporate.dashboard.eventdashboard.attendees.delegates.interfaces.IDelegatesView;
import com.valsato.individual.eventlive.NewMessageActivity;

import java.util.ArrayList;
import java.util.List;

public class DelegatesFragment extends BaseFragment
        implements IOnItemClickListener, AttendeesActivity.IOnPageLoaded, IDelegatesView,
        DelegatesRVAdapter.IOnItemChildClickListener {

    private IDelegatesPresenter     mPresenter;
    private DelegatesRVAdapter      mDelegatesVAdapter;
    /**
     * The same list instance the adapter reads; it is cleared and refilled after initVariables,
     * never reassigned, so the adapter keeps seeing its contents.
     */
    private List<CorporateUsersData> mDelegatesList;
    /**
     * Holds the list from the last successful fetch; it is passed to keepChosen together with the
     * shown list.
     */
    private List<CorporateUsersData> mLoadedDelegates = new ArrayList<>();
    @BindView(R.id.ib_filter)
    ImageButton                      mFilterIB;
    @BindView(R.id.ib_search)
    ImageButton                      mSearchIB;
    @BindView(R.id.rv_delegates)
    RecyclerView                     mDelegatesRV;

    public static Fragment getInstance() {
        return new DelegatesFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_delegates;
    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    protected void initVariables() {
        // The presenter and adapter must exist before getData runs below, because the request's
        // callbacks use both.
        mPresenter = new DelegatesPresenter(this);
        mDelegatesList = new ArrayList<>();
        mDelegatesVAdapter = new DelegatesRVAdapter(getContext(), mDelegatesList);
        mDelegatesRV.setHasFixedSize(true);
        mDelegatesRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mDelegatesRV.setAdapter(mDelegatesVAdapter);
        mDelegatesVAdapter.setOnItemClickListener(this);
        mDelegatesVAdapter.setOnItemChildClickListener(this);
        mFilterIB.setOnClickListener(this);
        mSearchIB.setOnClickListener(this);

        // The fetch starts as soon as the views are wired; the progress message stays until a list
        // callback hides it.
        getData();

    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    public void onItemClick(View view, int posiion, int j) {
        Intent intent = new Intent(getActivity(), TicketDetailsActivity.class);
        // The position indexes mDelegatesList, the rows as shown, so it still points at the tapped
        // delegate after a filter has been applied.
        intent.putExtra("profile_id", mDelegatesList.get(posiion).getId());
        intent.putExtra("FROM", 410);
        startActivity(intent);
    }

    @Override
    public void onDelegatesListComplete(CorporateUserResponse response) {
        hideProgress();
        mDelegatesList.clear();
        // Copying into the existing list keeps the adapter's reference valid; mLoadedDelegates
        // then keeps the response's own list as the full set for later filtering.
        mDelegatesList.addAll(response.getData());
        mLoadedDelegates = response.getData();
        mDelegatesVAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDelegatesListFailure(ApiError e) {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(getActivity(), mDelegatesRV, e);
    }

    @Override
    public void onBusinessCardSendComplete(BaseResponse response) {
        hideProgress();
    }

    @Override
    public void onBusinessCardSendFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(getActivity(), mDelegatesRV, error);
    }

    @Override
    public void onDestroy() {
        // Cancelling the presenter's requests before super.onDestroy keeps late responses from
        // calling back into a destroyed fragment.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_filter:
                // 309 is the request code that onActivityResult checks to recognise the filter
                // screen's result; the two values must match.
                startActivityForResult(new Intent(getActivity(), AttendeesFilterActivity.class), 309);
                break;
            case R.id.ib_search:
                startActivity(new Intent(getActivity(), AttendeeSearchActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the filter screen is applied; any other result leaves the shown
        // list unchanged.
        if (requestCode == 309 && resultCode == Activity.RESULT_OK) {
            AttendeesFilterActivity.keepChosen(data, mLoadedDelegates, mDelegatesList,
                    delegate -> AllUserResponse.name(delegate.getFirstName(), delegate.getLastName()));
            // The adapter is notified because keepChosen received mDelegatesList, the list the
            // adapter displays.
            mDelegatesVAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getData() {
        showProgress("Fetching delegates. Please wait...");
        // The event id comes from mPreference; the result arrives in onDelegatesListComplete or
        // onDelegatesListFailure, both of which hide this progress.
        mPresenter.getDelegatesList(mPreference.getEvent());
    }

    @Override
    public void onBookmarkClicked(int position) {

    }

    @Override
    public void onMessageClicked(int position) {
        CorporateUsersData delegate = mDelegatesList.get(position);
        Log.i("TEST", "onMessageClicked: " + delegate.getId() + ", " + delegate.getFirstName() + ", " + delegate.getEmail());
        Intent intent = new Intent(getActivity(), NewMessageActivity.class);
        intent.putExtra("FROM", 707);
        // The message screen is addressed to the tapped delegate's email.
        intent.putExtra("To_Email", delegate.getEmail());
        startActivity(intent);
    }

    @Override
    public void onExchangeCardClicked(int position, View view) {
        CorporateUsersData delegate = mDelegatesList.get(position);

        // The progress shown here is hidden by onBusinessCardSendComplete or
        // onBusinessCardSendFailure.
        showProgress("Sending business card. Please wait...");
        if (mPreference.getUserType().equalsIgnoreCase("individual")) {
            // The exchange uses the checked-in event id from mPreference, not the event passed to
            // getDelegatesList in getData.
            mPresenter.exchangeBusinessCard(Integer.valueOf(mPreference.getCheckinEventId()),
                                            Integer.valueOf(mDelegatesList.get(position).getId()));
        } else {
            showProgress("Sending business card. Please wait...");
            mPresenter.exchangeBusinessCard(Integer.valueOf(mPreference.getCheckinEventId()),
                                            Integer.valueOf(mDelegatesList.get(position).getId()));
        }
    }
}
