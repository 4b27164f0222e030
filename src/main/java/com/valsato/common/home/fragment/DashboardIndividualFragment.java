/*
 * Shows the user's event and business-card counts and routes a tap on each tile to another screen.
 * getData asks the presenter for the counts, and onDashboardCountComplete writes them into the
 * text views through setData. Most tiles switch a HomeActivity section, while bookmark, industry
 * and tags open separate activities. When the stored preferences say the user is not logged in,
 * the count row is hidden and a message view is shown in its place.
 */
package com.valsato.common.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.home.BookmarkActivity;
import com.valsato.common.home.DashboardPresenter;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.home.interfaces.IDashboardPresenter;
import com.valsato.common.home.interfaces.IDashboardView;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.DashboardDetails;
import com.valsato.common.network.models.response.DashboardResponse;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.individual.following.FollowingActivity;

public class DashboardIndividualFragment extends BaseFragment implements HomeFragment.IOnPageLoaded, IDashboardView {
    @BindView(R.id.ll_bookmark)
    LinearLayout mBookmarkLL;
    @BindView(R.id.ll_messages)
    LinearLayout mMessageLL;
    @BindView(R.id.ll_count)
    LinearLayout mCountLL;
    @BindView(R.id.btn_message)
    TextView mMsgTV;
    @BindView(R.id.ll_registered)
    LinearLayout mRegisteredLL;
    @BindView(R.id.ll_attended)
    LinearLayout mAttendedLL;
    @BindView(R.id.ll_followed)
    LinearLayout mFollowedLL;
    @BindView(R.id.ll_contributed)
    LinearLayout mContributedLL;
    @BindView(R.id.ll_bc_all)
    LinearLayout mAllBusinessCardLL;
    @BindView(R.id.ll_bc_pending)
    LinearLayout mPendingBusinessCardLL;
    @BindView(R.id.ll_bc_sent)
    LinearLayout mSentBusinessCardLL;
    @BindView(R.id.ll_bc_starred)
    LinearLayout mStarredBusinessCardLL;
    @BindView(R.id.ll_industry)
    LinearLayout mIndustryLL;
    @BindView(R.id.ll_tags)
    LinearLayout mTagsLL;
    @BindView(R.id.tv_registered)
    TextView mRegisteredTV;
    @BindView(R.id.tv_attended)
    TextView mAttendedTV;
    @BindView(R.id.tv_followed)
    TextView mFollowedTV;
    @BindView(R.id.tv_contributed)
    TextView mContributedTV;
    @BindView(R.id.tv_all_bc)
    TextView mAllBcTV;
    @BindView(R.id.tv_pending_bc)
    TextView mPendingBcTV;
    @BindView(R.id.tv_sent_bc)
    TextView mSentBcTV;
    @BindView(R.id.tv_starred_bc)
    TextView mStarredBcTV;
    @BindView(R.id.tv_industry_count)
    TextView mIndustryTV;
    @BindView(R.id.tv_tags_count)
    TextView mTagsTV;
    @BindView(R.id.tv_new_message)
    TextView mNewMessageTV;
    @BindView(R.id.tv_profile_bookmark)
    TextView mProfileBookmarkTV;

    /**
     * Created in initVariables and destroyed in onDestroy; every count request goes through it.
     */
    private IDashboardPresenter mPresenter;

    /**
     * Create the instance of DashboardIndividualFragment class.
     *
     * @return instance of DashboardIndividualFragment
     */

    public static Fragment getInstance() {
        return new DashboardIndividualFragment();
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_dashboard_individual;
    }

    @Override
    protected void initViews(View view) {
        // Every tile uses this fragment's onClick, which tells them apart by view id.
        mBookmarkLL.setOnClickListener(this);
        mMessageLL.setOnClickListener(this);
        mRegisteredLL.setOnClickListener(this);
        mAttendedLL.setOnClickListener(this);
        mFollowedLL.setOnClickListener(this);
        mContributedLL.setOnClickListener(this);
        mAllBusinessCardLL.setOnClickListener(this);
        mPendingBusinessCardLL.setOnClickListener(this);
        mSentBusinessCardLL.setOnClickListener(this);
        mStarredBusinessCardLL.setOnClickListener(this);
        mIndustryLL.setOnClickListener(this);
        mTagsLL.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        // The presenter must exist before getData runs, because getData calls it right away.
        mPresenter = new DashboardPresenter(this);

        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The registered, attended and followed tiles all open the same my-events section with
            // the same title.
            case R.id.ll_followed:
                if (mActivity instanceof HomeActivity)
                    ((HomeActivity) mActivity).selectItem(HomeActivity.SECTION_MY_EVENTS, getString(R.string.my_events), true);
                break;

            case R.id.ll_registered:
                if (mActivity instanceof HomeActivity)
                    ((HomeActivity) mActivity).selectItem(HomeActivity.SECTION_MY_EVENTS, getString(R.string.my_events), true);
                break;

            case R.id.ll_attended:
                if (mActivity instanceof HomeActivity)
                    ((HomeActivity) mActivity).selectItem(HomeActivity.SECTION_MY_EVENTS, getString(R.string.my_events), true);
                break;

            // The contributed tile opens the same section, but with a different title.
            case R.id.ll_contributed:
                if (mActivity instanceof HomeActivity)
                    ((HomeActivity) mActivity).selectItem(HomeActivity.SECTION_MY_EVENTS, getString(R.string.contributed), true);
                break;

            case R.id.ll_messages:
                if (mActivity instanceof HomeActivity)
                    ((HomeActivity) mActivity).selectItem(HomeActivity.SECTION_MESSAGES, getString(R.string.messages), true);
                break;

            // Bookmark opens its own activity instead of a home section.
            case R.id.ll_bookmark:
                startActivity(new Intent(getActivity(), BookmarkActivity.class));
                break;

            // All four business-card tiles open the same business-cards section.
            case R.id.ll_bc_all:
                if (mActivity instanceof HomeActivity)
                    ((HomeActivity) mActivity).selectItem(HomeActivity.SECTION_BUSINESS_CARDS, getString(R.string.nav_business_cards), true);
                break;

            case R.id.ll_bc_pending:
                if (mActivity instanceof HomeActivity)
                    ((HomeActivity) mActivity).selectItem(HomeActivity.SECTION_BUSINESS_CARDS, getString(R.string.nav_business_cards), true);
                break;

            case R.id.ll_bc_sent:
                if (mActivity instanceof HomeActivity)
                    ((HomeActivity) mActivity).selectItem(HomeActivity.SECTION_BUSINESS_CARDS, getString(R.string.nav_business_cards), true);
                break;

            case R.id.ll_bc_starred:
                if (mActivity instanceof HomeActivity)
                    ((HomeActivity) mActivity).selectItem(HomeActivity.SECTION_BUSINESS_CARDS, getString(R.string.nav_business_cards), true);
                break;

            // The industry and tags tiles both open the following screen.
            case R.id.ll_industry:
                startActivity(new Intent(getActivity(), FollowingActivity.class));
                break;

            case R.id.ll_tags:
                startActivity(new Intent(getActivity(), FollowingActivity.class));
                break;

            default:
                // Nothing to do.
                break;
        }
    }

    @Override
    public void getData() {
        // Without an activity there is nothing to show progress on, so no request is made.
        if (mActivity == null) return;

        // When preferences are available, the login flag decides between fetching counts and
        // showing the message in place of the count row.
        if (mPreference != null) {
            if (mPreference.getIsLogin()) {
                showProgress(getString(R.string.txt_please_wait));
                mPresenter.getDashboardCount(mPreference.getLoginId());
            } else {
                mCountLL.setVisibility(View.GONE);
                mMsgTV.setVisibility(View.VISIBLE);
            }
        } else {
            // Without mPreference, the shared preference singleton supplies the login id and the
            // request is sent without the login check.
            showProgress(getString(R.string.txt_please_wait));
            mPresenter.getDashboardCount(AppSharedPreference.getInstance().getLoginId());
        }
    }

    @Override
    public void onDashboardCountComplete(DashboardResponse dashboardResponse) {
        // Progress is hidden before setData fills the views.
        hideProgress();
        setData(dashboardResponse);
    }

    @Override
    public void onDashboardCountFailure(ApiError apiError) {
        // On failure only the progress is hidden, so the views keep whatever text they already
        // had.
        hideProgress();
    }

    @Override
    public void onDashboardFetchedFromDB(DashboardDetails dashboardDetails) {
        // Only a null cached result starts a network fetch; non-null details are not written to
        // the views here.
        if (dashboardDetails == null)
            getData();
    }

    private void setData(DashboardResponse response) {
        // Each count from the response details is turned into text with String.valueOf.
        DashboardDetails details = response.getData();

        mRegisteredTV.setText(String.valueOf(details.getRegisterdCount()));
        mAttendedTV.setText(String.valueOf(details.getAttendeeCount()));
        mFollowedTV.setText(String.valueOf(details.getFollowedCount()));
        mContributedTV.setText(String.valueOf(details.getContributedCount()));
        mAllBcTV.setText(String.valueOf(details.getAllCount()));
        mSentBcTV.setText(String.valueOf(details.getSentCount()));
        mPendingBcTV.setText(String.valueOf(details.getPendingCount()));
        mStarredBcTV.setText(String.valueOf(details.getStarredCount()));
        // The industry and tags counts both show the followed count from the response.
        mIndustryTV.setText(String.valueOf(details.getFollowedCount()));
        mTagsTV.setText(String.valueOf(details.getFollowedCount()));
        mProfileBookmarkTV.setText(String.valueOf(details.getProfileBookmark()));
        // The new-message count is set to a fixed 0 on every update.
        mNewMessageTV.setText("0");
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before the fragment's own destruction runs.
        mPresenter.destroy();
        super.onDestroy();
    }
}
