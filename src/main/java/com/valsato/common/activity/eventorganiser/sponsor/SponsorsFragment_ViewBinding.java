/*
 * Connects SponsorsFragment's four @BindView fields to views in its inflated layout and clears
 * them again. The constructor looks up each id in source and assigns the view to the target;
 * unbind drops the target and nulls the fields.
 */
package com.valsato.common.activity.eventorganiser.sponsor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class SponsorsFragment_ViewBinding implements Unbinder {
    private SponsorsFragment target;

    @UiThread
    public SponsorsFragment_ViewBinding(SponsorsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the view has another type, naming
        // the field in the message.
        target.mSponsorLL = Utils.findRequiredViewAsType(source, R.id.layout_sponsor, "field 'mSponsorLL'", LinearLayout.class);
        target.mMessageTV = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'mMessageTV'", TextView.class);
        target.mSponsorRV = Utils.findRequiredViewAsType(source, R.id.rv_sponsor, "field 'mSponsorRV'", RecyclerView.class);
        target.mNewSponsorBTN = Utils.findRequiredViewAsType(source, R.id.btn_become_sponsor, "field 'mNewSponsorBTN'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SponsorsFragment target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding the old view tree once unbound.
        target.mSponsorLL = null;
        target.mMessageTV = null;
        target.mSponsorRV = null;
        target.mNewSponsorBTN = null;
    }
}
