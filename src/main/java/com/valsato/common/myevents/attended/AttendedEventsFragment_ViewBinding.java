/*
 * Binds and clears the two views of AttendedEventsFragment. The constructor looks them up in the
 * source view by id and assigns the target's fields, and unbind sets them back to null.
 */
package com.valsato.common.myevents.attended;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AttendedEventsFragment_ViewBinding implements Unbinder {
    private AttendedEventsFragment target;

    @UiThread
    public AttendedEventsFragment_ViewBinding(AttendedEventsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.mGuestTV = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'mGuestTV'", TextView.class);
        target.mAttendedRV = Utils.findRequiredViewAsType(source, R.id.rv_myevents_attended, "field 'mAttendedRV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttendedEventsFragment target = this.target;
        // A second unbind call throws, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGuestTV = null;
        target.mAttendedRV = null;
    }
}
