/*
 * Binds the six TextViews of an event-ticket row into its holder on construction and nulls all six
 * on unbind, so the holder no longer references the row's views.
 */
package com.valsato.common.mytickets.ticketdetails.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class EventTicketsAdapter$EventHolder_ViewBinding implements Unbinder {
  private EventTicketsAdapter.EventHolder target;

  @UiThread
  public EventTicketsAdapter$EventHolder_ViewBinding(EventTicketsAdapter.EventHolder target, View source) {
    this.target = target;

    // Each lookup fails if the row layout lacks the id or if the view there isn't a TextView, so
    // the layout must supply all six ids.
    target.mEventNameTV = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mEventNameTV'", TextView.class);
    target.mEventDateTV = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mEventDateTV'", TextView.class);
    target.mTicketColorTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_color, "field 'mTicketColorTV'", TextView.class);
    target.mTicketNameTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'mTicketNameTV'", TextView.class);
    target.mTicketIDTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_id, "field 'mTicketIDTV'", TextView.class);
    target.mTicketPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'mTicketPriceTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventTicketsAdapter.EventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind throw at the check above
    // instead of running again.
    this.target = null;

    target.mEventNameTV = null;
    target.mEventDateTV = null;
    target.mTicketColorTV = null;
    target.mTicketNameTV = null;
    target.mTicketIDTV = null;
    target.mTicketPriceTV = null;
  }
}
