/*
 * Shows a toolbar with an up button and places a new LiveScheduleFragment in content_frame;
 * tapping up behaves like the back button.
 */
package com.valsato.individual.eventlive;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.individual.eventlive.fragment.LiveScheduleFragment;

/**
 * The live event's schedule: hosts LiveScheduleFragment for the event the user checked in to.
 */
public class LiveScheduleActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected int getContentView() {
        return R.layout.activity_live_schedule;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.txt_live_schedule));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void initVariables() {
        // replace removes any fragment already in content_frame before adding the new one, so the
        // frame never holds two schedules.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, LiveScheduleFragment.getInstance()).commit();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in initViews; returning true keeps the
        // superclass from handling it as well.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
