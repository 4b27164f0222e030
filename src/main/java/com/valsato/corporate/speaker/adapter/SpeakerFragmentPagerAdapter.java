/*
 * Supplies the pages of a tabbed ViewPager from a caller-provided fragment list, so the page count
 * and order come entirely from that list. Tab titles come from a fixed two-entry array indexed by
 * the same position.
 */
package com.valsato.corporate.speaker.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class SpeakerFragmentPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    final int PAGE_COUNT = 4;
    private String tabTitles[] = new String[]{"Added Speakers", "Add New"};
    private List<Fragment> mFragmentList;

    public SpeakerFragmentPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        mContext = context;
        mFragmentList = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the second title throws ArrayIndexOutOfBoundsException, so the fragment
        // list must not hold more entries than the title array.
        return tabTitles[position];
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
