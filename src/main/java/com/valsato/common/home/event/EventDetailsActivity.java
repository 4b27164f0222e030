/*
 * Shows one event in tabs held by a ViewPager, with the tab strip tied to the pager. The int extra
 * "FROM" decides which parcelable type the "data" extra is read as, and the other three event
 * fields are left null. The same code decides whether the pager gets a single Schedule page or
 * Event Info, Schedule and Tickets pages. All four fields and the code are passed unchanged to the
 * fragment factories. When a page is selected and its fragment implements IOnPageLoaded, the
 * activity asks it to load its data.
 */
package com.valsato.common.home.event;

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
import com.valsato.common.home.event.adapter.EventDetailsFragmentPagerAdapter;
import com.valsato.common.home.event.eventinfo.EventInfoFragment;
import com.valsato.common.home.event.schedule.ScheduleFragment;
import com.valsato.common.home.event.ticket.fragment.TicketsFragment;
import com.valsato.common.network.models.response.AttendedEvent;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.common.network.models.response.FollowedEvent;
import com.valsato.common.network.models.response.RegisteredEvent;

import java.util.ArrayList;
import java.util.List;

public class EventDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public static final String EXTRA_SELECTED_PAGE = "selected";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_pager)
    ViewPager mMyEventsVP;
    @BindView(R.id.sliding_tabs)
    TabLayout mMyEventsTL;
    private List<Fragment> mFragmentList;
    /**
     * The opened event's id, handed to the tickets page. For the codes 314, 333 and 337 it comes
     * from the stored preference and is then written into the event before the event is passed on.
     */
    private int mEventId;
    private EventListResponse mEventResponse;
    private RegisteredEvent mRegisteredResponse;
    private AttendedEvent mAttendedResponse;
    private FollowedEvent mFollowedResponse;
    /**
     * This is the code from the "FROM" extra, 0 when absent. An unmatched code leaves all four
     * event fields null and takes the three-page branch.
     */
    private int from;

    @Override
    protected int getContentView() {
        return R.layout.activity_event_details;
    }

    @Override
    protected void initViews() {

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_event));
        }

        // The tab strip follows the pager, so tab titles come from whatever adapter the pager is
        // given.
        mMyEventsTL.setupWithViewPager(mMyEventsVP);
        mMyEventsVP.addOnPageChangeListener(this);
    }

    @Override
    protected void initVariables() {
        from = getIntent().getIntExtra("FROM", 0);
        if (from == 301) {
            // Code 301 also stores this event's id in the preferences, which is where the
            // 314/333/337 branch reads its id from.
            mEventResponse = (EventListResponse) getIntent().getParcelableExtra("data");
            mAppPreference.setEvent(mEventResponse.getId());
            mEventId = mEventResponse.getId();
            mRegisteredResponse = null;
            mAttendedResponse = null;
            mFollowedResponse = null;
        } else if (from == 302 || from == 305) {
            mEventResponse = null;
            mRegisteredResponse = (RegisteredEvent) getIntent().getParcelableExtra("data");
            mEventId = mRegisteredResponse.getId();
            mAttendedResponse = null;
            mFollowedResponse = null;
        } else if (from == 303) {
            mEventResponse = null;
            mRegisteredResponse = null;
            mAttendedResponse = (AttendedEvent) getIntent().getParcelableExtra("data");
            mEventId = mAttendedResponse.getId();
            mFollowedResponse = null;
        } else if (from == 304) {
            mEventResponse = null;
            mRegisteredResponse = null;
            mAttendedResponse = null;
            mFollowedResponse = (FollowedEvent) getIntent().getParcelableExtra("data");
            mEventId = mFollowedResponse.getId();
        } else if (from == 314 || from == 333 || from == 337) {
            mEventResponse = (EventListResponse) getIntent().getParcelableExtra("data");
            mEventId = mAppPreference.getEvent();
            mRegisteredResponse = null;
            mAttendedResponse = null;
            mFollowedResponse = null;
        }
        getFragments();
    }

    private List<Fragment> getFragments() {
        mFragmentList = new ArrayList<>();
        String[] titles;
        // In the single-page case, the id read from the preferences replaces the one in the passed
        // event, and only a Schedule fragment is shown. With one tab, the middle divider draws
        // nothing.
        if (from == 314 || from == 333 || from == 337) {
            mEventResponse.setId(mEventId );
            mFragmentList.add(ScheduleFragment.getInstance(mEventResponse, mRegisteredResponse, mAttendedResponse, mFollowedResponse, from));
            titles = new String[]{"Schedule"};
            final EventDetailsFragmentPagerAdapter eventDetailsFragmentPagerAdapter = new EventDetailsFragmentPagerAdapter(getSupportFragmentManager(), EventDetailsActivity.this, mFragmentList, titles);
            mMyEventsVP.setAdapter(eventDetailsFragmentPagerAdapter);
            // Child 0 of the TabLayout is the LinearLayout holding the tab views. A 1 by 1 gray
            // drawable with 10 px padding is drawn between neighbouring tabs.
            LinearLayout layout = (LinearLayout) mMyEventsTL.getChildAt(0);
            layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            GradientDrawable d = new GradientDrawable();
            d.setColor(ContextCompat.getColor(this, R.color.lighter_gray));
            d.setSize(1, 1);
            layout.setDividerPadding(10);
            layout.setDividerDrawable(d);
            getIntent().getIntExtra(EXTRA_SELECTED_PAGE, 0);
        } else {
            // The fragment list order is also the page order, so index 0 is Event Info, 1 is
            // Schedule and 2 is Tickets, matching the titles array.
            mFragmentList.add(EventInfoFragment.getInstance(mEventResponse, mRegisteredResponse, mAttendedResponse, mFollowedResponse, from));
            mFragmentList.add(ScheduleFragment.getInstance(mEventResponse, mRegisteredResponse, mAttendedResponse, mFollowedResponse, from));
            mFragmentList.add(TicketsFragment.getInstance(mEventId));
            titles = new String[]{"Event Info", "Schedule", "Tickets"};
            final EventDetailsFragmentPagerAdapter eventDetailsFragmentPagerAdapter = new EventDetailsFragmentPagerAdapter(getSupportFragmentManager(), EventDetailsActivity.this, mFragmentList, titles);
            mMyEventsVP.setAdapter(eventDetailsFragmentPagerAdapter);
            // With a limit of 2 and three pages, every page stays created whichever tab is shown;
            // from page 0, pages 1 and 2 are both kept.
            mMyEventsVP.setOffscreenPageLimit(2);
            LinearLayout layout = (LinearLayout) mMyEventsTL.getChildAt(0);
            layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            GradientDrawable d = new GradientDrawable();
            d.setColor(ContextCompat.getColor(this, R.color.lighter_gray));
            d.setSize(1, 1);
            layout.setDividerPadding(10);
            layout.setDividerDrawable(d);
        }
        return mFragmentList;
    }

    @Override
    public void onPageSelected(int position) {
        // This lets the newly selected page fetch its data once the user turns to it.
        getData(position);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void getData(int position){
        // position indexes mFragmentList, which getFragments must have built before any page
        // change arrives.
        final Fragment fragment = mFragmentList.get(position);
        if (fragment instanceof IOnPageLoaded){
            ((IOnPageLoaded)fragment).getData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Pages that want to load when shown implement this, and getData is called each time their
     * page is selected.
     */
    public interface IOnPageLoaded {
        void getData();
    }
}
