/*
 * Serves a fixed set of fragments to a ViewPager and takes the tab titles from a built-in array by
 * position. The page count is the constant 2 rather than the list size, so the supplied list needs
 * at least two fragments for both pages to resolve.
 */
package com.valsato.corporate.dashboard.myevents.eventdetails.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CorporateEventDetailsPagerAdapter extends FragmentPagerAdapter {

    final int PAGE_COUNT = 2;
    private String tabTitles[] = new String[] { "Event Info", "Schedule" };
    private Context mContext;
    private List<Fragment> mFragmentList;

    public CorporateEventDetailsPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList) {
        super(fm);
        mContext = context;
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
        return PAGE_COUNT;
    }
}
