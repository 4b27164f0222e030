/*
 * Connects SubmitEventDetailsActivity's annotated view fields to views from its layout and later
 * clears them. Construction looks up each id under a root view and assigns the typed result to the
 * matching field. unbind drops the activity reference and nulls those fields, and it may run only
 * once per binding.
 */
package com.valsato.individual.submitevent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class SubmitEventDetailsActivity_ViewBinding implements Unbinder {
    private SubmitEventDetailsActivity target;

    @UiThread
    public SubmitEventDetailsActivity_ViewBinding(SubmitEventDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitEventDetailsActivity_ViewBinding(SubmitEventDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class; the quoted field name goes into that error message.
        target.mBackIV = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIV'", ImageView.class);
        target.mActivityNameTV = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'mActivityNameTV'", TextView.class);
        target.mCheckInBTN = Utils.findRequiredViewAsType(source, R.id.btn_checkin, "field 'mCheckInBTN'", Button.class);
        target.mShareBTN = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'mShareBTN'", Button.class);
        target.mMarkerIV = Utils.findRequiredViewAsType(source, R.id.iv_marker, "field 'mMarkerIV'", ImageView.class);
        target.mEventNameTV = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mEventNameTV'", TextView.class);
        target.mEventTypeTV = Utils.findRequiredViewAsType(source, R.id.tv_event_type, "field 'mEventTypeTV'", TextView.class);
        target.mIndustryTV = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mIndustryTV'", TextView.class);
        target.mContributedTV = Utils.findRequiredViewAsType(source, R.id.tv_contributed_by, "field 'mContributedTV'", TextView.class);
        target.mDateTV = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTV'", TextView.class);
        target.mVenueTV = Utils.findRequiredViewAsType(source, R.id.tv_venue, "field 'mVenueTV'", TextView.class);
        target.mStatusTV = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitEventDetailsActivity target = this.target;
        // A second unbind finds target null and throws, so callers must call it at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binding no longer refers to the activity.
        this.target = null;

        target.mBackIV = null;
        target.mActivityNameTV = null;
        target.mCheckInBTN = null;
        target.mShareBTN = null;
        target.mMarkerIV = null;
        target.mEventNameTV = null;
        target.mEventTypeTV = null;
        target.mIndustryTV = null;
        target.mContributedTV = null;
        target.mDateTV = null;
        target.mVenueTV = null;
        target.mStatusTV = null;
    }
}
