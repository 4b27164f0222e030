/*
 * Loads and shows the followers for the event the user is checked in to. initVariables builds the
 * presenter, a list shared with the RecyclerView adapter, and the adapter itself, then starts the
 * request. The presenter later calls onFollowersListComplete or onFollowersListFailure; each hides
 * the progress, then fills the list, shows the empty message or shows an error snackbar. onDestroy
 * lets the presenter cancel a request that is still pending.
 */
package com.valsato.common.activity.eventattendees.folllowers;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.activity.eventattendees.folllowers.adapter.FollowersRVAdapter;
import com.valsato.common.activity.eventattendees.folllowers.interfaces.IFollowersPresenter;
import com.valsato.common.activity.eventattendees.folllowers.interfaces.IFollowersView;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.FollowerDetails;
import com.valsato.common.network.models.response.FollowerResponse;

import java.util.ArrayList;
import java.util.List;

public class FollowersFragment extends BaseFragment implements IFollowersView {

    @BindView(R.id.btn_message) TextView mMessageTV;
    @BindView(R.id.ib_filter) ImageButton mFilterIB;
    @BindView(R.id.ib_search) ImageButton mSearchIB;
    @BindView(R.id.rv_followers) RecyclerView mFollowersRV;

    private IFollowersPresenter mPresenter;
    private List<FollowerDetails> mFollowersList;
    private FollowersRVAdapter mFollowersRVAdapter;

    public static Fragment getInstance() {
        return new FollowersFragment();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_followers;
    }

    @Override
    protected void initVariables() {
        mPresenter = new FollowersPresenter(this);
        mFollowersList = new ArrayList<>();
        // The adapter holds this same list object, so later results are written into it in place
        // and followed by a notify call instead of replacing it.
        mFollowersRVAdapter = new FollowersRVAdapter(getContext(), mFollowersList);
        mFollowersRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mFollowersRV.setAdapter(mFollowersRVAdapter);
        // This runs last because it needs mPresenter, and the mFollowersRV calls above require the
        // views to be bound already.
        getData();
    }

    @Override
    public void onFollowersListComplete(FollowerResponse response) {
        hideProgress();
        // An empty result shows the message and hides the list; a non-empty one replaces the whole
        // list and hides the message.
        if (response.getData().size() > 0) {
            mFollowersList.clear();
            mFollowersList.addAll(response.getData());
            mFollowersRVAdapter.notifyDataSetChanged();
            mMessageTV.setVisibility(View.GONE);
        } else {
            mMessageTV.setVisibility(View.VISIBLE);
            mFollowersRV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFollowersListFailure(ApiError error) {
        hideProgress();
        Snackbar.make(mMessageTV, getString(R.string.err_server), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Cancels the request before teardown so that no callback reaches this fragment after it
        // is destroyed.
        mPresenter.destroy();
        super.onDestroy();
    }

    public void getData() {
        showProgress(getString(R.string.txt_progress_fetching_followers));
        // The stored check-in event id is a string, so "42" becomes 42; Integer.parseInt throws
        // NumberFormatException if the value is null or not a whole number.
        mPresenter.getFollowersList(Integer.parseInt(mPreference.getCheckinEventId()));
    }
}
