/*
 * Shows the exhibitors of the current event in a RecyclerView and lets the user message an
 * exhibitor or send them a business card. initVariables creates the presenter and a backing list
 * that the adapter shares by reference, and registers this fragment as both of the adapter's click
 * listeners. getData, from the AttendeesActivity.IOnPageLoaded contract, shows a progress message
 * and asks the presenter for the list. Each presenter callback hides the progress, then either
 * refills the shared list and refreshes the adapter or shows the server error. onDestroy destroys
 * the presenter, which cancels the list request and drops its view reference.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.exhibitors;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.ExhibitorResponse;
import com.valsato.common.network.models.response.ExhibitorsDetails;
import com.valsato.common.network.models.response.StandardResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.dashboard.eventdashboard.attendees.AttendeesActivity;
import com.valsato.corporate.dashboard.eventdashboard.attendees.exhibitors.adapter.ExhibitorsRVAdapter;
import com.valsato.corporate.dashboard.eventdashboard.attendees.exhibitors.interfaces.IExhibitorsPresenter;
import com.valsato.corporate.dashboard.eventdashboard.attendees.exhibitors.interfaces.IExhibitorsView;
import com.valsato.individual.eventlive.NewMessageActivity;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorsFragment extends BaseFragment implements IOnItemClickListener, IExhibitorsView, AttendeesActivity.IOnPageLoaded, ExhibitorsRVAdapter.IOnItemChildClickListener {

    @BindView(R.id.rv_exhibitors)
    RecyclerView mExhibitorsRV;

    private IExhibitorsPresenter mPresenter;
    /**
     * The adapter holds this same instance, so it is only cleared and refilled, never reassigned;
     * a new list object would leave the adapter showing the old rows.
     */
    private List<ExhibitorsDetails> mExhibitorsList;
    private ExhibitorsRVAdapter mExhibitorsRVAdapter;

    public static Fragment getInstance() {
        return new ExhibitorsFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_exhibitors;
    }

    @Override
    protected void initVariables() {
        mPresenter = new ExhibitorsPresenter(this);
        mExhibitorsList = new ArrayList<>();
        mExhibitorsRVAdapter = new ExhibitorsRVAdapter(getContext(), mExhibitorsList);
        // mExhibitorsRV is used here, so it must already be bound when initVariables runs.
        mExhibitorsRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mExhibitorsRV.setAdapter(mExhibitorsRVAdapter);
        mExhibitorsRVAdapter.setOnItemClickListener(this);
        mExhibitorsRVAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initBundle(Bundle arguments) {
    }

    @Override
    protected void initViews(View rootView) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(View v, int adapterPosition, int index) {

    }

    @Override
    public void onExhibitorsListComplete(ExhibitorResponse exhibitorResponse) {
        hideProgress();
        // Clearing first makes a repeated fetch replace the rows instead of appending;
        // notifyDataSetChanged then redraws from the shared list.
        mExhibitorsList.clear();
        mExhibitorsList.addAll(exhibitorResponse.getData());
        mExhibitorsRVAdapter.notifyDataSetChanged();
    }

    @Override
    public void onExhibitorsListFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(getActivity(), mExhibitorsRV, error);
    }

    @Override
    public void onBusinessCardSendComplete(StandardResponse response) {
        // A sent card only ends the progress message; the list is left unchanged.
        hideProgress();
    }

    @Override
    public void onBusinessCardSendFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(getActivity(), mExhibitorsRV, error);
    }
    @Override
    public void onDestroy() {
        // Cancels the list request and clears the presenter's view reference before the fragment
        // itself is torn down.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void getData() {
        showProgress("Fetching exhibitors. Please wait...");
        mPresenter.getExhibitorsList(mPreference.getEvent());
    }

    @Override
    public void onMessageClicked(int position) {
        // position is the row holder's adapter position, which indexes this list directly because
        // the adapter reads the same instance.
        ExhibitorsDetails details = mExhibitorsList.get(position);
        Intent intent = new Intent(getActivity(), NewMessageActivity.class);
        intent.putExtra("FROM", 707);
        // The exhibitor's email is passed as the recipient under the To_Email key.
        intent.putExtra("To_Email", details.getEmailId());
        startActivity(intent);
    }

    @Override
    public void onExchangeCardClicked(int position) {
        ExhibitorsDetails details = mExhibitorsList.get(position);
        showProgress("Sending business card. Please wait...");
        // Individual users (matched ignoring case) send with the check-in event id, others with
        // the event id; the user id, exhibitor id and card type are the same in both branches.
        if (mPreference.getUserType().equalsIgnoreCase("individual")) {
            mPresenter.sentBusinessCard(String.valueOf(mPreference.getUser()), String.valueOf(details.getId()), mPreference.getCheckinEventId(), "P");
        } else {
            mPresenter.sentBusinessCard(String.valueOf(mPreference.getUser()), String.valueOf(details.getId()), mPreference.getEventId(), "P");
        }
    }
}
