/*
 * Wires an EventHolder of the past-events list to the child views of its row and releases them
 * again. The constructor looks up eight views by id in the given row view and stores each in the
 * matching holder field. Utils.findRequiredViewAsType throws an exception naming the field if a
 * view is missing or has another type. unbind() clears those same fields so the holder stops
 * referring to the views, and it may be called only once per binding.
 */
package com.valsato.corporate.dashboard.myevents.organizer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AsOrganiserPastRVAdapter$EventHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind() sets this to null, which is how a second unbind is detected.
     */
    private AsOrganiserPastRVAdapter.EventHolder target;

    @UiThread
    public AsOrganiserPastRVAdapter$EventHolder_ViewBinding(AsOrganiserPastRVAdapter.EventHolder target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the lookup fails.
        target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mNameTV'", TextView.class);
        target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.tv_event_place, "field 'mLocationTV'", TextView.class);
        target.mDateTV = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mDateTV'", TextView.class);
        target.mEventIV = Utils.findRequiredViewAsType(source, R.id.iv_event, "field 'mEventIV'", ImageView.class);
        target.mShareIV = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mShareIV'", ImageButton.class);
        target.mManageBTN = Utils.findRequiredViewAsType(source, R.id.btn_manage, "field 'mManageBTN'", Button.class);
        target.mEditBTN = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'mEditBTN'", Button.class);
        target.mPublishBTN = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'mPublishBTN'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AsOrganiserPastRVAdapter.EventHolder target = this.target;
        // A repeated call throws instead of doing nothing, because the first call already nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTV = null;
        target.mLocationTV = null;
        target.mDateTV = null;
        target.mEventIV = null;
        target.mShareIV = null;
        target.mManageBTN = null;
        target.mEditBTN = null;
        target.mPublishBTN = null;
    }
}
