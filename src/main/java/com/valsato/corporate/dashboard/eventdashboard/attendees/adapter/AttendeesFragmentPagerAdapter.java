/*
 * Supplies the attendee pager with fragments from a list owned by the caller and a fixed English
 * tab title for each index.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class AttendeesFragmentPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private List<Fragment> mFragmentList;
    final int PAGE_COUNT = 4;
    /**
     * Titles are matched by index, so the list must be ordered delegates, speakers, exhibitors,
     * sponsors, and it must hold no more than four entries or getPageTitle reads past the array.
     */
    private String tabTitles[] = new String[]{"Delegates", "Speakers", "Exhibitors", "Sponsors"};

    public AttendeesFragmentPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList) {
        super(fm);
        mContext = context;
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
        // The count comes from the supplied list rather than PAGE_COUNT, so the pager shows as
        // many pages as the caller passed in.
        return mFragmentList.size();
    }
}
