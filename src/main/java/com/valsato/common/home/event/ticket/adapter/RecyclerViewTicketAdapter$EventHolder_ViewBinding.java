/*
 * Binds the ticket row's views into an EventHolder and later clears them. The constructor looks up
 * each view by its id, checks its type and stores it in the holder's field. unbind nulls the same
 * five fields so the holder stops referring to the views. A binding can be cleared only once,
 * because unbind drops its target on the first call.
 */
package com.valsato.common.home.event.ticket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class RecyclerViewTicketAdapter$EventHolder_ViewBinding implements Unbinder {
    private RecyclerViewTicketAdapter.EventHolder target;

    @UiThread
    public RecyclerViewTicketAdapter$EventHolder_ViewBinding(RecyclerViewTicketAdapter.EventHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view is of
        // another type; the quoted field name is used in that error.
        target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
        target.mDescriptionTV = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescriptionTV'", TextView.class);
        target.mFreeTV = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'mFreeTV'", TextView.class);
        target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDeleteIV'", ImageView.class);
        target.mEditIV = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mEditIV'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecyclerViewTicketAdapter.EventHolder target = this.target;
        // A second unbind is rejected because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTV = null;
        target.mDescriptionTV = null;
        target.mFreeTV = null;
        target.mDeleteIV = null;
        target.mEditIV = null;
    }
}
