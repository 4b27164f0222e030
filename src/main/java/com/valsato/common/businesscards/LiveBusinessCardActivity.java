/*
 * Shows the live event's business cards as a toolbar screen around one fragment.
 * BaseActivity.onCreate binds the toolbar before initViews runs and calls initVariables after it,
 * so the action bar is set up first and the fragment is added second.
 */
package com.valsato.common.businesscards;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.individual.eventlive.fragment.LiveBusinessCardsFragment;

/**
 * The live event's business cards: hosts LiveBusinessCardsFragment with all, pending and sent cards.
 */
public class LiveBusinessCardActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected int getContentView() {
        return R.layout.activity_live_business_card;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar can be null when the layout's toolbar was not taken as the action
        // bar, so the title and up arrow are set only when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.business_cards));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void initVariables() {
        // Runs on every onCreate, so after the activity is recreated the fragment from getInstance
        // replaces whatever the frame held.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, LiveBusinessCardsFragment.getInstance()).commit();
    }

    /**
     * Left empty because BaseActivity makes every screen a View.OnClickListener.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key, and returning true marks the tap as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
