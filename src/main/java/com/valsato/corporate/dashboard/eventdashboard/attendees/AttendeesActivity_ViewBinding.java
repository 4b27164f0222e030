/*
 * Connects AttendeesActivity's toolbar, pager and tab fields to views found by id, and clears them
 * again on unbind. The one-argument constructor delegates to the two-argument one, using the
 * window's decor view as the root to search.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AttendeesActivity_ViewBinding implements Unbinder {
    private AttendeesActivity target;

    @UiThread
    public AttendeesActivity_ViewBinding(AttendeesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttendeesActivity_ViewBinding(AttendeesActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type, so the layout must contain all three views.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAttendeesVP = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mAttendeesVP'", ViewPager.class);
        target.mAttendeesTL = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mAttendeesTL'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttendeesActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mAttendeesVP = null;
        target.mAttendeesTL = null;
    }
}
