/*
 * Fragment that hosts a two-tab pager of organizer and exhibitor event lists in a child fragment
 * manager. initViews finds the pager and tabs and registers the fragment as page listener.
 * initVariables builds the page fragments, attaches the adapter and styles the tab dividers, using
 * the views found by initViews, so it needs initViews to have run first. When a page is selected
 * and the user is logged in, the matching fragment loads its data if it implements IOnPageLoaded.
 */
package com.valsato.corporate.dashboard.myevents;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.corporate.dashboard.myevents.adapter.EventsFragmentPagerAdapter;
import com.valsato.corporate.dashboard.myevents.exhibitor.fragment.AsExhibitorsFragment;
import com.valsato.corporate.dashboard.myevents.organizer.AsOrganizerFragment;

import java.util.ArrayList;
import java.util.List;

public class CorporateMyEventFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    private ViewPager mMyEventsVP;
    private TabLayout mMyEventsTL;
    private List<Fragment> mFragmentList;

    public static Fragment getInstance() {
        Fragment fragment = new CorporateMyEventFragment();
        return fragment;
    }

    @Override
    protected void initViews(View root) {
        mMyEventsVP = root.findViewById(R.id.view_pager);
        mMyEventsTL = root.findViewById(R.id.sliding_tabs);
        mMyEventsTL.setupWithViewPager(mMyEventsVP);
        mMyEventsVP.addOnPageChangeListener(this);
    }

    @Override
    protected void initVariables() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(AsOrganizerFragment.getInstance());
        mFragmentList.add(AsExhibitorsFragment.getInstance());
        EventsFragmentPagerAdapter adapter = new EventsFragmentPagerAdapter(getChildFragmentManager(), getContext(), mFragmentList);
        mMyEventsVP.setAdapter(adapter);
        // With two pages and a limit of 1, the page beside the current one is kept, so both pages
        // stay alive.
        mMyEventsVP.setOffscreenPageLimit(1);
        // The tab strip's first child is the LinearLayout that holds the tab views, so dividers go
        // between tabs only.
        LinearLayout linearLayout = (LinearLayout) mMyEventsTL.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(mActivity, R.color.lighter_gray));
        // A 1x1 drawable gives a one-pixel divider line, inset 10 px at each end by the padding
        // below.
        drawable.setSize(1, 1);
        linearLayout.setDividerPadding(10);
        linearLayout.setDividerDrawable(drawable);
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_my_event;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Data loads only for logged-in users.
        if (mPreference.getIsLogin()) {
            getData(position);
        }
    }

    private void getData(int position) {
        // position indexes mFragmentList directly, which is safe because the adapter serves the
        // same list as pages.
        Fragment fragment = mFragmentList.get(position);
        if (fragment instanceof IOnPageLoaded) {
            ((IOnPageLoaded) fragment).getData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public interface IOnPageLoaded {

        void getData();

    }
}
