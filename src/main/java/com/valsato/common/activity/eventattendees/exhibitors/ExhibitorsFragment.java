/*
 * Shows the exhibitors of the event the user is checked into as a list, or a message when the list
 * comes back empty. initVariables builds the presenter, a list shared with the adapter and the
 * RecyclerView setup, then getData shows progress and asks the presenter for the list. The
 * presenter answers through the IExhibitorsView callbacks, each of which hides progress first.
 * onDestroy has the presenter cancel any request still running.
 */
package com.valsato.common.activity.eventattendees.exhibitors;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.activity.eventattendees.exhibitors.adapter.ExhibitorsRVAdapter;
import com.valsato.common.activity.eventattendees.exhibitors.interfaces.IExhibitorsPresenter;
import com.valsato.common.activity.eventattendees.exhibitors.interfaces.IExhibitorsView;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.ExhibitorResponse;
import com.valsato.common.network.models.response.ExhibitorsDetails;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorsFragment extends BaseFragment implements IOnItemClickListener, IExhibitorsView {

    private IExhibitorsPresenter mPresenter;
    private ExhibitorsRVAdapter mExhibitorsRVAdapter;
    /**
     * Same list instance the adapter reads, so changing its contents and notifying the adapter is
     * how the rows are refreshed.
     */
    private List<ExhibitorsDetails> mExhibitorsList;

    @BindView(R.id.btn_add)
    Button mAddBTN;
    @BindView(R.id.btn_message)
    TextView mMessageTV;
    @BindView(R.id.rv_exhibitors)
    RecyclerView mExhibitorsRV;

    public static Fragment getInstance() {
        return new ExhibitorsFragment();
    }

    @Override
    protected int getContentView() { return R.layout.fragment_exhibitors; }

    @Override
    protected void initBundle(Bundle bundle) { }

    @Override
    protected void initViews(View rootView)
    {
        mAddBTN.setOnClickListener(this);
    }

    /**
     * Works on bound views such as mExhibitorsRV, so view binding must already be done; getData
     * comes last because its callbacks fill the list and adapter created above.
     */
    @Override
    protected void initVariables()
    {
        mPresenter = new ExhibitorsPresenter(this);
        mExhibitorsList = new ArrayList<>();
        mExhibitorsRVAdapter = new ExhibitorsRVAdapter(getContext(), mExhibitorsList);
        mExhibitorsRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mExhibitorsRV.setAdapter(mExhibitorsRVAdapter);
        mExhibitorsRVAdapter.setOnItemClickListener(this);
        getData();
    }

    @Override
    public void onClick(View v)
    {

    }

    @Override
    public void onItemClick(View view, int position, int id)
    {

    }

    @Override
    public void onExhibitorsListComplete(ExhibitorResponse response)
    {
        hideProgress();
        // Assumes getData() is non-null. A non-empty result replaces the whole list rather than
        // appending, e.g. a second fetch of 4 items leaves 4 rows, not 4 plus the old ones; an
        // empty result hides the list and add button and shows only the message.
        if (response.getData().size() > 0) {
            mExhibitorsList.clear();
            mExhibitorsList.addAll(response.getData());
            mExhibitorsRVAdapter.notifyDataSetChanged();
            mMessageTV.setVisibility(View.GONE);
        } else {
            mMessageTV.setVisibility(View.VISIBLE);
            mExhibitorsRV.setVisibility(View.GONE);
            mAddBTN.setVisibility(View.GONE);
        }
    }


    @Override
    public void onExhibitorsListFailure(ApiError e)
    {
        hideProgress();
        // Passes the RecyclerView as the view AppUtilityMethods shows the error against; rows
        // already shown are left untouched.
        AppUtilityMethods.showServerErrorMsg(getActivity(), mExhibitorsRV, e);
    }

    @Override
    public void onDestroy() {
        // Unsubscribes any active request before the fragment goes, so a late response is no
        // longer delivered to this view.
        mPresenter.destroy();
        super.onDestroy();
    }

    public void getData() {
        showProgress("Fetching exhibitors. Please wait...");
        // The checked-in event id comes back as a string; Integer.parseInt turns "12" into 12 and
        // throws NumberFormatException if it is null or not numeric.
        mPresenter.getExhibitorsList(Integer.parseInt(mPreference.getCheckinEventId()));
    }
}
