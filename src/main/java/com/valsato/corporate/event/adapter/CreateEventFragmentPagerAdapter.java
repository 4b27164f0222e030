/*
 * Serves a caller-supplied list of fragments to a view pager, one page per list entry, and labels
 * each page from a fixed four-entry title array by the same position index.
 */
package com.valsato.corporate.event.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CreateEventFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Titles are looked up by page position, so the fragment list must hold at most four
     * fragments; a fifth page would make getPageTitle throw an array index exception.
     */
    private String tabTitles[] = new String[]{"Event", "Venue", "Organizer", "Tags"};

    final int PAGE_COUNT = 4;
    private Context mContext;
    private List<android.support.v4.app.Fragment> mFragmentList;

    public CreateEventFragmentPagerAdapter(FragmentManager fm, Context mContext, List<android.support.v4.app.Fragment> mFragmentList) {
        super(fm);
        this.mContext = mContext;
        this.mFragmentList = mFragmentList;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        return tabTitles[position];
    }

    @Override
    public int getCount() {
        // Page count follows the list size, not the title array.
        return mFragmentList.size();
    }
}
