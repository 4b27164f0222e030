/*
 * Wires the eight views of the ticket fragment's layout into the fragment's fields by resource id,
 * and clears them again on unbind. The constructor must run on the UI thread once the fragment's
 * view exists. After unbind, the fragment's view fields stay null until a new binding is made.
 */
package com.valsato.common.mytickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class MyTicketFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the binding as cleared.
   */
  private MyTicketFragment target;

  @UiThread
  public MyTicketFragment_ViewBinding(MyTicketFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or holds a view of another type there; the quoted
    // field name is what the error message reports.
    target.mEventNameTV = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mEventNameTV'", TextView.class);
    target.mEventDateTV = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mEventDateTV'", TextView.class);
    target.mEventPlaceTV = Utils.findRequiredViewAsType(source, R.id.tv_event_place, "field 'mEventPlaceTV'", TextView.class);
    target.mEventIV = Utils.findRequiredViewAsType(source, R.id.iv_event, "field 'mEventIV'", ImageView.class);
    target.mAllEventsSpn = Utils.findRequiredViewAsType(source, R.id.spn_all_events, "field 'mAllEventsSpn'", Spinner.class);
    target.mGuestTV = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'mGuestTV'", TextView.class);
    target.mMyTicketsRV = Utils.findRequiredViewAsType(source, R.id.rv_my_tickets, "field 'mMyTicketsRV'", RecyclerView.class);
    target.mEventInfoCV = Utils.findRequiredViewAsType(source, R.id.cv_event_info, "field 'mEventInfoCV'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTicketFragment target = this.target;
    // A second unbind call fails here rather than quietly nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment object
    // itself lives on.
    target.mEventNameTV = null;
    target.mEventDateTV = null;
    target.mEventPlaceTV = null;
    target.mEventIV = null;
    target.mAllEventsSpn = null;
    target.mGuestTV = null;
    target.mMyTicketsRV = null;
    target.mEventInfoCV = null;
  }
}
