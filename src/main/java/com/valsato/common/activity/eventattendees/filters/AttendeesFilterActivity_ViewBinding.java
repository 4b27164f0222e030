/*
 * Binds AttendeesFilterActivity's view fields to the views found under a root view, and clears
 * those fields again on unbind. The one-argument constructor uses the window's decor view as the
 * root. The two-argument constructor looks up each id and casts it, and the lookup throws if a
 * view is missing or of the wrong type. unbind nulls every bound field and may be called only
 * once.
 */
package com.valsato.common.activity.eventattendees.filters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AttendeesFilterActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private AttendeesFilterActivity target;

    @UiThread
    public AttendeesFilterActivity_ViewBinding(AttendeesFilterActivity target) {
        // The decor view is the window's root, so every id in the activity's content layout can be
        // found below it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttendeesFilterActivity_ViewBinding(AttendeesFilterActivity target, View source) {
        this.target = target;

        // The quoted field name is only used in the message of the exception thrown when the view
        // cannot be found or cast.
        target.mEventCB = Utils.findRequiredViewAsType(source, R.id.cb_event, "field 'mEventCB'", CheckBox.class);
        target.mCancelBTN = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBTN'", Button.class);
        target.mFilterBTN = Utils.findRequiredViewAsType(source, R.id.btn_filter, "field 'mFilterBTN'", Button.class);
        target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
        target.mCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyTV'", TextView.class);
        target.mIndustryTV = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mIndustryTV'", TextView.class);
        target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
        target.mTagsTV = Utils.findRequiredViewAsType(source, R.id.tv_profile_tags, "field 'mTagsTV'", TextView.class);
        target.mFilterListRV = Utils.findRequiredViewAsType(source, R.id.rv_filter_list, "field 'mFilterListRV'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mFilterArrowIV = Utils.findRequiredViewAsType(source, R.id.iv_arrow_filter, "field 'mFilterArrowIV'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttendeesFilterActivity target = this.target;
        // A second unbind throws instead of silently doing nothing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled; the local copy keeps the target
        // reachable for the steps below.
        this.target = null;

        target.mEventCB = null;
        target.mCancelBTN = null;
        target.mFilterBTN = null;
        target.mNameTV = null;
        target.mCompanyTV = null;
        target.mIndustryTV = null;
        target.mTitleTV = null;
        target.mTagsTV = null;
        target.mFilterListRV = null;
        target.mToolbar = null;
        target.mFilterArrowIV = null;
    }
}
