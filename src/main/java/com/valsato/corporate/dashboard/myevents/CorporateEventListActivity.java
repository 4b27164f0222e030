/*
 * Screen that shows organizer and exhibitor event lists as swipeable pages under a tab strip.
 * initViews sets up the toolbar and gets the page fragments from getFragments. It passes them to
 * the shared pager adapter and links the tabs to the pager. The layout must hold the views named
 * by the three bound fields.
 */
package com.valsato.corporate.dashboard.myevents;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.corporate.dashboard.myevents.adapter.EventsFragmentPagerAdapter;
import com.valsato.corporate.dashboard.myevents.exhibitor.fragment.AsExhibitorsFragment;
import com.valsato.corporate.dashboard.myevents.organizer.AsOrganizerFragment;

import java.util.ArrayList;
import java.util.List;

public class CorporateEventListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.sliding_tabs)
    TabLayout mTab;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar installed on the line above, which is why the
        // call order matters here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Event Name");
        EventsFragmentPagerAdapter adapter = new EventsFragmentPagerAdapter(getSupportFragmentManager(), this, getFragments());
        mViewPager.setAdapter(adapter);
        // Called after the adapter is set, so the tab strip builds one tab per page and takes each
        // label from the adapter's getPageTitle.
        mTab.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initVariables() {

    }

    private List<Fragment> getFragments() {
        EventListResponse data = getIntent().getParcelableExtra("data");
        List<Fragment> fragmentList = new ArrayList<>();
        // List order fixes tab order: index 0 is the organizer page and index 1 the exhibitor
        // page, matching the adapter's title array.
        fragmentList.add(AsOrganizerFragment.getInstance());
        fragmentList.add(AsExhibitorsFragment.getInstance());
        return fragmentList;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_event_details;
    }

    @Override
    public void onClick(View v) {

    }
}
