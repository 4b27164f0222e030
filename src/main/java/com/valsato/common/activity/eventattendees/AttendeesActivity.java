/*
 * Screen with a toolbar and four swipeable attendee tabs, linked to a TabLayout strip. initViews
 * wires the toolbar and tabs, then calls getFragments. getFragments builds the fragment list,
 * installs the pager adapter, draws dividers between tabs and opens the tab chosen by the FROM
 * extra.
 */
package com.valsato.common.activity.eventattendees;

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
import com.valsato.common.activity.eventattendees.adapter.AttendeesFragmentPagerAdapter;
import com.valsato.common.activity.eventattendees.delegates.DelegatesFragment;
import com.valsato.common.activity.eventattendees.exhibitors.ExhibitorsFragment;
import com.valsato.common.activity.eventattendees.folllowers.FollowersFragment;
import com.valsato.common.activity.eventattendees.speaker.SpeakersFragment;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.utils.NetworkStatus;

import java.util.ArrayList;
import java.util.List;

public class AttendeesActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.sliding_tabs)
    TabLayout mAttendeesTL;

    @BindView(R.id.view_pager)
    ViewPager mAttendeesVP;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * The order of fragments here fixes the tab order, and it must match the adapter's fixed title
     * array.
     */
    private List<Fragment> mFragmentList;

    @Override
    protected int getContentView() {

        return R.layout.activity_atendees;
    }

    @Override
    protected void initViews() {

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.attendees));
        }

        mAttendeesTL.setupWithViewPager(mAttendeesVP);
        mAttendeesVP.addOnPageChangeListener(this);

        // The returned list is ignored; the call matters only for what it sets up on the pager and
        // tab strip.
        getFragments();
    }

    @Override
    protected void initVariables() {

    }

    private List<Fragment> getFragments() {

        mFragmentList = new ArrayList<>();
        mFragmentList.add(DelegatesFragment.getInstance());
        mFragmentList.add(SpeakersFragment.getInstance());
        mFragmentList.add(ExhibitorsFragment.getInstance());
        mFragmentList.add(FollowersFragment.getInstance());

        AttendeesFragmentPagerAdapter attendeesFragmentPagerAdapter = new AttendeesFragmentPagerAdapter(getSupportFragmentManager(), this, mFragmentList);
        mAttendeesVP.setAdapter(attendeesFragmentPagerAdapter);
        // With four pages, a limit of 3 keeps every tab's fragment alive once created, so
        // switching tabs does not rebuild them.
        mAttendeesVP.setOffscreenPageLimit(3);

        // A TabLayout's first child is its strip of tab views. The divider between tabs is a 1 px
        // wide light gray drawable, inset by 10 px at top and bottom.
        LinearLayout linearLayout = (LinearLayout) mAttendeesTL.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(this, R.color.lighter_gray));
        drawable.setSize(1, 1);
        linearLayout.setDividerPadding(10);
        linearLayout.setDividerDrawable(drawable);

        // 501: delegates tab, 500: speakers tab, 502: exhibitors tab
        int from = getIntent().getExtras().getInt("FROM");
        // Any other value, such as 0 when the FROM key is absent, leaves the pager on its default
        // first page.
        if(from == 501) {
            mAttendeesVP.setCurrentItem(0);
        } else if(from == 500) {
            mAttendeesVP.setCurrentItem(1);
        } else if(from == 502) {
            mAttendeesVP.setCurrentItem(2);
        }


        return mFragmentList;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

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

    /**
     * Skips fragments that do not implement IOnPageLoaded, and also skips the load when
     * NetworkStatus reports no connection.
     */
    private void getData(int position) {
        Fragment fragment = mFragmentList.get(position);

        if (fragment instanceof IOnPageLoaded && new NetworkStatus(this).isInternetOn()) {
            ((IOnPageLoaded) fragment).getData();
        }
    }

    /**
     * Contract for a tab fragment that can be told to load its content.
     */
    public interface IOnPageLoaded {

        void getData();

    }

}
