/*
 * Pager adapter that serves the caller's fragment list as pages, with a fixed title for each
 * position.
 */
package com.valsato.corporate.dashboard.myevents.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class EventsFragmentPagerAdapter extends FragmentPagerAdapter {
    final int PAGE_COUNT = 3;
    /**
     * Titles are indexed by position, so a fragment list longer than two entries would make
     * getPageTitle run past this array.
     */
    private String tabTitles[] = new String[]{"As Organizer", "As Exhibitor"};
    private Context mContext;
    private List<Fragment> mFragmentList;

    public EventsFragmentPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList) {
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
        // The page count follows the list size, and FragmentPagerAdapter calls getItem only for
        // positions whose fragment the manager does not already hold.
        return mFragmentList.size();
    }

}
