/*
 * Shows the corporate user's counts of events as organizer and exhibitor and of business cards
 * (all, pending, starred), and turns taps on those counts into navigation in the home screen.
 * initVariables builds the presenter and immediately calls getData, which shows progress and
 * requests the counts. The success callback hides progress and writes each count into its view;
 * the failure callback only hides progress.
 */
package com.valsato.corporate.dashboard.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.home.fragment.HomeFragment;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.CorporateDashboardResponse;
import com.valsato.corporate.dashboard.CorporateDashboardPresenter;
import com.valsato.corporate.dashboard.interfaces.ICorporateDashboardPresenter;
import com.valsato.corporate.dashboard.interfaces.ICorporateDashboardView;

public class DashboardCorporateFragment extends BaseFragment implements ICorporateDashboardView,
        HomeFragment.IOnPageLoaded
{
    @BindView(R.id.tv_organizer)
    TextView mOrganizerTV;
    @BindView(R.id.tv_exhibitor)
    TextView mExhibitorTV;
    @BindView(R.id.tv_contributed)
    TextView mContributedTV;
    @BindView(R.id.tv_bc_all)
    TextView mBCAllTV;
    @BindView(R.id.tv_bc_pending)
    TextView mBCPendingTV;
    @BindView(R.id.tv_bc_starred)
    TextView mBCStarredTV;
    @BindView(R.id.ll_organizer)
    LinearLayout mOrganizerLL;
    @BindView(R.id.ll_exhibitor)
    LinearLayout mExhibitorLL;

    private ICorporateDashboardPresenter mPresenter;


    public static Fragment getInstance()
    {
        return new DashboardCorporateFragment();
    }

    @Override
    protected int getContentView()
    {
        return R.layout.fragment_dashboard_corporate;
    }

    @Override
    protected void initViews(View v)
    {
        // The fragment itself handles these taps in onClick.
        mOrganizerLL.setOnClickListener(this);
        mExhibitorLL.setOnClickListener(this);
        mBCAllTV.setOnClickListener(this);
        mBCPendingTV.setOnClickListener(this);
        mBCStarredTV.setOnClickListener(this);
    }

    @Override
    protected void initBundle(Bundle bundle)
    {

    }

    @Override
    protected void initVariables()
    {
        // Must run before getData, which calls the presenter.
        mPresenter = new CorporateDashboardPresenter(this);
        getData();
    }

    @Override
    public void onClick(View v)
    {
        // Both event rows select item 2 titled with the my_events string, and all three card
        // counts select item 5 titled with the business_cards string; if the host activity is not
        // a HomeActivity, a tap does nothing.
        switch (v.getId()) {
            case R.id.ll_organizer:
                if (this.mActivity instanceof HomeActivity)
                    ((HomeActivity) this.mActivity).selectItem(2, getString(R.string.my_events), true);
                break;
            case R.id.ll_exhibitor:
                if (this.mActivity instanceof HomeActivity)
                    ((HomeActivity) this.mActivity).selectItem(2, getString(R.string.my_events), true);
                break;
            case R.id.tv_bc_all:
                if (this.mActivity instanceof HomeActivity)
                    ((HomeActivity) this.mActivity).selectItem(5, getString(R.string.business_cards), true);
                break;
            case R.id.tv_bc_pending:
                if (this.mActivity instanceof HomeActivity)
                    ((HomeActivity) this.mActivity).selectItem(5,
                            getString(R.string.business_cards),true);
                break;
            case R.id.tv_bc_starred:
                if (this.mActivity instanceof HomeActivity)
                    ((HomeActivity) this.mActivity).selectItem(5,
                            getString(R.string.business_cards),true);
                break;
        }

    }

    @Override
    public void onDashboardComplete(CorporateDashboardResponse data)
    {
        hideProgress();
        // Counts go through String.valueOf because TextView.setText(int) would treat a bare int as
        // a string resource id; a count of 3 shows as "3".
        mOrganizerTV.setText(String.valueOf(data.getData()
                .getEventsAsCreatorCount()));
        mExhibitorTV.setText(String.valueOf(data.getData()
                .getEventsAsExhibitorCount()));
        mBCAllTV.setText(String.valueOf(data.getData()
                .getAllBusinessCardCount()));
        mBCPendingTV.setText(String.valueOf(data.getData()
                .getPendingBusinessCardCount()));
        mBCStarredTV.setText(String.valueOf(data.getData()
                .getStaredBusinessCardCount()));
    }

    @Override
    public void onDashboardFailure(ApiError e)
    {
        // On failure the counts keep whatever text they had before.
        hideProgress();
    }

    @Override
    public void getData()
    {
        // With no host activity set, nothing is shown or requested; getString below needs the
        // fragment to be attached.
        if (mActivity == null)
            return;
        showProgress(getString(R.string.txt_progress_fetching_dashboard));
        mPresenter.getCorporateDashboardData();
    }
}
