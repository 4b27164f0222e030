/*
 * Shows an industry list in a RecyclerView and opens other screens from it. initVariables builds
 * the presenter, an empty backing list and the adapter over that list, and wires the click
 * listeners. It then calls getData, which shows a progress message and asks the presenter for the
 * industry list. The presenter answers through the IFollowingView callbacks. A successful industry
 * result replaces the list contents and refreshes the adapter, and either industry outcome hides
 * the progress. The remaining callbacks of the interface are left empty.
 */
package com.valsato.individual.following.industry;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.home.event.eventinfo.exhibitor.ExhibitorDetailActivity;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.TagsDetails;
import com.valsato.individual.following.FollowingActivity;
import com.valsato.individual.following.FollowingPresenter;
import com.valsato.individual.following.adapter.FollowingRVAdapter;
import com.valsato.individual.following.addfollowing.AddFollowingActivity;
import com.valsato.individual.following.interfaces.IFollowingPresenter;
import com.valsato.individual.following.interfaces.IFollowingView;

import java.util.ArrayList;
import java.util.List;

public class IndustryFragment extends BaseFragment implements IOnItemClickListener, IFollowingView,
        FollowingActivity.IOnPageLoaded {
    @BindView(R.id.btn_add)
    Button mAddBTN;
    @BindView(R.id.rv_industries)
    RecyclerView mIndustriesRV;
    private IFollowingPresenter mPresenter;
    private FollowingRVAdapter mIndustriesRVAdapter;
    private List<TagsDetails> mIndustriesList;

    public static Fragment getInstance() {
        return new IndustryFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_industries;
    }

    @Override
    protected void initBundle(Bundle args) {

    }

    @Override
    protected void initViews(View rootView) {

    }

    /**
     * Uses mIndustriesRV and mAddBTN, so it must run after the views are bound, or those fields
     * are null.
     */
    @Override
    protected void initVariables() {
        mPresenter = new FollowingPresenter(this);
        // The adapter keeps this same list object, so later updates change it in place rather than
        // assigning a new list.
        mIndustriesList = new ArrayList<>();
        mIndustriesRVAdapter = new FollowingRVAdapter(getContext(), mIndustriesList);
        mIndustriesRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mIndustriesRV.setAdapter(mIndustriesRVAdapter);
        mIndustriesRVAdapter.setOnItemClickListener(this);
        mAddBTN.setOnClickListener(this);
        getData();
    }

    @Override
    public void onItemClick(View v, int position, int actionId) {
        // Opens the detail screen with no extras; the tapped position and the action id are
        // ignored.
        startActivity(new Intent(getActivity(), ExhibitorDetailActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                startActivity(new Intent(getActivity(), AddFollowingActivity.class));
                break;
        }
    }

    @Override
    public void onIndustryListComplete(List<TagsDetails> industryList) {
        hideProgress();
        // An empty result keeps whatever was shown before: with 5 rows displayed and 0 returned,
        // the 5 rows stay. A null list throws here.
        if (industryList.size() > 0) {
            mIndustriesList.clear();
            mIndustriesList.addAll(industryList);
            mIndustriesRVAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAllIndustryListComplete(List<TagsDetails> tagsDetailses) {
    }

    @Override
    public void onAllIndustryListFailure(ApiError error) {
    }

    @Override
    public void onIndustryListFailure(ApiError error) {
        // A failure only removes the progress message; the list keeps its previous rows and
        // nothing else reports the error.
        hideProgress();
    }

    @Override
    public void onAllTagsListComplete(List<TagsDetails> tagsDetailses) {

    }

    @Override
    public void onAllTagsListFailure(ApiError error) {

    }

    @Override
    public void onTagsListComplete(List<TagsDetails> tagsDetailses) {

    }

    @Override
    public void onTagsListFailure(ApiError error) {

    }

    @Override
    public void onMyTagsFetchedFromDB(List<TagsDetails> tagsDetailses) {

    }

    @Override
    public void getData() {
        showProgress("Fetching industries. Please wait...");
        mPresenter.getIndustryList("");
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the fragment's own teardown runs.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onIndustryTagFollowComplete(List<TagsDetails> deleteList) {

    }

    @Override
    public void onIndustryTagFollowFailure(ApiError error) {

    }
}
