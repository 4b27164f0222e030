package com.valsato.individual.eventlive.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.businesscards.adapter.BusinessCardsPagerAdapter;
import com.valsato.common.businesscards.all.AllBusinessCardFragment;
import com.valsato.common.businesscards.pending.PendingBusinessCardFragment;
import com.valsato.common.businesscards.sent.SentBusinessCardFragment;
import com.valsato.individual.eventlive.interfaces.IOnPageLoaded;

import java.util.ArrayList;
import java.util.List;

/**
 * The business cards of the live event's screen: all, pending and sent cards in tabs, each tab
 * showing its count; the card fragments report their counts to it.
 */
public class LiveBusinessCardsFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        PendingBusinessCardFragment.OnCardAcceptListener {

    @BindView(R.id.view_pager)
    ViewPager mBusinessCardsVP;
    @BindView(R.id.sliding_tabs)
    TabLayout mBusinessCardsTL;

    private List<Fragment> mFragmentList;
    private BusinessCardsPagerAdapter mPagerAdapter;

    public static Fragment getInstance() {
        return new LiveBusinessCardsFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_my_event;
    }

    @Override
    protected void initViews(View view) {
        mBusinessCardsTL.setupWithViewPager(mBusinessCardsVP);
        mBusinessCardsVP.addOnPageChangeListener(this);
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initVariables() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(AllBusinessCardFragment.getInstance());
        mFragmentList.add(PendingBusinessCardFragment.getInstance(this));
        mFragmentList.add(SentBusinessCardFragment.getInstance());

        mPagerAdapter = new BusinessCardsPagerAdapter(getChildFragmentManager(), getContext(), mFragmentList);
        mBusinessCardsVP.setAdapter(mPagerAdapter);

        LinearLayout linearLayout = (LinearLayout) mBusinessCardsTL.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(mActivity, R.color.lighter_gray));
        drawable.setSize(1, 1);
        linearLayout.setDividerPadding(10);
        linearLayout.setDividerDrawable(drawable);
    }

    public void createAllTabIcons(int allCardsCount) {
        setTabCount(0, String.valueOf(allCardsCount));
    }

    public void createPendingTabIcons(int pendingCount) {
        setTabCount(1, String.valueOf(pendingCount));
    }

    public void createSentTabIcons() {
        mBusinessCardsTL.getTabAt(2).setCustomView(mPagerAdapter.getTabView(2, ""));
    }

    private void setTabCount(int position, String count) {
        TabLayout.Tab tab = mBusinessCardsTL.getTabAt(position);
        View customView = tab.getCustomView();
        if (customView != null) {
            ((TextView) customView.findViewById(R.id.tv_tab_count)).setText(count);
        } else {
            tab.setCustomView(mPagerAdapter.getTabView(position, count));
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (mPreference.getIsLogin()) {
            Fragment fragment = mFragmentList.get(position);
            if (fragment instanceof IOnPageLoaded) {
                ((IOnPageLoaded) fragment).getData();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setOnCardAccept() {
        ((AllBusinessCardFragment) mFragmentList.get(0)).updateCount();
    }
}
