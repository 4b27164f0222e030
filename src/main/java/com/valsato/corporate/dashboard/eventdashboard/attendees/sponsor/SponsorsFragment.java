/*
 * Shows an event's sponsors in an expandable list once its page in the attendees screen asks for
 * data. The fragment builds a presenter and an adapter that share one list instance. getData shows
 * a progress message and requests sponsors for the event held in preferences, and the presenter
 * calls back with either the response or an error. On success the shared list is refilled in
 * place, so the adapter sees the new rows.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.sponsor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.SponsorData;
import com.valsato.common.network.models.response.SponsorResponse;
import com.valsato.corporate.dashboard.eventdashboard.attendees.AttendeesActivity;
import com.valsato.corporate.dashboard.eventdashboard.attendees.sponsor.adapter.SponsorExpandableAdapter;
import com.valsato.corporate.dashboard.eventdashboard.attendees.sponsor.interfaces.ISponsorsPresenter;
import com.valsato.corporate.dashboard.eventdashboard.attendees.sponsor.interfaces.ISponsorsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SponsorsFragment extends BaseFragment implements ISponsorsView,
        AttendeesActivity.IOnPageLoaded{

    @BindView(R.id.rv_sponsor)
    RecyclerView mSponsorRV;
    private ISponsorsPresenter mPresenter;
    private HashMap<String, List<String>> listDataChild;
    private SponsorExpandableAdapter mSponsorAdapter;
    private List<SponsorData> mSponsorDataList;

    public static Fragment getInstance(){
        return new SponsorsFragment();
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_sponsors;
    }

    @Override
    protected void initViews(View view) {

        mSponsorRV.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initVariables() {

        mPresenter = new SponsorsPresenter(this);
        // This list object is the one handed to the adapter, so later updates must change it in
        // place rather than replace it.
        mSponsorDataList = new ArrayList<>();

        mSponsorAdapter = new SponsorExpandableAdapter(getActivity(),mSponsorDataList);
        mSponsorRV.setAdapter(mSponsorAdapter);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onSponsorsListComplete(SponsorResponse response) {

        hideProgress();

        for(SponsorData data : response.getData()) {

            // Each item prepares its title and child items before the adapter receives the list.
            data.updateTitleAndItems();
        }

        mSponsorDataList.clear();
        mSponsorDataList.addAll(response.getData());

        mSponsorAdapter.notifyDataChanged(mSponsorDataList);
        mSponsorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSponsorsListFailure(ApiError e) {
        // A failure only hides the progress message; the list keeps its previous contents.
        hideProgress();
    }

    @Override
    public void onDestroy() {

        // Cancels any request still running before the fragment goes away, so no result is
        // delivered to a destroyed view.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void getData() {

        showProgress("Fetching sponsors. Please wait...");
        mPresenter.getSponsorsList(mPreference.getEvent());
    }
}
