/*
 * Binds the ticket fragment's submit button, total cost text, message text and ticket list into
 * its fields by view id, and unbind nulls those same fields so the fragment stops referring to the
 * views. unbind can run once per binding; a second call throws because the target was already
 * cleared.
 */
package com.valsato.common.home.event.ticket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class TicketsFragment_ViewBinding implements Unbinder {
    private TicketsFragment target;

    @UiThread
    public TicketsFragment_ViewBinding(TicketsFragment target, View source) {
        this.target = target;

        // Each lookup fails at once if the layout lacks the id or the view has another type,
        // naming the field in the error.
        target.mSubmitBTN = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mSubmitBTN'", Button.class);
        target.mTotalCostTV = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'mTotalCostTV'", TextView.class);
        target.mMessageET = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mMessageET'", TextView.class);
        target.mTicketRV = Utils.findRequiredViewAsType(source, R.id.rv_ticket, "field 'mTicketRV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketsFragment target = this.target;
        // The target is cleared before the fields, so any later unbind call throws instead of
        // touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSubmitBTN = null;
        target.mTotalCostTV = null;
        target.mMessageET = null;
        target.mTicketRV = null;
    }
}
