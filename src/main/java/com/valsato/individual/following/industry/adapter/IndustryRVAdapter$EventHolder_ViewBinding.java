/*
 * Binds an EventHolder's two text views and later releases them. The constructor finds each view
 * by id in the row view and stores it on the holder. unbind clears those fields and drops the held
 * holder.
 */
package com.valsato.individual.following.industry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class IndustryRVAdapter$EventHolder_ViewBinding implements Unbinder {
    private IndustryRVAdapter.EventHolder target;

    @UiThread
    public IndustryRVAdapter$EventHolder_ViewBinding(IndustryRVAdapter.EventHolder target, View source) {
        this.target = target;

        target.mIndustryTV = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mIndustryTV'", TextView.class);
        target.mAddRemoveTV = Utils.findRequiredViewAsType(source, R.id.tv_add_remove, "field 'mAddRemoveTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndustryRVAdapter.EventHolder target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndustryTV = null;
        target.mAddRemoveTV = null;
    }
}
