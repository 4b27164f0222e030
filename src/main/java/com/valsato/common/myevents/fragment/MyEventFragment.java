/*
 * Shows three event lists as swipeable tabs, in pager order: registered, attended and followed.
 * initVariables builds the page list and the pager adapter. initViews links the tab strip to the
 * pager and listens for page changes. onPageSelected asks the selected page to load its data, but
 * only while the user is logged in. Pages take part in that refresh by implementing IOnPageLoaded.
 */
package com.valsato.common.myevents.fragment;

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
import com.valsato.common.myevents.adapter.MyEventFragmentPagerAdapter;
import com.valsato.common.myevents.attended.AttendedEventsFragment;
import com.valsato.common.myevents.followed.FollowedEventsFragment;
import com.valsato.common.myevents.registered.RegisteredEventsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * This fragment shows the registered, attended and followed events in tabs
 */
public class MyEventFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.view_pager)
    ViewPager mMyEventsVP;

    @BindView(R.id.sliding_tabs)
    TabLayout mMyEventsTL;

    /**
     * Indexed by pager position, so the order of the adds in initVariables fixes the tab order,
     * and getData depends on it.
     */
    private List<Fragment> mFragmentList;

    public static Fragment getInstance() {
        return new MyEventFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_my_event;
    }

    @Override
    protected void initBundle(Bundle bundle) {
    }

    @Override
    protected void initViews(View view) {
        mMyEventsTL.setupWithViewPager(mMyEventsVP);
        mMyEventsVP.addOnPageChangeListener(this);
    }

    @Override
    protected void initVariables() {

        mFragmentList = new ArrayList<>();
        mFragmentList.add(RegisteredEventsFragment.getInstance());
        mFragmentList.add(AttendedEventsFragment.getInstance());
        mFragmentList.add(FollowedEventsFragment.getInstance());

        MyEventFragmentPagerAdapter adapter =
                new MyEventFragmentPagerAdapter(getChildFragmentManager(), getContext(), mFragmentList);

        mMyEventsVP.setAdapter(adapter);

        //Keep the other two pages loaded so they are not recreated on every swipe
        mMyEventsVP.setOffscreenPageLimit(2);

        // Treats the TabLayout's first child as the LinearLayout that holds the tabs, and the cast
        // throws if it is anything else. Showing middle dividers on it draws a line between
        // neighbouring tabs only, with none at the ends.
        LinearLayout ll = (LinearLayout) mMyEventsTL.getChildAt(0);
        ll.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(mActivity, R.color.lighter_gray));
        // The 1 by 1 drawable makes each divider one pixel wide. setDividerPadding(10) then insets
        // it by 10 pixels at the top and bottom of the strip.
        drawable.setSize(1, 1);
        ll.setDividerPadding(10);
        ll.setDividerDrawable(drawable);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Logged-out users trigger no loading.
        if (mPreference.getIsLogin()) {
            getData(position);

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * For example, selecting position 2 calls getData on the followed-events page. Pages that do
     * not implement IOnPageLoaded are skipped.
     */
    private void getData(int position) {

        Fragment fragment = mFragmentList.get(position);

        if (fragment instanceof IOnPageLoaded) {
            ((IOnPageLoaded) fragment).getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Lets a page refresh itself when its tab is selected; it is called only from getData.
     */
    public interface IOnPageLoaded {

        void getData();
    }
}
