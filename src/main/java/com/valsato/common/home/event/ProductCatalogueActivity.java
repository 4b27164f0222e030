/*
 * The product catalogue screen of an event's exhibitor or organiser: a toolbar with its own back
 * icon and the screen's name.
 */
package com.valsato.common.home.event;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;

/**
 * Handles only the back icon's clicks; the layout's own name text takes the place of the action
 * bar title.
 */
public class ProductCatalogueActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.iv_back)
    ImageView mBackIV;

    @BindView(R.id.tv_activity_name)
    TextView mActivityNameTV;

    @Override
    protected int getContentView() {
        return R.layout.activity_product_catalogue;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            // The default action bar title is hidden, so only the tv_activity_name text shows a
            // name.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        mActivityNameTV.setText(getString(R.string.txt_product_catalogue));
        // The activity itself is the listener, and onClick sends a back icon tap to onBackPressed
        // so that it acts as the back key.
        mBackIV.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}
