/*
 * Shows a toolbar above four swipeable tabs holding speaker, sponsor, exhibitor and follower
 * fragments. initViews gives the action bar an up arrow and a title, ties the tab layout to the
 * pager, and then builds the pages. An int extra under EXTRA_SELECTED_PAGE chooses the tab shown
 * first, and the up arrow behaves like Back.
 */
package com.valsato.common.activity.eventorganiser;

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
import com.valsato.common.activity.eventorganiser.adapter.OrganizerFragmentPagerAdapter;
import com.valsato.common.activity.eventorganiser.exhibitor.ExhibitorsFragment;
import com.valsato.common.activity.eventorganiser.follower.FollowersFragment;
import com.valsato.common.activity.eventorganiser.speaker.SpeakersFragment;
import com.valsato.common.activity.eventorganiser.sponsor.SponsorsFragment;
import com.valsato.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class EventOrganizerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.view_pager)
    ViewPager mMyEventsVP;
    @BindView(R.id.sliding_tabs)
    TabLayout    mMyEventsTL;
    private int mEventId;

    private List<Fragment>  mFragmentList;

    /**
     * Intent extra key holding the index of the tab to open; a missing extra gives 0.
     */
    public static final String EXTRA_SELECTED_PAGE = "selected";

    @Override
    protected int getContentView() {
        return R.layout.activity_organiser;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_participant));
        }
        mMyEventsTL.setupWithViewPager(mMyEventsVP);
        mMyEventsVP.addOnPageChangeListener(this);
        // The returned list is ignored here; the call matters because it creates the pages and
        // stores them in mFragmentList.
        getFragments();
    }

    @Override
    public void onClick(View view) {

    }

    private List<Fragment> getFragments() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(SpeakersFragment.getInstance());
        mFragmentList.add(SponsorsFragment.getInstance());
        mFragmentList.add(ExhibitorsFragment.getInstance());
        mFragmentList.add(FollowersFragment.getInstance());
        OrganizerFragmentPagerAdapter pagerAdapter = new OrganizerFragmentPagerAdapter(getSupportFragmentManager(), this, mFragmentList);
        mMyEventsVP.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps every fragment alive once it is created, so
        // switching tabs does not destroy and rebuild any of them.
        mMyEventsVP.setOffscreenPageLimit(4);

        // Thin dividers between the tabs
        LinearLayout tabStrip = ((LinearLayout) mMyEventsTL.getChildAt(0));
        // The tab layout's first child is the strip holding the tab views. Dividers are drawn only
        // between tabs, not before the first or after the last.
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(this, R.color.lighter_gray));
        // A 1 by 1 drawable gives a divider one pixel wide; the padding of 10 pixels shortens it
        // at the top and at the bottom.
        drawable.setSize(1, 1);
        tabStrip.setDividerPadding(10);
        tabStrip.setDividerDrawable(drawable);
        // The extra indexes mFragmentList, so 0 to 3 are the real pages. ViewPager clamps any
        // value outside that range to the nearest page.
        int selectedPage = getIntent().getIntExtra(EXTRA_SELECTED_PAGE, 0);
        mMyEventsVP.setCurrentItem(selectedPage);
        return mFragmentList;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initViews arrives as android.R.id.home and is handled exactly
        // like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getData(int position) {
        // position must lie within 0 to 3. Only fragments that implement IOnPageLoaded are asked
        // to load their data.
        Fragment fragment = mFragmentList.get(position);
        if (fragment instanceof IOnPageLoaded) {
            ((IOnPageLoaded) fragment).getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Lets a page fragment be told to fetch its content.
     */
    public interface IOnPageLoaded {
        void getData();
    }
}
