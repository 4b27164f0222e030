/*
 * Shows the signed-in user's contributed events in a list. initVariables creates the presenter, an
 * empty list, and an adapter backed by that same list, then calls getData. getData checks
 * connectivity, shows progress and asks the presenter for page 1. The presenter answers through
 * onContributedComplete or onContributedFailure, which hide the progress and either refill the
 * shared list or show the no-data text. Choosing an item's option opens SubmitEventDetailsActivity
 * with that item, and onDestroy cancels the request.
 */
package com.valsato.common.myevents.contributed;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.myevents.contributed.adapter.ContributedAdapter;
import com.valsato.common.myevents.contributed.interfaces.IContributedPresenter;
import com.valsato.common.myevents.contributed.interfaces.IContributedView;
import com.valsato.common.myevents.fragment.MyEventFragment;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.ContributedResponse;
import com.valsato.common.utils.NetworkStatus;
import com.valsato.individual.submitevent.SubmitEventDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class ContributeEventsFragment extends BaseFragment implements IContributedView, MyEventFragment.IOnPageLoaded,
        ContributedAdapter.IOnItemChildClickListener {

    @BindView(R.id.tv_guest) TextView mGuestTV;
    @BindView(R.id.rv_myevents_attended) RecyclerView mContributedRV;

    private IContributedPresenter mPresenter;
    private ContributedAdapter mContributedAdapter;
    /**
     * The adapter holds this same list instance, so it is changed in place with clear and addAll
     * rather than replaced.
     */
    private List<ContributedResponse> mContributedList;

    @Override
    protected int getContentView() {
        return R.layout.fragment_myevents_attended;
    }

    @Override
    protected void initBundle(Bundle arguments) {

    }

    @Override
    protected void initVariables() {
        // This uses mContributedRV, so the views must already be bound when it runs.
        mPresenter = new ContributedPresenter(this);
        mContributedList = new ArrayList<>();
        mContributedRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mContributedAdapter = new ContributedAdapter(getContext(), mContributedList);
        mContributedRV.setAdapter(mContributedAdapter);
        // Only the option callback is registered, and it indexes into mContributedList.
        mContributedAdapter.setOnItemChildClickListener(this);
        getData();
    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    public void onContributedComplete(List<ContributedResponse> contributedList) {
        hideProgress();
        if (contributedList.size() > 0) {
            mGuestTV.setVisibility(View.GONE);
            // Clearing first means a repeated fetch replaces rows instead of appending duplicates.
            mContributedList.clear();
            mContributedList.addAll(contributedList);
            mContributedAdapter.notifyDataSetChanged();
        } else {
            // An empty result also removes earlier rows, so stale items do not show under the
            // no-data text.
            mContributedList.clear();
            mContributedAdapter.notifyDataSetChanged();
            mGuestTV.setVisibility(View.VISIBLE);
            mGuestTV.setText(R.string.txt_no_data);
        }
    }

    @Override
    public void onContributedFailure(ApiError apiError) {
        // Rows already in the list stay on screen, and only the no-data text is added.
        hideProgress();
        mGuestTV.setVisibility(View.VISIBLE);
        mGuestTV.setText(R.string.txt_no_data);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onOptionsItemClicked(int position, View v) {
        // The position comes from the adapter and indexes the shared list, and the item travels
        // under the "data" key.
        startActivity(new Intent(getActivity(), SubmitEventDetailsActivity.class).putExtra("data", mContributedList.get(position)));
    }

    public static Fragment getInstance() {
        return new ContributeEventsFragment();
    }

    @Override
    public void getData() {
        NetworkStatus networkStatus = new NetworkStatus(getActivity());
        if (networkStatus.isInternetOn()) {
            showProgress("Fetching contributed list. Please wait...");
            // The page is always 1, and the user id comes from the stored preference.
            mPresenter.getContributedList(mPreference.getUserId(), 1);
        } else {
            // When offline, no request or progress is started and the current list is left as it
            // is.
            Snackbar.make(mGuestTV, R.string.error_internet, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribing before super stops a late response from calling back into the fragment
        // after it is destroyed.
        mPresenter.destroy();
        super.onDestroy();
    }
}
