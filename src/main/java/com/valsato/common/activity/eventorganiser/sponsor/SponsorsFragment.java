/*
 * Shows the current event's sponsors as a collapsible list and offers a button that opens the
 * sponsor contact screen. Setup builds a SponsorsPresenter and a SponsorExpandableAdapter over one
 * shared list, then getData shows a progress message and asks the presenter for this event's
 * sponsors. The presenter answers through onSponsorsListComplete or onSponsorsListFailure, and
 * both hide the progress. On success the shared list is refilled in place and the adapter is told
 * to redraw, while onDestroy has the presenter cancel a request still in flight.
 */
package com.valsato.common.activity.eventorganiser.sponsor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.activity.eventorganiser.EventOrganizerActivity;
import com.valsato.common.activity.eventorganiser.sponsor.adapter.SponsorExpandableAdapter;
import com.valsato.common.activity.eventorganiser.sponsor.interfaces.ISponsorsPresenter;
import com.valsato.common.activity.eventorganiser.sponsor.interfaces.ISponsorsView;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.home.event.eventinfo.exhibitor.ExhibitorContactActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.SponsorData;
import com.valsato.common.network.models.response.SponsorResponse;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SponsorsFragment extends BaseFragment implements ISponsorsView, EventOrganizerActivity.IOnPageLoaded {
    @BindView(R.id.layout_sponsor)
    LinearLayout mSponsorLL;
    @BindView(R.id.btn_message)
    TextView mMessageTV;
    @BindView(R.id.rv_sponsor)
    RecyclerView mSponsorRV;
    @BindView(R.id.btn_become_sponsor)
    Button mNewSponsorBTN;
    /**
     * Same list instance the adapter was built with; it is cleared and refilled, never reassigned,
     * so the adapter always reads the current data.
     */
    private List<SponsorData> mSponsorDataList;
    private ISponsorsPresenter mPresenter;
    private HashMap<String, List<String>> listDataChild;
    private SponsorExpandableAdapter mSponsorAdapter;

    /**
     * Creates the fragment with no arguments; initBundle ignores any that are set.
     */
    public static Fragment getInstance() {
        return new SponsorsFragment();
    }

    @Override
    protected void initBundle(Bundle argument) {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_sponsors;
    }

    @Override
    protected void initViews(View parentView) {
        // The fragment itself handles this tap in onClick.
        mNewSponsorBTN.setOnClickListener(this);
        mSponsorRV.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initVariables() {
        // Order matters here: the presenter must exist before getData at the end calls it, and the
        // list must exist before the adapter that wraps it.
        mPresenter = new SponsorsPresenter(this);

        mSponsorDataList = new ArrayList<>();

        mSponsorAdapter = new SponsorExpandableAdapter(getActivity(), mSponsorDataList);
        mSponsorRV.setAdapter(mSponsorAdapter);

        getData();
    }

    @Override
    public void onSponsorsListComplete(SponsorResponse response) {
        hideProgress();
        // Each group is prepared with updateTitleAndItems before it reaches the adapter, which
        // reads the title and items when it binds rows.
        for (SponsorData data : response.getData()) {
            data.updateTitleAndItems();
        }

        mSponsorDataList.clear();
        mSponsorDataList.addAll(response.getData());
        // notifyDataChanged hands the refilled list to the expandable base, and
        // notifyDataSetChanged then makes RecyclerView rebind every row.
        mSponsorAdapter.notifyDataChanged(mSponsorDataList);
        mSponsorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSponsorsListFailure(ApiError e) {
        hideProgress();
        // The error message is anchored to the RecyclerView; the list keeps whatever it showed
        // before.
        AppUtilityMethods.showServerErrorMsg(getActivity(), mSponsorRV, e);
    }

    @Override
    public void onDestroy() {
        // Cancelling first means the presenter's listener is not called on this fragment after it
        // is destroyed.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_become_sponsor:
                // Opens ExhibitorContactActivity with an int extra under the "FROM" key.
                Intent sponsorIntent = new Intent(getContext(), ExhibitorContactActivity.class);
                sponsorIntent.putExtra("FROM", 3 * 100 + 2 * 10 + 3);
                startActivity(sponsorIntent);
                break;
        }
    }

    @Override
    public void getData() {
        // While the base fragment's activity reference is null, no progress is shown and no
        // request starts.
        if(mActivity == null) return;

        showProgress("Fetching sponsors. Please wait...");
        // The stored event id is a string; Integer.parseInt throws NumberFormatException if it is
        // null or not a whole number, and by then the progress is already showing.
        mPresenter.getSponsorsList(Integer.parseInt(mPreference.getEventId()));
    }


}
