/*
 * Gives the delegate pager its pages from a list supplied by the caller, and its tab titles from a
 * fixed array. The page count follows the list size, and each title follows its position.
 */
package com.valsato.corporate.dashboard.eventdashboard.delegates.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class DelegatesFragmentPagerAdapter extends FragmentPagerAdapter {

    final int PAGE_COUNT = 4;
    /**
     * getPageTitle indexes this array by position, so the list may hold at most four fragments, in
     * this order.
     */
    private String tabTitles[] = new String[]{"All Registered", "Checked-In", "No-Shows", "Spot Register"};
    private Context mContext;
    private List<Fragment> mFragmentList;

    public DelegatesFragmentPagerAdapter(FragmentManager fm, Context context, List<Fragment> list) {
        super(fm);
        this.mContext = context;
        this.mFragmentList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        return tabTitles[position];
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
