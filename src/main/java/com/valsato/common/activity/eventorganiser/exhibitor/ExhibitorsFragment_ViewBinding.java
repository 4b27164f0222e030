/*
 * Binds the fragment's three view fields by id when constructed, failing if a view is absent or
 * has another type, and clears them in unbind, which may run only once per binding.
 */
package com.valsato.common.activity.eventorganiser.exhibitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class ExhibitorsFragment_ViewBinding implements Unbinder {
    private ExhibitorsFragment target;

    @UiThread
    public ExhibitorsFragment_ViewBinding(ExhibitorsFragment target, View source) {
        this.target = target;

        // The quoted field name appears in the exception if the lookup fails; note that mMessageTV
        // is bound from the id btn_message as a TextView.
        target.mMessageTV = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'mMessageTV'", TextView.class);
        target.mExhibitorsRV = Utils.findRequiredViewAsType(source, R.id.rv_exhibitors, "field 'mExhibitorsRV'", RecyclerView.class);
        target.mAddBTN = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mAddBTN'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExhibitorsFragment target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMessageTV = null;
        target.mExhibitorsRV = null;
        target.mAddBTN = null;
    }
}
