/*
 * Connects PendingBusinessCardFragment's three view fields to views found by id in its layout, and
 * clears them again on unbind.
 */
package com.valsato.common.businesscards.pending;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class PendingBusinessCardFragment_ViewBinding implements Unbinder {
  private PendingBusinessCardFragment target;

  /**
   * Finds each id under source and casts it to the field's type; the quoted field name goes into
   * the error raised if a view is missing.
   */
  @UiThread
  public PendingBusinessCardFragment_ViewBinding(PendingBusinessCardFragment target, View source) {
    this.target = target;

    target.mGuestTV = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'mGuestTV'", TextView.class);
    target.mPendingRV = Utils.findRequiredViewAsType(source, R.id.rv_bc_pending, "field 'mPendingRV'", RecyclerView.class);
    target.mBottomLL = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mBottomLL'", LinearLayout.class);
  }

  /**
   * Works once only: the target is cleared first, so a second call throws IllegalStateException.
   * The fields are then nulled so the fragment keeps no stale views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PendingBusinessCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuestTV = null;
    target.mPendingRV = null;
    target.mBottomLL = null;
  }
}
