/*
 * Wires the fragment's five view fields to the views with matching ids under the source view, and
 * sets them back to null on unbind. The constructor must run before the fragment reads any of
 * these fields, and unbind may run only once per binding.
 */
package com.valsato.common.myevents.followed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class FollowedEventsFragment_ViewBinding implements Unbinder {
  private FollowedEventsFragment target;

  @UiThread
  public FollowedEventsFragment_ViewBinding(FollowedEventsFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw with the quoted field
    // description, so a layout change shows up at bind time rather than as a null field later.
    target.mGuestTV = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'mGuestTV'", TextView.class);
    target.mFollowedRV = Utils.findRequiredViewAsType(source, R.id.rv_myevents_registered, "field 'mFollowedRV'", RecyclerView.class);
    target.mFilterIV = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'mFilterIV'", ImageView.class);
    target.mSearchIV = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mSearchIV'", ImageView.class);
    target.mBottomLL = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mBottomLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowedEventsFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuestTV = null;
    target.mFollowedRV = null;
    target.mFilterIV = null;
    target.mSearchIV = null;
    target.mBottomLL = null;
  }
}
