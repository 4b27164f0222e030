/*
 * Binds DelegateDetailsActivity's annotated view fields. The constructor looks up each id in the
 * source view and writes the cast result straight into the activity's fields, so those fields
 * cannot be private. unbind nulls the same fields and clears target, so the bound views are not
 * held after teardown. Binding has to happen before initViews or initVariables touch any of these
 * fields, or they would still be null.
 */
package com.valsato.common.activity.eventattendees.delegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class DelegateDetailsActivity_ViewBinding implements Unbinder {
    private DelegateDetailsActivity target;

    @UiThread
    public DelegateDetailsActivity_ViewBinding(DelegateDetailsActivity target) {
        // With no explicit source, the lookups search the whole window's decor view, so every id
        // must exist somewhere in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DelegateDetailsActivity_ViewBinding(DelegateDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is absent
        // or the view is not of the given class.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
        target.mDesignationTV = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'mDesignationTV'", TextView.class);
        target.mCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyTV'", TextView.class);
        target.mEventCountTV = Utils.findRequiredViewAsType(source, R.id.tv_event_count, "field 'mEventCountTV'", TextView.class);
        target.mInterestCountTV = Utils.findRequiredViewAsType(source, R.id.tv_interest_count, "field 'mInterestCountTV'", TextView.class);
        target.mDescTV = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDescTV'", TextView.class);
        target.mSpeakerIV = Utils.findRequiredViewAsType(source, R.id.iv_speaker, "field 'mSpeakerIV'", ImageView.class);
        target.mBookmarkIV = Utils.findRequiredViewAsType(source, R.id.iv_speaker_bookmark, "field 'mBookmarkIV'", ImageView.class);
        target.mViewProfileV = Utils.findRequiredViewAsType(source, R.id.tv_view_profile, "field 'mViewProfileV'", TextView.class);
        target.mScheduleCV = Utils.findRequiredViewAsType(source, R.id.cv_schedule, "field 'mScheduleCV'", CardView.class);
        target.mSpeakerScheduleRV = Utils.findRequiredViewAsType(source, R.id.speaker_schedule, "field 'mSpeakerScheduleRV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DelegateDetailsActivity target = this.target;
        // A second unbind throws instead of doing nothing; target is cleared before the fields, so
        // the check trips on any repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mNameTV = null;
        target.mDesignationTV = null;
        target.mCompanyTV = null;
        target.mEventCountTV = null;
        target.mInterestCountTV = null;
        target.mDescTV = null;
        target.mSpeakerIV = null;
        target.mBookmarkIV = null;
        target.mViewProfileV = null;
        target.mScheduleCV = null;
        target.mSpeakerScheduleRV = null;
    }
}
