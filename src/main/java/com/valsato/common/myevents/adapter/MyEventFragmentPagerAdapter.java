/*
 * Feeds a caller-supplied list of fragments to a ViewPager and titles the pages from a fixed array
 * of three tab names.
 */
package com.valsato.common.myevents.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyEventFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragmentList;
    private Context mContext;
    /**
     * Titles are matched by index, so getPageTitle throws ArrayIndexOutOfBoundsException for any
     * position past the third.
     */
    private String tabTitles[] = new String[]{
            "Registered",
            "Attended",
            "Followed"
    };

    public MyEventFragmentPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList) {
        super(fm);
        this.mContext = context;
        this.mFragmentList = fragmentList;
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
        // The page count follows the fragment list, not the title array.
        return mFragmentList.size();
    }
}
