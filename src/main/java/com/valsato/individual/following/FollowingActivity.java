/*
 * Hosts two tabs, industry and tags, in a ViewPager linked to a TabLayout, under a toolbar with an
 * up button. initViews links the tabs to the pager, then builds the fragment list and adapter and
 * draws thin gray dividers between the tab labels. When a page is selected, its fragment is asked
 * to load data if it implements IOnPageLoaded.
 */
package com.valsato.individual.following;

import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.individual.following.adapter.FollowingFragmentPagerAdapter;
import com.valsato.individual.following.industry.IndustryFragment;
import com.valsato.individual.following.tags.TagsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Following screen with industry and tags tabs
 */

public class FollowingActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.view_pager)
    ViewPager mFollowingVP;
    @BindView(R.id.sliding_tabs)
    TabLayout mFollowingTL;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The list order matches the pager pages, so a page index from onPageSelected indexes this
     * list directly.
     */
    private List<Fragment> mFragmentList;

    @Override
    protected int getContentView() {
        return R.layout.activity_atendees;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews() {
        // Set a Toolbar to replace the ActionBar.
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Following");
        }
        mFollowingTL.setupWithViewPager(mFollowingVP);
        mFollowingVP.addOnPageChangeListener(this);
        // Fills mFragmentList, which getData later reads by page index.
        getFragments();
    }

    private List<Fragment> getFragments() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(IndustryFragment.getInstance());
        mFragmentList.add(TagsFragment.getInstance());
        FollowingFragmentPagerAdapter followingFragmentPagerAdapter
                = new FollowingFragmentPagerAdapter(getSupportFragmentManager(), this,
                mFragmentList);
        mFollowingVP.setAdapter(followingFragmentPagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate either one.
        mFollowingVP.setOffscreenPageLimit(2);
        // The cast takes child 0 of the TabLayout, which holds the tab views, as a LinearLayout;
        // the dividers are set on it.
        LinearLayout ll = (LinearLayout) mFollowingTL.getChildAt(0);
        ll.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(this, R.color.lighter_gray));
        // A 1x1 drawable gives a divider one pixel wide, and setDividerPadding(10) insets it 10 px
        // at the top and bottom.
        drawable.setSize(1, 1);

        ll.setDividerPadding(10);
        ll.setDividerDrawable(drawable);
        return mFragmentList;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // ViewPager does not call onPageSelected for the page shown first after setAdapter, so
        // this path loads only pages reached by switching tabs.
        getData(position);
    }

    private void getData(int position) {
        Fragment fragment = mFragmentList.get(position);
        // Fragments that do not implement IOnPageLoaded are skipped without a load.
        if(fragment instanceof IOnPageLoaded) {
            ((IOnPageLoaded) fragment).getData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Implemented by pages that load their data when selected.
     */
    public interface IOnPageLoaded {

        void getData();
    }
}
