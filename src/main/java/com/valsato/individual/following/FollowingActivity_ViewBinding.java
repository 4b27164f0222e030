/*
 * Looks up a FollowingActivity's toolbar, pager and tab views, assigns them to its fields, and
 * sets the fields back to null when unbound.
 */
package com.valsato.individual.following;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class FollowingActivity_ViewBinding implements Unbinder {
    private FollowingActivity target;

    @UiThread
    public FollowingActivity_ViewBinding(FollowingActivity target) {
        // The one-argument form searches the activity window's decor view, so the content view
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FollowingActivity_ViewBinding(FollowingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, so a layout
        // that lacks one of these ids fails here at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                                                       Toolbar.class);
        target.mFollowingVP = Utils.findRequiredViewAsType(source, R.id.view_pager,
                                                            "field 'mFollowingVP'", ViewPager.class);
        target.mFollowingTL = Utils.findRequiredViewAsType(source, R.id.sliding_tabs,
                                                            "field 'mFollowingTL'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowingActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of repeating.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mFollowingVP = null;
        target.mFollowingTL = null;
    }
}
