/*
 * Feeds a ViewPager from a caller-supplied list of fragments. Both the pages and the page count
 * come straight from that list, which is held by reference, while tab titles come from a fixed
 * array indexed by the same position.
 */
package com.valsato.individual.following.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** Pager adapter for the following tabs. */
public class FollowingFragmentPagerAdapter extends FragmentPagerAdapter {

	private Context mContext;
	private List<Fragment> mFragmentList;
	final int PAGE_COUNT = 4;
	private String tabTitles[] = new String[] {"Industries", "Tags"};

	public FollowingFragmentPagerAdapter(FragmentManager fm, Context context,
										 List<Fragment> mFragmentList) {
		super(fm);
		mContext = context;
		this.mFragmentList = mFragmentList;
	}

	@Override
	public Fragment getItem(int position) {
		return mFragmentList.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles come from the two-entry array, so position 0 is titled Industries and position 1
		// is titled Tags.
		return tabTitles[position];
	}

	@Override
	public int getCount() {
		return mFragmentList.size();
	}
}
