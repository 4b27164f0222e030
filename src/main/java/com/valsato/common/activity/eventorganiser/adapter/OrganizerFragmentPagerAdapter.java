/*
 * Gives a tabbed pager its fragments from a caller-supplied list and its tab titles from a fixed
 * array. The page count follows the list size. Titles are looked up by the same position in the
 * four-entry array.
 */
package com.valsato.common.activity.eventorganiser.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class OrganizerFragmentPagerAdapter extends FragmentPagerAdapter {

    final int PAGE_COUNT = 4;
    private Context mContext;
    private String tabTitles[] = new String[]{"Speakers", "Sponsors", "Exhibitors", "Followers"};
    private List<Fragment> mFragmentList;

    public OrganizerFragmentPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList) {
        super(fm);
        this.mContext = context;
        this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0 to 3 map to the four titles, and the index must stay inside that array.
        return tabTitles[position];
    }
}
