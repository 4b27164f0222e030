/*
 * Fills the fragment's four view fields from a source view and clears them again. The constructor
 * looks up each id and throws if a view is missing or has the wrong type, naming the field in the
 * message. unbind may run only once per binding.
 */
package com.valsato.individual.checkin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class CheckInFragment_ViewBinding implements Unbinder {
  private CheckInFragment target;

  @UiThread
  public CheckInFragment_ViewBinding(CheckInFragment target, View source) {
    this.target = target;

    target.mMessageTV = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'mMessageTV'", TextView.class);
    target.mRegisteredTV = Utils.findRequiredViewAsType(source, R.id.tv_registered, "field 'mRegisteredTV'", TextView.class);
    target.mRegisteredEventsRV = Utils.findRequiredViewAsType(source, R.id.rv_myevents_registered, "field 'mRegisteredEventsRV'", RecyclerView.class);
    target.mMapTV = Utils.findRequiredViewAsType(source, R.id.tv_map, "field 'mMapTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInFragment target = this.target;
    // target is nulled below, so a second unbind call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageTV = null;
    target.mRegisteredTV = null;
    target.mRegisteredEventsRV = null;
    target.mMapTV = null;
  }
}
