/*
 * Hosts a two-page tabbed ViewPager. The first page is the all-events list, and the second is a
 * dashboard chosen by the stored user type. The start page index arrives in the fragment arguments
 * through getInstance, is stored by initBundle, and is applied at the end of initVariables once
 * the adapter exists. On each page selection, the fragment at that index is asked to load its data
 * if it implements IOnPageLoaded, so pages can put off fetching until they are shown.
 */
package com.valsato.common.home.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.home.adapter.HomeFragmentPagerAdapter;
import com.valsato.corporate.dashboard.fragment.DashboardCorporateFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
  private int mSelected = 0;
  @BindView(R.id.view_pager)
  ViewPager viewPager;
  @BindView(R.id.sliding_tabs)
  TabLayout tabLayout;
  private List<Fragment> mFragmentList;


  /**
   * Stores the page index under "extra_selected". initBundle reads it back with the same key, and
   * Bundle.getInt gives 0 if the key is missing.
   */
  public static Fragment getInstance(int selected) {
    Bundle bundle = new Bundle();
    bundle.putInt("extra_selected", selected);
    HomeFragment fragment = new HomeFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected int getContentView() {
    return R.layout.fragment_home;
  }

  @Override protected void initViews(View view) {
    tabLayout.setupWithViewPager(viewPager);
    viewPager.addOnPageChangeListener(this);
  }

  @Override protected void initBundle(Bundle bundle) {
    mSelected = bundle.getInt("extra_selected");
  }

  @Override protected void initVariables() {
    mFragmentList = new ArrayList<>();
    mFragmentList.add(AllEventsFragment.getInstance());
    // Any user type other than "Corporate", compared case-insensitively, gets the individual
    // dashboard. A null user type throws a NullPointerException here.
    if (mPreference.getUserType().equalsIgnoreCase("Corporate")) {
      mFragmentList.add(DashboardCorporateFragment.getInstance());
    } else {
      mFragmentList.add(DashboardIndividualFragment.getInstance());
    }

    HomeFragmentPagerAdapter adapter =
        new HomeFragmentPagerAdapter(getChildFragmentManager(), getContext(), mFragmentList);
    viewPager.setAdapter(adapter);
    // A limit of 1 keeps the page beside the current one alive, so with two pages both stay
    // created.
    viewPager.setOffscreenPageLimit(1);

    // The tab strip is taken as the TabLayout's first child and cast to LinearLayout so dividers
    // can be drawn between tabs. The 1x1 drawable gives a one-pixel lighter_gray line, inset by 10
    // pixels at each end.
    LinearLayout tabStrip = ((LinearLayout) tabLayout.getChildAt(0));
    tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(ContextCompat.getColor(mActivity, R.color.lighter_gray));
    drawable.setSize(1, 1);
    tabStrip.setDividerPadding(10);
    tabStrip.setDividerDrawable(drawable);

    // Selecting index 0, which is already current, does not fire onPageSelected, so the first page
    // gets no getData call from this line.
    viewPager.setCurrentItem(mSelected);
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override public void onPageSelected(int position) {
    getData(position);
  }

  private void getData(int position) {
    if (mActivity == null) return;
    // position indexes mFragmentList directly. That list is the one handed to the adapter, so page
    // index and list index match.
    Fragment fragment = mFragmentList.get(position);
    if (fragment instanceof IOnPageLoaded) {
      ((IOnPageLoaded) fragment).getData();
    }
  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onClick(View view) {

  }

  /**
   * Pages implement this to be told when they become the selected tab. getData runs on every
   * selection, including returning to a page after a swipe, so implementations must tolerate
   * repeated calls.
   */
  public interface IOnPageLoaded {
    void getData();
  }
}
