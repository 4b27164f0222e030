/*
 * Fragment that lists the user's followed tags: during setup it creates a FollowingPresenter,
 * attaches a FollowingRVAdapter to a backing list and asks for the tags stored in the local
 * database, and when the hosting FollowingActivity calls getData it reloads them from the network.
 * Both the database and the network results are copied into that same backing list, which the
 * adapter is then notified about, so the adapter never needs a new list. Of the IFollowingView
 * callbacks only the tag-list and database ones have bodies here; the add button opens
 * AddFollowingActivity.
 */
package com.valsato.individual.following.tags;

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
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.TagsDetails;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.individual.following.FollowingActivity;
import com.valsato.individual.following.FollowingPresenter;
import com.valsato.individual.following.adapter.FollowingRVAdapter;
import com.valsato.individual.following.addfollowing.AddFollowingActivity;
import com.valsato.individual.following.interfaces.IFollowingPresenter;
import com.valsato.individual.following.interfaces.IFollowingView;

import java.util.ArrayList;
import java.util.List;

public class TagsFragment extends BaseFragment implements IFollowingView, FollowingActivity.IOnPageLoaded {

    @BindView(R.id.btn_add)
    Button mAddBTN;

    @BindView(R.id.rv_tags)
    RecyclerView mTagsRV;

    private IFollowingPresenter mPresenter;

    private FollowingRVAdapter mTagsAdapter;

    /**
     * The adapter holds this exact list, and it is only assigned in initVariables, so updates
     * clear and refill it in place rather than replacing it.
     */
    private List<TagsDetails> mTagsList;

    /**
     * This method is used to provide an instance of current fragment.
     *
     * @return Fragment
     */
    public static Fragment getInstance() {
        return new TagsFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_tags;
    }

    @Override
    protected void initBundle(Bundle mBundle) {

    }

    @Override
    protected void initViews(View mRootView) {

    }

    @Override
    protected void initVariables() {
        mPresenter = new FollowingPresenter(this);

        mTagsList = new ArrayList<>();
        // The adapter keeps a reference to mTagsList, which is why both result callbacks mutate
        // that list and then call notifyDataSetChanged.
        mTagsAdapter = new FollowingRVAdapter(getContext(), mTagsList);
        mTagsRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mTagsRV.setAdapter(mTagsAdapter);
        // The fragment itself is the listener, and onClick tells the views apart by id.
        mAddBTN.setOnClickListener(this);
        // Shows what is stored locally first; the result arrives in onMyTagsFetchedFromDB,
        // independent of the network load started by getData.
        mPresenter.getMyTagsFromDB();
    }

    @Override
    public void onClick(View mView) {
        switch (mView.getId()) {

            case R.id.btn_add:
                Intent mAddIntent = new Intent(getActivity(), AddFollowingActivity.class);
                mAddIntent.putExtra("FROM", 325);
                startActivity(mAddIntent);
                break;
        }
    }

    @Override
    public void getData() {
        // The progress indicator is hidden again in whichever of onTagsListComplete or
        // onTagsListFailure the presenter calls.
        showProgress("Fetching tags. Please wait...");
        // The numeric login id is sent as its decimal string.
        mPresenter.getTagsList(String.valueOf(mPreference.getLoginId()));
    }

    @Override
    public void onTagsListComplete(List<TagsDetails> mTagsList) {
        hideProgress();
        // An empty response changes nothing, so the list keeps what the database or an earlier
        // load put there; the progress indicator is still hidden first.
        if (mTagsList.size() > 0) {
            // The parameter shadows the field, so this. is needed to reach the adapter's backing
            // list.
            this.mTagsList.clear();
            this.mTagsList.addAll(mTagsList);
            mTagsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTagsListFailure(ApiError apiError) {
        hideProgress();
        // The ApiError contents are not used; every failure shows the same internet-error snackbar
        // anchored to the list.
        AppUtilityMethods.showLongSnackBar(mTagsRV, getString(R.string.error_internet_toast));
    }

    @Override
    public void onAllTagsListComplete(List<TagsDetails> tagList) {

    }

    @Override
    public void onAllTagsListFailure(ApiError apiError) {

    }

    @Override
    public void onIndustryListComplete(List<TagsDetails> industryList) {

    }

    @Override
    public void onIndustryListFailure(ApiError apiError) {

    }

    @Override
    public void onAllIndustryListComplete(List<TagsDetails> industryList) {

    }

    @Override
    public void onAllIndustryListFailure(ApiError apiError) {

    }

    @Override
    public void onMyTagsFetchedFromDB(List<TagsDetails> tagList) {
        // Unlike the network callback, an empty database result does clear the list.
        mTagsList.clear();
        mTagsList.addAll(new ArrayList<>(tagList));
        mTagsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onIndustryTagFollowComplete(List<TagsDetails> mTagsList) {

    }

    @Override
    public void onIndustryTagFollowFailure(ApiError apiError) {

    }

    @Override
    public void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }
}
