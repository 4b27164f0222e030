/*
 * Wires the flag holder's text view from its inflated row and clears it again on unbind, following
 * ButterKnife's Unbinder contract.
 */
package com.valsato.common.activity.eventattendees.delegates.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class DelegateFlagsRVAdapter$EventHolder_ViewBinding implements Unbinder {
  private DelegateFlagsRVAdapter.EventHolder target;

  @UiThread
  public DelegateFlagsRVAdapter$EventHolder_ViewBinding(DelegateFlagsRVAdapter.EventHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming mFlagsTV if the layout lacks tv_flags or that view is not a
    // TextView.
    target.mFlagsTV = Utils.findRequiredViewAsType(source, R.id.tv_flags, "field 'mFlagsTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelegateFlagsRVAdapter.EventHolder target = this.target;
    // A second unbind throws, because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlagsTV = null;
  }
}
