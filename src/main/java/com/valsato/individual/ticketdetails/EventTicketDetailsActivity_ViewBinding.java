/*
 * Binds the ticket details activity's view fields by looking up each layout id in a root view and
 * casting the view to the field's type, then clears the fields again on unbind. The one-argument
 * constructor uses the activity window's decor view as that root. The field name string labels the
 * exception thrown when a required view is missing or has the wrong type.
 */
package com.valsato.individual.ticketdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class EventTicketDetailsActivity_ViewBinding implements Unbinder {
  private EventTicketDetailsActivity target;

  @UiThread
  public EventTicketDetailsActivity_ViewBinding(EventTicketDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventTicketDetailsActivity_ViewBinding(EventTicketDetailsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEventNameTV = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mEventNameTV'", TextView.class);
    target.mEventDatetTV = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mEventDatetTV'", TextView.class);
    target.mEventPlaceTV = Utils.findRequiredViewAsType(source, R.id.tv_event_place, "field 'mEventPlaceTV'", TextView.class);
    target.mTicketNameTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'mTicketNameTV'", TextView.class);
    target.mTicketIDTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_id, "field 'mTicketIDTV'", TextView.class);
    target.mTicketTypeTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_type, "field 'mTicketTypeTV'", TextView.class);
    target.mBarcodeIV = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'mBarcodeIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventTicketDetailsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target and then nulling each field leaves no reference from the activity to its
    // old views.
    this.target = null;

    target.mToolbar = null;
    target.mEventNameTV = null;
    target.mEventDatetTV = null;
    target.mEventPlaceTV = null;
    target.mTicketNameTV = null;
    target.mTicketIDTV = null;
    target.mTicketTypeTV = null;
    target.mBarcodeIV = null;
  }
}
