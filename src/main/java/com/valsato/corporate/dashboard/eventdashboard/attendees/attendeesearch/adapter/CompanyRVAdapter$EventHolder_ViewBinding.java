/*
 * Butter Knife binding for CompanyRVAdapter.EventHolder: the constructor looks up six views by id
 * in the row view and stores them in the holder's fields, and unbind clears them again.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class CompanyRVAdapter$EventHolder_ViewBinding implements Unbinder {
    private CompanyRVAdapter.EventHolder target;

    @UiThread
    public CompanyRVAdapter$EventHolder_ViewBinding(CompanyRVAdapter.EventHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the row layout or the view is not
        // of the given class; the quoted field name is used in that error message.
        target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
        target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocationTV'", TextView.class);
        target.mStallNoTV = Utils.findRequiredViewAsType(source, R.id.tv_stall_no, "field 'mStallNoTV'", TextView.class);
        target.mIndustryTV = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mIndustryTV'", TextView.class);
        target.mProductTV = Utils.findRequiredViewAsType(source, R.id.tv_total_product, "field 'mProductTV'", TextView.class);
        target.mSpeakerIV = Utils.findRequiredViewAsType(source, R.id.iv_exhibitor, "field 'mSpeakerIV'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyRVAdapter.EventHolder target = this.target;
        // unbind may run only once: target is cleared right after this check, so a second call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.mNameTV = null;
        target.mLocationTV = null;
        target.mStallNoTV = null;
        target.mIndustryTV = null;
        target.mProductTV = null;
        target.mSpeakerIV = null;
    }
}
