/*
 * Shows the signed-in user's chats on a screen of their own. The toolbar becomes the action bar
 * with an up arrow, and the chat list fragment is placed in content_frame once the variables are
 * set up.
 */
package com.valsato.common.fragment;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;

/**
 * The live event's messages: hosts the chat list (ChatsFragment) of the signed-in user.
 */
public class LiveChatsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected int getContentView() {
        return R.layout.activity_live_chats;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.messages));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void initVariables() {
        // replace, not add, so any fragment already in content_frame is removed before the chat
        // list goes in.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ChatsFragment.getInstance()).commit();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and acts like the back key; every
        // other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
