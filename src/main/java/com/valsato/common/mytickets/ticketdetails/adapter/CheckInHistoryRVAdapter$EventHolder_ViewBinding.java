/*
 * Binds the history row's date TextView into its holder on construction and nulls it again on
 * unbind.
 */
package com.valsato.common.mytickets.ticketdetails.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class CheckInHistoryRVAdapter$EventHolder_ViewBinding implements Unbinder {
  private CheckInHistoryRVAdapter.EventHolder target;

  @UiThread
  public CheckInHistoryRVAdapter$EventHolder_ViewBinding(CheckInHistoryRVAdapter.EventHolder target, View source) {
    this.target = target;

    // Fails if the row lacks R.id.tv_history or if the view there isn't a TextView.
    target.mDateTV = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'mDateTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInHistoryRVAdapter.EventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the check above and throw.
    this.target = null;

    target.mDateTV = null;
  }
}
