/*
 * Connects IndividualTicketDetailsActivity's fourteen view fields to its layout and releases them.
 * The constructor that takes only the activity searches its decor view, and the two-argument one
 * looks up each id under the given root and assigns the field. The cards, button, image, list and
 * text views are cast to their declared types, and findRequiredViewAsType throws when an id is
 * missing or the type does not match. unbind clears the same fields, so a new bound field has to
 * be added in both places.
 */
package com.valsato.common.mytickets.ticketdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class IndividualTicketDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null to detect a second call.
     */
    private IndividualTicketDetailsActivity target;

    @UiThread
    public IndividualTicketDetailsActivity_ViewBinding(IndividualTicketDetailsActivity target) {
        // Needs the content view already set, since the views are searched for under the decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IndividualTicketDetailsActivity_ViewBinding(IndividualTicketDetailsActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mGuestTV = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'mGuestTV'", TextView.class);
        target.mEventNameTV = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mEventNameTV'", TextView.class);
        target.mEventDateTV = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mEventDateTV'", TextView.class);
        target.mTicketNameTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'mTicketNameTV'", TextView.class);
        target.mTicketIDTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_id, "field 'mTicketIDTV'", TextView.class);
        target.mBarcodeIV = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'mBarcodeIV'", ImageView.class);
        target.mCheckInHistoryRV = Utils.findRequiredViewAsType(source, R.id.rv_checkIn_history, "field 'mCheckInHistoryRV'", RecyclerView.class);
        target.mTopCV = Utils.findRequiredViewAsType(source, R.id.cv_top, "field 'mTopCV'", CardView.class);
        target.mHistoryCV = Utils.findRequiredViewAsType(source, R.id.cv_bottom, "field 'mHistoryCV'", CardView.class);
        target.mTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'mTicketPrice'", TextView.class);
        // The two colour strips are declared as plain View, so they are found without a type cast,
        // and any view type in the layout is accepted.
        target.mTicketColorLeft = Utils.findRequiredView(source, R.id.tv_ticket_color_left, "field 'mTicketColorLeft'");
        target.mTicketColorRight = Utils.findRequiredView(source, R.id.tv_ticket_color_right, "field 'mTicketColorRight'");
        target.mGoLiveBTN = Utils.findRequiredViewAsType(source, R.id.btn_go_live, "field 'mGoLiveBTN'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndividualTicketDetailsActivity target = this.target;
        // Unbinding twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity holds no reference to any bound view.
        target.mToolbar = null;
        target.mGuestTV = null;
        target.mEventNameTV = null;
        target.mEventDateTV = null;
        target.mTicketNameTV = null;
        target.mTicketIDTV = null;
        target.mBarcodeIV = null;
        target.mCheckInHistoryRV = null;
        target.mTopCV = null;
        target.mHistoryCV = null;
        target.mTicketPrice = null;
        target.mTicketColorLeft = null;
        target.mTicketColorRight = null;
        target.mGoLiveBTN = null;
    }
}
