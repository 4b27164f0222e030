/*
 * Connects each view field of TicketDetailsActivity to its view in the layout by id, and releases
 * those references in unbind. The one-argument constructor searches the activity window's decor
 * view, while the two-argument form searches any given root. Each lookup checks that the id exists
 * and has the expected class, and the quoted field name labels the error when it does not. unbind
 * may run only once, because it clears the stored target.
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

public class TicketDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private TicketDetailsActivity target;

  @UiThread
  public TicketDetailsActivity_ViewBinding(TicketDetailsActivity target) {
    // Using the decor view searches the whole window, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketDetailsActivity_ViewBinding(TicketDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing from the
    // layout or the view is not of the given class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mGuestTV = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'mGuestTV'", TextView.class);
    target.mRegistrantNameTV = Utils.findRequiredViewAsType(source, R.id.tv_registrant_name, "field 'mRegistrantNameTV'", TextView.class);
    target.mRegistrantDesignationTV = Utils.findRequiredViewAsType(source, R.id.tv_registrant_designation, "field 'mRegistrantDesignationTV'", TextView.class);
    target.mRegistrantCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_registrant_company, "field 'mRegistrantCompanyTV'", TextView.class);
    target.mRegistrantEmailTV = Utils.findRequiredViewAsType(source, R.id.tv_registrant_email, "field 'mRegistrantEmailTV'", TextView.class);
    target.mRegistrantPhoneTV = Utils.findRequiredViewAsType(source, R.id.tv_registrant_phone, "field 'mRegistrantPhoneTV'", TextView.class);
    target.mTicketNameTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'mTicketNameTV'", TextView.class);
    target.mTicketIDTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_id, "field 'mTicketIDTV'", TextView.class);
    target.mTicketTypeTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_type, "field 'mTicketTypeTV'", TextView.class);
    target.mTicketIV = Utils.findRequiredViewAsType(source, R.id.iv_ticket, "field 'mTicketIV'", ImageView.class);
    target.mRegistrantImageIV = Utils.findRequiredViewAsType(source, R.id.iv_registrant_image, "field 'mRegistrantImageIV'", ImageView.class);
    target.mCheckInHistoryRV = Utils.findRequiredViewAsType(source, R.id.rv_checkIn_history, "field 'mCheckInHistoryRV'", RecyclerView.class);
    target.mTopCV = Utils.findRequiredViewAsType(source, R.id.cv_top, "field 'mTopCV'", CardView.class);
    target.mHistoryCV = Utils.findRequiredViewAsType(source, R.id.cv_bottom, "field 'mHistoryCV'", CardView.class);
    target.mAcceptCheckInBTN = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'mAcceptCheckInBTN'", Button.class);
    target.mEventDetailsBTN = Utils.findRequiredViewAsType(source, R.id.btn_event_details, "field 'mEventDetailsBTN'", Button.class);
    target.mCheckInBTN = Utils.findRequiredViewAsType(source, R.id.btn_check_in, "field 'mCheckInBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketDetailsActivity target = this.target;
    // A second unbind finds the target already null and throws, rather than running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so a repeat call hits the guard above.
    this.target = null;

    // After this the activity's view fields are all null, so any later use of them fails.
    target.mToolbar = null;
    target.mGuestTV = null;
    target.mRegistrantNameTV = null;
    target.mRegistrantDesignationTV = null;
    target.mRegistrantCompanyTV = null;
    target.mRegistrantEmailTV = null;
    target.mRegistrantPhoneTV = null;
    target.mTicketNameTV = null;
    target.mTicketIDTV = null;
    target.mTicketTypeTV = null;
    target.mTicketIV = null;
    target.mRegistrantImageIV = null;
    target.mCheckInHistoryRV = null;
    target.mTopCV = null;
    target.mHistoryCV = null;
    target.mAcceptCheckInBTN = null;
    target.mEventDetailsBTN = null;
    target.mCheckInBTN = null;
  }
}
