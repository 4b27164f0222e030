/*
 * Screen that loads and shows the followers of the current event. FollowersPresenter fetches the
 * list for the event id held in preferences and calls back onFollowersListComplete, which fills
 * mFollowersList. The adapter renders that same list instance, so the list is only ever cleared
 * and refilled in place. The search button opens EventOrganizerSearchActivity, and the list it
 * returns replaces the shown one in onActivityResult. Tapping a row opens DelegateDetailsActivity
 * with that follower, and onDestroy cancels any request still running.
 */
package com.valsato.common.activity.eventorganiser.follower;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.activity.eventattendees.delegates.DelegateDetailsActivity;
import com.valsato.common.activity.eventorganiser.EventOrganizerActivity;
import com.valsato.common.activity.eventorganiser.eventorganizersearch.EventOrganizerSearchActivity;
import com.valsato.common.activity.eventorganiser.follower.adapter.FollowersRVAdapter;
import com.valsato.common.activity.eventorganiser.follower.interfaces.IFollowersPresenter;
import com.valsato.common.activity.eventorganiser.follower.interfaces.IFollowersView;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.FollowerDetails;
import com.valsato.common.network.models.response.FollowerResponse;

import java.util.ArrayList;
import java.util.List;

public class FollowersFragment extends BaseFragment implements IFollowersView, EventOrganizerActivity.IOnPageLoaded, IOnItemClickListener {

    @BindView(R.id.rv_followers)
    RecyclerView mFollowersRV;

    @BindView(R.id.ib_search)
    ImageButton mSearchIB;

    @BindView(R.id.ib_filter)
    ImageButton mFilterIB;

    @BindView(R.id.btn_message)
    TextView mMessageTV;

    /**
     * Created in initViews; getData and onDestroy both use it, so they need initViews to have run
     * first.
     */
    private IFollowersPresenter mPresenter;
    private FollowersRVAdapter mFollowersRVAdapter;
    /**
     * Backing list shared with mFollowersRVAdapter; replacing the reference instead of mutating it
     * would leave the adapter showing the old list.
     */
    private List<FollowerDetails> mFollowersList;

    public static Fragment getInstance() {
        return new FollowersFragment();
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_followers;
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initViews(View view) {
        mPresenter = new FollowersPresenter(this);

        mFollowersList = new ArrayList<>();

        mFollowersRVAdapter = new FollowersRVAdapter(getContext(), mFollowersList);
        mFollowersRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mFollowersRV.setAdapter(mFollowersRVAdapter);

        mFilterIB.setOnClickListener(this);
        mSearchIB.setOnClickListener(this);
        mFollowersRV.setHasFixedSize(true);

        // Row taps come back to onItemClick with the row position, which indexes mFollowersList.
        mFollowersRVAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initVariables() {
        getData();
    }

    @Override
    public void onFollowersListComplete(FollowerResponse followerResponse) {
        hideProgress();
        // Copies the response data first, so the shown list is only touched when the response has
        // entries.
        List<FollowerDetails> followerList = new ArrayList<>();
        followerList.addAll(followerResponse.getData());

        if (followerList.size() > 0) {
            mFollowersList.clear();
            mFollowersList.addAll(followerList);
            mFollowersRVAdapter.notifyDataSetChanged();
            mMessageTV.setVisibility(View.GONE);
            mFollowersRV.setVisibility(View.VISIBLE);
        } else {
           // With no entries, the old rows stay in mFollowersList, but the list is hidden behind
           // the message view.
           mMessageTV.setVisibility(View.VISIBLE);
           mFollowersRV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFollowersListFailure(ApiError apiError) {
        hideProgress();

    }

    @Override
    public void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_search :
                // The same 217 is sent as the FROM extra and as the request code, and it is
                // checked again in onActivityResult.
                Intent intent = new Intent(getActivity(), EventOrganizerSearchActivity.class);
                intent.putExtra("FROM", 217);
                startActivityForResult(intent, 217);
                break;
            case R.id.ib_filter :
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 217 && resultCode == Activity.RESULT_OK) {
            // The search screen returns its matches under "model"; they replace the current rows
            // in place.
            ArrayList<FollowerDetails> followersList = data.getParcelableArrayListExtra("model");
            mFollowersList.clear();
            mFollowersList.addAll(followersList);
            mFollowersRVAdapter.notifyDataSetChanged();
            // Only a non-empty result changes visibility; an empty one clears the rows and leaves
            // both views as they were.
            if (mFollowersList.size() > 0) {
                mMessageTV.setVisibility(View.GONE);
                mFollowersRV.setVisibility(View.VISIBLE);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getData() {
        // Nothing is shown or requested while mActivity is null.
        if(mActivity == null)
            return;
        showProgress("Fetching follower list. Please wait...");
        // The stored event id is a string; Integer.parseInt turns "42" into 42 and throws
        // NumberFormatException if the text is not a whole number.
        mPresenter.getFollowersList(Integer.parseInt(mPreference.getEventId()));
    }

    @Override
    public void onItemClick(View view, int position, int id) {
        Intent intent = new Intent(getActivity(), DelegateDetailsActivity.class);
        intent.putExtra("FROM", 408);
        // position comes from the adapter, which draws from this same mFollowersList, so it picks
        // the tapped follower.
        intent.putExtra("data", mFollowersList.get(position));
        startActivity(intent);
    }
}
