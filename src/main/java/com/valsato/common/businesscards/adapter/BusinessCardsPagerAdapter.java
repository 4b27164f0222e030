/*
 * Supplies the pager's pages from a fragment list the caller passes in, and builds custom tab
 * views that pair each page's title with an optional count badge. Titles come from a fixed
 * three-entry array, while the page count follows the size of the list.
 */
package com.valsato.common.businesscards.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valsato.R;

import java.util.List;

public class BusinessCardsPagerAdapter extends FragmentStatePagerAdapter {
    final int PAGE_COUNT = 3;
    private Context mContext;
    private List<Fragment> mFragmentList;
    /**
     * Indexed by page position: 0 is "All", 1 is "Pending", 2 is "Sent". Only positions 0 to 2
     * have a title.
     */
    private String tabTitles[] = new String[]{"All", "Pending", "Sent"};

    public BusinessCardsPagerAdapter(FragmentManager fm, Context context, List<Fragment> pFragmentList) {
        super(fm);
        mContext = context;
        mFragmentList = pFragmentList;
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
        // The count follows the list handed to the constructor, not PAGE_COUNT, so the pager shows
        // one page per supplied fragment.
        return mFragmentList.size();
    }

    /**
     * Inflated with no parent, so the caller must attach the returned view, for example as a tab's
     * custom view. pCount must be non-null because isEmpty is called on it. "" hides the badge and
     * "5" shows it.
     */
    public View getTabView(int position, String pCount) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.tab_business_card, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_tab_name);
        TextView tvCount = (TextView) view.findViewById(R.id.tv_tab_count);
        tvName.setText(getPageTitle(position));
        tvName.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        tvCount.setText(pCount);
        if (pCount.isEmpty()) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
