/*
 * Binds an EventHolder's three text fields to views found by id in the row layout, and clears them
 * on unbind, which may run only once.
 */
package com.valsato.common.activity.eventorganiser.speakerDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class SpeakerScheduleRVAdapter$EventHolder_ViewBinding implements Unbinder {
    private com.valsato.common.activity.eventorganiser.speakerDetails.SpeakerScheduleRVAdapter.EventHolder target;

    @UiThread
    public SpeakerScheduleRVAdapter$EventHolder_ViewBinding(com.valsato.common.activity.eventorganiser.speakerDetails.SpeakerScheduleRVAdapter.EventHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception that names the field if the row layout lacks the id or
        // the view is not a TextView.
        target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mNameTV'", TextView.class);
        target.mDesignationTV = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'mDesignationTV'", TextView.class);
        target.mCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mCompanyTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.valsato.common.activity.eventorganiser.speakerDetails.SpeakerScheduleRVAdapter.EventHolder target = this.target;
        // Clearing the target before the fields makes a repeated unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTV = null;
        target.mDesignationTV = null;
        target.mCompanyTV = null;
    }
}
