/*
 * Supplies the home pager with the fragments from the list given by the caller, in list order.
 * Titles come by position from a fixed two-entry array, and the page count is the list size, so
 * page i shows fragment i with title tabTitles[i].
 */
package com.valsato.common.home.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class HomeFragmentPagerAdapter extends FragmentPagerAdapter {
    final int PAGE_COUNT = 2;
    /**
     * Index 0 is "All Events" and index 1 is "Dashboard", so the fragment list must be in the same
     * order.
     */
    private String tabTitles[] = new String[] { "All Events", "Dashboard" };
    private Context mContext;
    private List<Fragment> mFragmentList;

    public HomeFragmentPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList) {
        super(fm);
        this.mContext = context;
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
