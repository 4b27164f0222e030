/*
 * Shows the exhibitors of an event as a vertical list, with a presenter that reports results back
 * through the IAsExhibitorsView callbacks. initVariables creates the presenter, a backing list and
 * an adapter that reads from that same list. Results are therefore copied into mExhibitorsList and
 * the adapter is notified; the adapter is never replaced. The message view starts visible with the
 * coming-soon text. A non-empty result swaps the message for the list, and an empty one hides the
 * list again. Tapping a row opens the exhibitor detail screen with that row's exhibitor id.
 */
package com.valsato.corporate.dashboard.myevents.exhibitor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.home.event.eventinfo.exhibitor.ExhibitorDetailActivity;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.ExhibitorsDetails;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.dashboard.myevents.CorporateMyEventFragment;
import com.valsato.corporate.dashboard.myevents.exhibitor.AsExhibitorsPresenter;
import com.valsato.corporate.dashboard.myevents.exhibitor.adapter.AsExhibitorRVAdapter;
import com.valsato.corporate.dashboard.myevents.exhibitor.interfaces.IAsExhibitorsPresenter;
import com.valsato.corporate.dashboard.myevents.exhibitor.interfaces.IAsExhibitorsView;

import java.util.ArrayList;
import java.util.List;

/**
 * --------------------------------------------------------------------------------------------------------------------
 * This fragment displays the event exhibitors list
 */
public class AsExhibitorsFragment extends BaseFragment implements IOnItemClickListener, IAsExhibitorsView, CorporateMyEventFragment.IOnPageLoaded {


    /**
     * Assigned by the generated AsExhibitorsFragment_ViewBinding, not by code in this class.
     */
    @BindView(R.id.rv_exhibitors)
    RecyclerView mExhibitorsRV;

    @BindView(R.id.btn_message)
    TextView mMessageTV;

    /**
     * Shared by reference with mExhibitorRVAdapter, so it is cleared and refilled in place rather
     * than reassigned; a new list object would leave the adapter showing the old one.
     */
    private List<ExhibitorsDetails> mExhibitorsList;
    private AsExhibitorRVAdapter mExhibitorRVAdapter;
    private IAsExhibitorsPresenter mPresenter;

    /**
     * Takes no arguments, so initBundle has nothing to read.
     */
    public static Fragment getInstance() {
        return new AsExhibitorsFragment();
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    protected void initVariables() {
        // Both bound views are dereferenced below, so the view binding must already have run when
        // this is called.
        mPresenter = new AsExhibitorsPresenter(this);
        mExhibitorsList = new ArrayList<>();
        // The adapter receives the same list instance that onExhibitorsListComplete later fills.
        mExhibitorRVAdapter = new AsExhibitorRVAdapter(getContext(), mExhibitorsList);
        mExhibitorsRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mExhibitorsRV.setAdapter(mExhibitorRVAdapter);
        mExhibitorRVAdapter.setOnItemClickListener(this);
        // The coming-soon text stays on the message view for every later empty result, because
        // only visibility changes afterwards.
        mMessageTV.setText(getString(R.string.txt_coming_soon));
        mMessageTV.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_exhibitors;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void getData() {
    }

    @Override
    public void onExhibitorsListComplete(List<ExhibitorsDetails> exhibitors) {
        hideProgress();
        // Clearing first keeps rows from an earlier result from mixing with the new ones.
        mExhibitorsList.clear();
        // For example, 3 exhibitors leave 3 rows and hide the message, while 0 leave an empty list
        // with the message shown and the list gone.
        if(exhibitors.size() > 0) {
            mExhibitorsList.addAll(exhibitors);
            // The adapter must be notified after addAll so that it redraws from the refilled list.
            mExhibitorRVAdapter.notifyDataSetChanged();
            mMessageTV.setVisibility(View.GONE);
            mExhibitorsRV.setVisibility(View.VISIBLE);

        } else {
            mMessageTV.setVisibility(View.VISIBLE);
            mExhibitorsRV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onExhibitorsListFailure(ApiError e) {
        hideProgress();
        // The error message is anchored on the exhibitors RecyclerView.
        AppUtilityMethods.showServerErrorMsg(getActivity(), mExhibitorsRV, e);
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        Intent intent = new Intent(getActivity(), ExhibitorDetailActivity.class);
        // position indexes mExhibitorsList, the list the adapter renders, so row and data line up;
        // the id travels under the key "data".
        intent.putExtra("data", mExhibitorsList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the fragment itself is torn down.
        mPresenter.destroy();
        super.onDestroy();
    }
}
