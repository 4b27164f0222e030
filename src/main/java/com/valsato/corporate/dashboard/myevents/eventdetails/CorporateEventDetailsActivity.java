/*
 * Builds an event details screen with a toolbar and a two-tab pager. initViews installs the
 * toolbar as the action bar, builds the pages from the event passed in the launching intent, and
 * links the tab strip to the pager so each tab shows its titled page.
 */
package com.valsato.corporate.dashboard.myevents.eventdetails;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.event.adapter.EventDetailsFragmentPagerAdapter;
import com.valsato.common.home.event.ticket.fragment.TicketsFragment;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.corporate.dashboard.myevents.fragment.CorporateEventInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class CorporateEventDetailsActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_event_details;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar runs first, so getSupportActionBar returns a bar that wraps this
        // toolbar before the up button and title are set.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Event Name");

        ViewPager mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // The two titles pair by index with the two fragments from getFragments, so both must keep
        // the same order and length.
        EventDetailsFragmentPagerAdapter fragmentPagerAdapter = new EventDetailsFragmentPagerAdapter(getSupportFragmentManager(), this, getFragments(), new String[]{"Event Info", "Schedule"});
        mViewPager.setAdapter(fragmentPagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(mViewPager);
    }

    private List<Fragment> getFragments() {
        // The intent must carry a parcelable event under "data". Its id is read two lines below,
        // so a missing extra would end in a NullPointerException.
        EventListResponse eventListResponse = getIntent().getParcelableExtra("data");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CorporateEventInfoFragment.getInstance(eventListResponse));
        fragments.add(TicketsFragment.getInstance(eventListResponse.getId()));
        return fragments;
    }

    @Override
    public void onClick(View v) {

    }
}
