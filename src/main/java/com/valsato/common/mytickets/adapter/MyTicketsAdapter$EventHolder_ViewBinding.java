/*
 * Fills a ticket list row holder with its seven views, each found in the row's view by resource id
 * and checked against the expected widget type, and nulls those fields again on unbind. Binding
 * happens once, in the constructor; unbind may run only once, because the cleared target marks the
 * binding as finished.
 */
package com.valsato.common.mytickets.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class MyTicketsAdapter$EventHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get set; null after unbind.
   */
  private MyTicketsAdapter.EventHolder target;

  @UiThread
  public MyTicketsAdapter$EventHolder_ViewBinding(MyTicketsAdapter.EventHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, throws at once with a message naming the field, so
    // each of these ids must exist in the row layout.
    target.mEventNameTV = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mEventNameTV'", TextView.class);
    target.mEventDatetTV = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mEventDatetTV'", TextView.class);
    target.mEventPlaceTV = Utils.findRequiredViewAsType(source, R.id.tv_event_place, "field 'mEventPlaceTV'", TextView.class);
    target.mTicketNameTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'mTicketNameTV'", TextView.class);
    target.mTicketIDTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_id, "field 'mTicketIDTV'", TextView.class);
    target.mTicketTypeTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_type, "field 'mTicketTypeTV'", TextView.class);
    target.mEventIV = Utils.findRequiredViewAsType(source, R.id.iv_event, "field 'mEventIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTicketsAdapter.EventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails at the check above.
    this.target = null;

    target.mEventNameTV = null;
    target.mEventDatetTV = null;
    target.mEventPlaceTV = null;
    target.mTicketNameTV = null;
    target.mTicketIDTV = null;
    target.mTicketTypeTV = null;
    target.mEventIV = null;
  }
}
