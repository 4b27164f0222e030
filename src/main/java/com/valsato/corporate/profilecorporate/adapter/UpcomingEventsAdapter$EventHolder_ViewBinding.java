/*
 * Binds the two text views of an upcoming-event row to the holder's fields by id, and clears them
 * again on unbind.
 */
package com.valsato.corporate.profilecorporate.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class UpcomingEventsAdapter$EventHolder_ViewBinding implements Unbinder {
  private UpcomingEventsAdapter.EventHolder target;

  @UiThread
  public UpcomingEventsAdapter$EventHolder_ViewBinding(UpcomingEventsAdapter.EventHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or is not a TextView,
    // so a layout mismatch shows up when the holder is created.
    target.mEventNameTV = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mEventNameTV'", TextView.class);
    target.mEventDateTV = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mEventDateTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingEventsAdapter.EventHolder target = this.target;
    // Because target is cleared before the fields, a second unbind call hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEventNameTV = null;
    target.mEventDateTV = null;
  }
}
