/*
 * Shows the exhibitors of the event whose id is stored in preferences. initVariables builds the
 * presenter, the list and the adapter, sends row taps back to this fragment, then calls getData.
 * getData shows progress and asks the presenter for the list. The presenter answers through
 * onExhibitorsListComplete or onExhibitorsListFailure, which hide progress and choose whether the
 * message or the list is visible. The list is shared by reference with the adapter. Tapping a row
 * opens the exhibitor detail screen, and onDestroy has the presenter cancel any pending request.
 */
package com.valsato.common.activity.eventorganiser.exhibitor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.activity.eventorganiser.EventOrganizerActivity;
import com.valsato.common.activity.eventorganiser.exhibitor.adapter.ExhibitorsRVAdapter;
import com.valsato.common.activity.eventorganiser.exhibitor.interfaces.IExhibitorsPresenter;
import com.valsato.common.activity.eventorganiser.exhibitor.interfaces.IExhibitorsView;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.home.event.eventinfo.exhibitor.ExhibitorDetailActivity;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.ExhibitorResponse;
import com.valsato.common.network.models.response.ExhibitorsDetails;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorsFragment extends BaseFragment implements IOnItemClickListener, IExhibitorsView,
        EventOrganizerActivity.IOnPageLoaded {
    
    @BindView(R.id.rv_exhibitors)
    RecyclerView mExhibitorsRV;
    @BindView(R.id.btn_add)
    Button mAddBTN;
    @BindView(R.id.btn_message)
    TextView mMessageTV;

    private ExhibitorsRVAdapter mExhibitorsRVAdapter;
    /**
     * The adapter holds this same instance, so change it only in place and then notify; assigning
     * a new list would leave the adapter showing the old one.
     */
    private List<ExhibitorsDetails> mExhibitorsList;

    private IExhibitorsPresenter mPresenter;

    public static Fragment getInstance() {
        return new ExhibitorsFragment();
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_exhibitors;
    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    protected void initVariables() {

        // The presenter must exist before getData runs at the end of this method.
        mPresenter = new ExhibitorsPresenter(this);
        mExhibitorsList = new ArrayList<>();
        mExhibitorsRVAdapter = new ExhibitorsRVAdapter(getContext(), mExhibitorsList);
        mExhibitorsRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mExhibitorsRV.setAdapter(mExhibitorsRVAdapter);
        mExhibitorsRVAdapter.setOnItemClickListener(this);
        getData();
    }

    @Override
    public void onItemClick(View clickedView, int position, int type) {
        Intent intent = new Intent(getActivity(), ExhibitorDetailActivity.class);
        // The detail screen receives only the exhibitor's id, under the key "data", taken from the
        // row at the tapped position.
        intent.putExtra("data", mExhibitorsList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        
    }

    @Override
    public void onExhibitorsListComplete(ExhibitorResponse exhibitorResponse) {
        hideProgress();
        // Results go into a temporary list first, so an empty response leaves the earlier items in
        // mExhibitorsList untouched, though the list view is hidden.
        List<ExhibitorsDetails> exhibitorsListTemp = new ArrayList<>();
        exhibitorsListTemp.addAll(exhibitorResponse.getData());
        if(exhibitorsListTemp.size() >0) {
            mExhibitorsList.clear();
            mExhibitorsList.addAll(exhibitorsListTemp);
            mExhibitorsRVAdapter.notifyDataSetChanged();

            mMessageTV.setVisibility(View.GONE);
            mAddBTN.setVisibility(View.GONE);
            mExhibitorsRV.setVisibility(View.VISIBLE);
        }else{
            mMessageTV.setVisibility(View.VISIBLE);
            mAddBTN.setVisibility(View.GONE);
            mExhibitorsRV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onExhibitorsListFailure(ApiError e) {
        hideProgress();
        // A failed request gives the same screen state as an empty result.
        mMessageTV.setVisibility(View.VISIBLE);
        mAddBTN.setVisibility(View.GONE);
        mExhibitorsRV.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Cancels any pending request before the fragment goes away, so no callback reaches views
        // that are being torn down.
        mPresenter.destroy();
        super.onDestroy();
    }

    /**
     * Also implements the IOnPageLoaded callback, so it can be called from outside as well as from
     * initVariables; each call shows progress and starts a new request.
     */
    @Override
    public void getData() {
        if (mActivity == null){
            return;
        }
        showProgress("Fetching exhibitors. Please wait...");
        // The event id is stored as a String and parsed here, for example "42" becomes 42; a
        // non-numeric value makes parseInt throw NumberFormatException.
        mPresenter.getExhibitorsList(Integer.parseInt(mPreference.getEventId()));
    }
}
