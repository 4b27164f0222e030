/*
 * Connects AttendeeSearchListActivity's result list field to the RecyclerView found by id,
 * searching from the decor view by default, and clears it on unbind.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AttendeeSearchListActivity_ViewBinding implements Unbinder {
    private AttendeeSearchListActivity target;

    @UiThread
    public AttendeeSearchListActivity_ViewBinding(AttendeeSearchListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttendeeSearchListActivity_ViewBinding(AttendeeSearchListActivity target, View source) {
        this.target = target;

        // The lookup throws, naming the field, when the layout has no view with this id or it is
        // not a RecyclerView.
        target.mSearchListRV = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'mSearchListRV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttendeeSearchListActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchListRV = null;
    }
}
