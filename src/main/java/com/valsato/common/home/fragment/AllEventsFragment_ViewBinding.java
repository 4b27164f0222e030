/*
 * Connects the fragment's five view fields to views found by id in a source view, and clears them
 * again on unbind. The constructor must run before the fragment uses those views, and unbind may
 * be called only once.
 */
package com.valsato.common.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AllEventsFragment_ViewBinding implements Unbinder {
    private AllEventsFragment target;

    @UiThread
    public AllEventsFragment_ViewBinding(AllEventsFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is not found or the view has
        // another type.
        target.mCheckInIV = Utils.findRequiredViewAsType(source, R.id.iv_checkin, "field 'mCheckInIV'", ImageView.class);
        target.mSearchIV = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mSearchIV'", ImageView.class);
        target.mFilterIV = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'mFilterIV'", ImageView.class);
        target.mEventListRV = Utils.findRequiredViewAsType(source, R.id.rv_event, "field 'mEventListRV'", RecyclerView.class);
        target.mProgressBarPB = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBarPB'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllEventsFragment target = this.target;
        // A second unbind throws, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the fragment's references to the views.
        target.mCheckInIV = null;
        target.mSearchIV = null;
        target.mFilterIV = null;
        target.mEventListRV = null;
        target.mProgressBarPB = null;
    }
}
