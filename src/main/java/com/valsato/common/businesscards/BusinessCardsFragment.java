/*
 * Shows three business-card lists (all, pending and sent) as pages of a ViewPager linked to a
 * TabLayout. initViews links the tabs to the pager, and initVariables builds the page list,
 * installs the adapter and draws thin dividers between the tabs. Selecting a page while logged in
 * asks that page to load data if it implements IOnPageLoaded. Accepted cards are reported back
 * from the pending page through setOnCardAccept, which makes the all-cards page update its count.
 */
package com.valsato.common.businesscards;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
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

public class BusinessCardsFragment extends BaseFragment implements ViewPager.OnPageChangeListener, PendingBusinessCardFragment.OnCardAcceptListener {

  @BindView(R.id.view_pager)
  ViewPager mBusinessCardsVP;
  @BindView(R.id.sliding_tabs)
  TabLayout mBusinessCardsTL;

  /**
   * Order matters: index 0 is the all-cards page, 1 the pending page and 2 the sent page, and
   * getData and setOnCardAccept look pages up by these positions.
   */
  private List<Fragment> mFragmentList;
  private BusinessCardsPagerAdapter mPagerAdapter;

  public static Fragment getInstance() {
    return new BusinessCardsFragment();
  }

  @Override
  protected void initViews(View view) {
    mBusinessCardsTL.setupWithViewPager(mBusinessCardsVP);
    mBusinessCardsVP.addOnPageChangeListener(this);
  }


  /**
   * On the first call, tab 0 gets a custom view built by the adapter; later calls only rewrite the
   * tv_tab_count text in it, so a count of 5 shows "5". This needs mPagerAdapter, which
   * initVariables sets.
   */
  public void createAllTabIcons(int allCardsCount) {
    int position = 0;
    TabLayout.Tab allTabLayout = mBusinessCardsTL.getTabAt(position);
    View customViewAll = allTabLayout.getCustomView();
    if (customViewAll != null) {
      TextView tabCountTV = (TextView) customViewAll.findViewById(R.id.tv_tab_count);
      tabCountTV.setText(String.valueOf(allCardsCount));
    } else {
      allTabLayout.setCustomView(mPagerAdapter.getTabView(position, allCardsCount + ""));
    }
  }

  public void createPendingTabIcons(int pendingCount) {
    int position = 1;
    TabLayout.Tab pendingTabLayout = mBusinessCardsTL.getTabAt(position);
    View customViewPending = pendingTabLayout.getCustomView();
    if (customViewPending != null) {
      TextView tabCountTV = (TextView) customViewPending.findViewById(R.id.tv_tab_count);
      tabCountTV.setText(String.valueOf(pendingCount));
    } else {
      pendingTabLayout.setCustomView(mPagerAdapter.getTabView(position, pendingCount + ""));
    }
  }

  public void createSentTabIcons() {
    // Tab 2 always gets a fresh custom view with an empty count, replacing any earlier one.
    mBusinessCardsTL.getTabAt(2).setCustomView(mPagerAdapter.getTabView(2, ""));
  }

  @Override
  protected void initVariables() {
    mFragmentList = new ArrayList<>();
    mFragmentList.add(AllBusinessCardFragment.getInstance());
    // The pending page gets this fragment as its accept listener, which is how setOnCardAccept is
    // reached.
    mFragmentList.add(PendingBusinessCardFragment.getInstance(this));
    mFragmentList.add(SentBusinessCardFragment.getInstance());

    mPagerAdapter = new BusinessCardsPagerAdapter(getChildFragmentManager(), getContext(), mFragmentList);
    mBusinessCardsVP.setAdapter(mPagerAdapter);

    // set the line separator programmatically
    LinearLayout linearLayout = (LinearLayout) mBusinessCardsTL.getChildAt(0);
    linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(ContextCompat.getColor(mActivity, R.color.lighter_gray));
    drawable.setSize(1, 1);
    linearLayout.setDividerPadding(10);
    linearLayout.setDividerDrawable(drawable);

  }

  @Override
  protected int getContentView() {
    return R.layout.fragment_my_event;
  }

  @Override
  protected void initBundle(Bundle bundle) {

  }

  @Override
  public void onClick(View v) {

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    // Data loads only for a logged-in user.
    if (mPreference.getIsLogin()) {
      getData(position);
    }
  }

  private void getData(int position) {
    Fragment fragment = mFragmentList.get(position);
    if (fragment instanceof IOnPageLoaded)
      ((IOnPageLoaded) fragment).getData();

  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }


  @Override
  public void setOnCardAccept() {
    //Update all card count on card accepted
    if (mFragmentList != null && mFragmentList.get(0) instanceof AllBusinessCardFragment) {
      Log.i("TEST","setOnCardAccept: True");
      ((AllBusinessCardFragment) mFragmentList.get(0)).updateCount();
    }
  }
}
