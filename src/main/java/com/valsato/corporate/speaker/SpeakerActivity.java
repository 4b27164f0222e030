/*
 * Hosts two speaker tabs, a viewing list and an add form, in a ViewPager linked to a TabLayout,
 * with an up button in the toolbar. initViews wires the tabs, registers the activity as the page
 * listener, and then builds the fragment list and adapter. When a page is selected, the fragment
 * at that index is asked to load its data if it implements IOnPageLoaded.
 */
package com.valsato.corporate.speaker;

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
import com.valsato.corporate.speaker.adapter.SpeakerFragmentPagerAdapter;
import com.valsato.corporate.speaker.addspeaker.AddSpeakerFragment;
import com.valsato.corporate.speaker.viewspeaker.ViewSpeakerFragment;

import java.util.ArrayList;
import java.util.List;

public class SpeakerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.view_pager)
    ViewPager mSpeakerVP;

    @BindView(R.id.sliding_tabs)
    TabLayout mSpeakerTL;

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
        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it for the up arrow and title.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_speaker));
        }
        mSpeakerTL.setupWithViewPager(mSpeakerVP);
        mSpeakerVP.addOnPageChangeListener(this);
        getFragments();
    }

    @Override
    public void onClick(View v) {

    }

    private List<Fragment> getFragments() {
        // List order fixes the tab positions: index 0 is the view fragment and index 1 the add
        // fragment, and getData looks fragments up by these same indexes.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(ViewSpeakerFragment.getInstance());
        mFragmentList.add(AddSpeakerFragment.getInstance());

        SpeakerFragmentPagerAdapter mAdapter = new SpeakerFragmentPagerAdapter(getSupportFragmentManager(), this, mFragmentList);
        mSpeakerVP.setAdapter(mAdapter);
        // With two pages and an offscreen limit of 1, the neighbour of the current page is kept
        // alive, so both fragments stay created.
        mSpeakerVP.setOffscreenPageLimit(1);

        // The TabLayout's first child is taken as the LinearLayout holding the tabs. A 1×1
        // lighter-gray drawable with 10 px padding is drawn between the tabs as a divider.
        LinearLayout linearLayout = (LinearLayout) mSpeakerTL.getChildAt(0);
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
        if (item.getItemId() == android.R.id.home) {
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
     * Asks the currently selected fragment to load its data
     */
    private void getData(int position) {
        // The position comes from onPageSelected and indexes mFragmentList. Fragments without
        // IOnPageLoaded are skipped.
        Fragment fragment = mFragmentList.get(position);
        if (fragment instanceof IOnPageLoaded) {
            IOnPageLoaded onPageLoaded = (IOnPageLoaded) fragment;
            onPageLoaded.getData();
        }
    }

    /**
     * A tab fragment implements this to load its content when its page becomes selected.
     */
    public interface IOnPageLoaded {
        void getData();
    }

}
