/*
 * Shows the sponsors of the event the user is checked into. initVariables creates the presenter
 * and an adapter over an empty list, shows progress, and requests sponsors by the stored check-in
 * event id. The presenter calls back into the onSponsors and onLiveSponsors methods, and each one
 * hides the progress. Only a successful, non-empty SponsorResponse refills the shared list and
 * refreshes the adapter. onDestroy cancels the pending request through the presenter.
 */
package com.valsato.individual.eventlive;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.activity.eventorganiser.sponsor.adapter.SponsorExpandableAdapter;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.EventSponsorResponse;
import com.valsato.common.network.models.response.SponsorData;
import com.valsato.common.network.models.response.SponsorResponse;
import com.valsato.individual.eventlive.interfaces.ILiveAllSponsorPresenter;
import com.valsato.individual.eventlive.interfaces.ILiveAllSponsorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveAllSponsorActivity extends BaseActivity implements ILiveAllSponsorView {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.layout_sponsor)
    LinearLayout mSponsorLL;
    @BindView(R.id.btn_message)
    TextView mMessageTV;
    @BindView(R.id.rv_sponsor)
    RecyclerView mSponsorRV;

    private ILiveAllSponsorPresenter mPresenter;
    /**
     * The same list instance is handed to the adapter. It is cleared and refilled in place so the
     * adapter keeps seeing it.
     */
    private List<SponsorData> mSponsorDataList;
    private SponsorExpandableAdapter mSponsorAdapter;
    private HashMap<String, List<String>> listDataChild;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(mToolbar);
        // The title and up arrow are set only when an action bar is present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.txt_sponsor));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_live_sponsor;
    }

    @Override
    protected void initViews() {
        mSponsorRV.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initVariables() {
        mPresenter = new LiveAllSponsorPresenter(this);
        mSponsorDataList = new ArrayList<>();
        mSponsorAdapter = new SponsorExpandableAdapter(this, mSponsorDataList);
        mSponsorRV.setAdapter(mSponsorAdapter);
        showProgress(getString(R.string.txt_progress_fetching_data));
        // The stored check-in event id is parsed as an int, which selects the int overload that
        // yields SponsorResponse. A non-numeric stored value throws NumberFormatException here.
        mPresenter.getSponsorsList(Integer.parseInt(mAppPreference.getCheckinEventId()));
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes the in-flight request before the activity is torn down, so no result is
        // delivered to a destroyed screen.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onLiveSponsorsListFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onLiveSponsorsListComplete(EventSponsorResponse response) {
        hideProgress();

    }

    @Override
    public void onSponsorsListComplete(SponsorResponse response) {
        hideProgress();
        // Empty or unsuccessful responses leave the current list and rows unchanged.
        if (response.isSuccess() && response.getData().size() > 0) {
            for (SponsorData data : response.getData()) {
                // updateTitleAndItems runs on every item before any item reaches the adapter.
                data.updateTitleAndItems();
            }
            mSponsorDataList.clear();
            mSponsorDataList.addAll(response.getData());
            mSponsorAdapter.notifyDataChanged(mSponsorDataList);
            mSponsorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSponsorsListFailure(ApiError error) {
        hideProgress();
    }


}
