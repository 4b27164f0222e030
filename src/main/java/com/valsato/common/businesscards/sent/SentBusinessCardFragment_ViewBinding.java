/*
 * Connects SentBusinessCardFragment's annotated view fields to the views in its inflated layout,
 * and clears them again when unbinding.
 */
package com.valsato.common.businesscards.sent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class SentBusinessCardFragment_ViewBinding implements Unbinder {
  private SentBusinessCardFragment target;

  @UiThread
  public SentBusinessCardFragment_ViewBinding(SentBusinessCardFragment target, View source) {
    this.target = target;

    // Each required lookup finds the view by id in source and casts it to the field's type, using
    // the quoted field name in the error if the view is absent.
    target.mGuestTV = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'mGuestTV'", TextView.class);
    target.mSentBusinessCardRV = Utils.findRequiredViewAsType(source, R.id.rv_bc_sent, "field 'mSentBusinessCardRV'", RecyclerView.class);
    target.mBottomLL = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mBottomLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentBusinessCardFragment target = this.target;
    // A second unbind throws instead of silently passing, since target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuestTV = null;
    target.mSentBusinessCardRV = null;
    target.mBottomLL = null;
  }
}
