/*
 * Binds the eight view fields of the adapter's row holder by id within the row view, throwing if
 * any is absent or has the wrong type, and nulls the same eight in unbind.
 */
package com.valsato.common.activity.eventorganiser.exhibitor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class ExhibitorsRVAdapter$EventHolder_ViewBinding implements Unbinder {
    private ExhibitorsRVAdapter.EventHolder target;

    @UiThread
    public ExhibitorsRVAdapter$EventHolder_ViewBinding(ExhibitorsRVAdapter.EventHolder target, View source) {
        // Kept so that unbind can reach the holder; it is set to null on unbind, which marks the
        // binding as cleared.
        this.target = target;

        // Each lookup puts the quoted field name in its exception message on failure.
        target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
        // tv_location feeds mLocationTV, which the adapter fills with the email address rather
        // than a place.
        target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocationTV'", TextView.class);
        target.mStallNoTV = Utils.findRequiredViewAsType(source, R.id.tv_stall_no, "field 'mStallNoTV'", TextView.class);
        target.mIndustryTV = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mIndustryTV'", TextView.class);
        target.mTotalProductTV = Utils.findRequiredViewAsType(source, R.id.tv_total_product, "field 'mTotalProductTV'", TextView.class);
        target.mExhibitorIV = Utils.findRequiredViewAsType(source, R.id.iv_exhibitor, "field 'mExhibitorIV'", ImageView.class);
        // The delete and edit icons are bound even though the holder hides both straight after
        // binding.
        target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDeleteIV'", ImageView.class);
        target.mEditIV = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mEditIV'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExhibitorsRVAdapter.EventHolder target = this.target;
        // A second unbind throws here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTV = null;
        target.mLocationTV = null;
        target.mStallNoTV = null;
        target.mIndustryTV = null;
        target.mTotalProductTV = null;
        target.mExhibitorIV = null;
        target.mDeleteIV = null;
        target.mEditIV = null;
    }
}
