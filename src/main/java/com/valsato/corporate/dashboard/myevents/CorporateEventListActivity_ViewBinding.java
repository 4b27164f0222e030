/*
 * Generated ButterKnife binding that fills the activity's toolbar, pager and tab fields from its
 * view tree and clears them on unbind.
 */
package com.valsato.corporate.dashboard.myevents;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class CorporateEventListActivity_ViewBinding implements Unbinder {
    private CorporateEventListActivity target;

    @UiThread
    public CorporateEventListActivity_ViewBinding(CorporateEventListActivity target) {
        // The one-argument form searches the activity's window decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CorporateEventListActivity_ViewBinding(CorporateEventListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTab'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CorporateEventListActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mViewPager = null;
        target.mTab = null;
    }
}
