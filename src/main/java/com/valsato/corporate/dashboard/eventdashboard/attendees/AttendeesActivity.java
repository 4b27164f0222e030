/*
 * Shows the attendee screen: a toolbar with an up arrow and four swipeable pages with tabs, one
 * per attendee kind. initViews sets up the action bar, links the tabs to the pager and then calls
 * getFragments, which builds the page list, attaches the pager adapter and styles the tab
 * dividers. Each time a page is selected, onPageSelected asks that page's fragment to load its
 * data through IOnPageLoaded. mFragmentList is shared by the adapter and getData, so its order
 * decides both the tab shown and the fragment asked to load.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees;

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
import com.valsato.corporate.dashboard.eventdashboard.attendees.adapter.AttendeesFragmentPagerAdapter;
import com.valsato.corporate.dashboard.eventdashboard.attendees.delegates.DelegatesFragment;
import com.valsato.corporate.dashboard.eventdashboard.attendees.exhibitors.ExhibitorsFragment;
import com.valsato.corporate.dashboard.eventdashboard.attendees.speaker.SpeakersFragment;
import com.valsato.corporate.dashboard.eventdashboard.attendees.sponsor.SponsorsFragment;

import java.util.ArrayList;
import java.util.List;

public class AttendeesActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view_pager)
    ViewPager mAttendeesVP;
    @BindView(R.id.sliding_tabs)
    TabLayout mAttendeesTL;
    /**
     * Pages in tab order, created by getFragments and read by getData on every page change, so it
     * must be filled before any page can be selected.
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

        setSupportActionBar(mToolbar);

        // The action bar is configured only when setSupportActionBar produced one; the up arrow it
        // shows is handled in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.attendees));
        }
        // The tabs are linked to the pager before getFragments attaches its adapter; the activity
        // listens for page changes so that a newly shown page can load its data.
        mAttendeesTL.setupWithViewPager(mAttendeesVP);
        mAttendeesVP.addOnPageChangeListener(this);
        getFragments();

    }

    @Override
    public void onClick(View v) {

    }

    private List<Fragment> getFragments() {
        // The add order fixes each page's index: 0 delegates, 1 speakers, 2 exhibitors, 3
        // sponsors, which must match the adapter's fixed title array.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(DelegatesFragment.getInstance());
        mFragmentList.add(SpeakersFragment.getInstance());
        mFragmentList.add(ExhibitorsFragment.getInstance());
        mFragmentList.add(SponsorsFragment.getInstance());

        AttendeesFragmentPagerAdapter pagerAdapter = new AttendeesFragmentPagerAdapter(getSupportFragmentManager(), this, mFragmentList);
        mAttendeesVP.setAdapter(pagerAdapter);
        // With four pages, a limit of 3 keeps every page's fragment alive, so switching tabs does
        // not recreate them.
        mAttendeesVP.setOffscreenPageLimit(3);


        // Child 0 of the TabLayout is taken as the strip holding the tab views, and dividers are
        // drawn only between tabs; the 1 by 1 drawable gives a one-pixel-wide line, inset 10
        // pixels at top and bottom.
        LinearLayout linearLayout = (LinearLayout) mAttendeesTL.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(this, R.color.lighter_gray));
        drawable.setSize(1, 1);
        linearLayout.setDividerPadding(10);
        linearLayout.setDividerDrawable(drawable);


        return mFragmentList;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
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
        getData(position);
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Looks up the fragment at the selected index and asks it to load; fragments that do not
     * implement IOnPageLoaded are skipped without error.
     */
    private void getData(int position) {
        Fragment fragment = mFragmentList.get(position);
        if (fragment instanceof IOnPageLoaded) {
            ((IOnPageLoaded) fragment).getData();
        }
    }

    /**
     * Implemented by pages that fetch their content when they become the selected page.
     */
    public interface IOnPageLoaded {
        void getData();
    }
}
