/*
 * Connects ExhibitorDetailActivity's annotated view fields to the views in its layout, and
 * disconnects them again. The constructor looks up each id under a root view and assigns the typed
 * result straight into the activity's fields, so those fields cannot be private. unbind nulls the
 * same thirteen fields, so the activity no longer holds its views.
 */
package com.valsato.common.home.event.eventinfo.exhibitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class ExhibitorDetailActivity_ViewBinding implements Unbinder {
    private ExhibitorDetailActivity target;

    @UiThread
    public ExhibitorDetailActivity_ViewBinding(ExhibitorDetailActivity target) {
        // Uses the window's decor view as the root, so the lookups succeed only once the
        // activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExhibitorDetailActivity_ViewBinding(ExhibitorDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The error message
        // names the field using the description string.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSendMessageBTN = Utils.findRequiredViewAsType(source, R.id.btn_send_message, "field 'mSendMessageBTN'", Button.class);
        target.mBrochureRv = Utils.findRequiredViewAsType(source, R.id.rv_brochure, "field 'mBrochureRv'", RecyclerView.class);
        target.mExhibitorNameTV = Utils.findRequiredViewAsType(source, R.id.tv_exhibitor, "field 'mExhibitorNameTV'", TextView.class);
        target.mAddressTV = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddressTV'", TextView.class);
        target.mStallTV = Utils.findRequiredViewAsType(source, R.id.tv_stall, "field 'mStallTV'", TextView.class);
        target.mIndustryTV = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mIndustryTV'", TextView.class);
        target.mProductTV = Utils.findRequiredViewAsType(source, R.id.tv_products, "field 'mProductTV'", TextView.class);
        target.mDealsTV = Utils.findRequiredViewAsType(source, R.id.tv_deals, "field 'mDealsTV'", TextView.class);
        target.mRsvpNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mRsvpNameTV'", TextView.class);
        target.mRsvpEmailTV = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mRsvpEmailTV'", TextView.class);
        target.mRsvpMobileTV = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mRsvpMobileTV'", TextView.class);
        target.mDescriptionTV = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDescriptionTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExhibitorDetailActivity target = this.target;
        // A second unbind finds no target left and fails here rather than clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so this binding drops its own reference to the
        // activity as well.
        this.target = null;

        target.mToolbar = null;
        target.mSendMessageBTN = null;
        target.mBrochureRv = null;
        target.mExhibitorNameTV = null;
        target.mAddressTV = null;
        target.mStallTV = null;
        target.mIndustryTV = null;
        target.mProductTV = null;
        target.mDealsTV = null;
        target.mRsvpNameTV = null;
        target.mRsvpEmailTV = null;
        target.mRsvpMobileTV = null;
        target.mDescriptionTV = null;
    }
}
