/*
 * Serves a ViewPager its pages from a caller-supplied fragment list, with the tab title for each
 * page taken from the array entry at the same position; the page count follows the list's size.
 */
package com.valsato.common.home.event.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class EventDetailsFragmentPagerAdapter extends FragmentStatePagerAdapter {
    final int PAGE_COUNT = 3;
    private Context mContext;
    private List<Fragment> mFragmentList;
    private String tabTitles[];


    public EventDetailsFragmentPagerAdapter(FragmentManager fragmentManager, Context context, List<Fragment> mFragmentList, String[] tabTitles) {
        super(fragmentManager);
        mContext = context;
        this.mFragmentList = mFragmentList;
        this.tabTitles = tabTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabTitles is indexed by the same position as the fragment list, so it needs at least as
        // many entries as the list, or this throws ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
