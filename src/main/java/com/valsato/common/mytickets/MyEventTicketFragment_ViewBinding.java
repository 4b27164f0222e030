/*
 * Looks up the ticket screen's header views, guest label and ticket list by id in the fragment's
 * root view and assigns them to its fields. unbind clears them again. The constructor must run
 * before initVariables uses those fields. unbind clears the target reference first, so a second
 * call throws instead of running twice.
 */
package com.valsato.common.mytickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class MyEventTicketFragment_ViewBinding implements Unbinder {
  private MyEventTicketFragment target;

  @UiThread
  public MyEventTicketFragment_ViewBinding(MyEventTicketFragment target, View source) {
    // Kept so unbind can clear the fields. Null marks bindings as already released.
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The message names the
    // field.
    target.mEventNameTV = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mEventNameTV'", TextView.class);
    target.mEventDateTV = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mEventDateTV'", TextView.class);
    target.mEventPlaceTV = Utils.findRequiredViewAsType(source, R.id.tv_event_place, "field 'mEventPlaceTV'", TextView.class);
    target.mEventIV = Utils.findRequiredViewAsType(source, R.id.iv_event, "field 'mEventIV'", ImageView.class);
    target.mGuestTV = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'mGuestTV'", TextView.class);
    target.mMyTicketsRV = Utils.findRequiredViewAsType(source, R.id.rv_my_tickets, "field 'mMyTicketsRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEventTicketFragment target = this.target;
    // Rejects a second unbind instead of silently ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEventNameTV = null;
    target.mEventDateTV = null;
    target.mEventPlaceTV = null;
    target.mEventIV = null;
    target.mGuestTV = null;
    target.mMyTicketsRV = null;
  }
}
