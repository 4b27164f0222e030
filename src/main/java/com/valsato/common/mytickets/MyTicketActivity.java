/*
 * Shows the user's tickets for the live event (the event stored as the check-in event) under a
 * toolbar, by hosting MyEventTicketFragment.
 */
package com.valsato.common.mytickets;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;

/**
 * The layout comes from getContentView, initViews makes the toolbar the action bar with an up
 * arrow and the tickets title, and initVariables places the ticket fragment in fl_container; the
 * up arrow then returns like the back key.
 */
public class MyTicketActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_ticket;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar can return null, so the up arrow and title are set only when the
        // toolbar took the role.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.nav_my_tickets));
        }
    }

    @Override
    protected void initVariables() {
        // replace swaps out whatever fragment fl_container already holds, so the container shows
        // one ticket fragment; commit schedules the change rather than running it at once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, MyEventTicketFragment.getInstance()).commit();
    }

    /**
     * Left empty: nothing in this activity handles clicks.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in initViews; returning true marks the item
        // handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
