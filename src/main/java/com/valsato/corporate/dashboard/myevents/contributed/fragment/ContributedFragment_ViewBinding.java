/*
 * Fills the fragment's annotated view fields from an inflated layout and clears them again on
 * unbind. The constructor looks up each id and fails if a view is missing or has the wrong type.
 * unbind works only once, because it nulls its target and throws on a second call.
 */
package com.valsato.corporate.dashboard.myevents.contributed.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class ContributedFragment_ViewBinding implements Unbinder {
  private ContributedFragment target;

  @UiThread
  public ContributedFragment_ViewBinding(ContributedFragment target, View source) {
    this.target = target;

    target.mMessageTV = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'mMessageTV'", TextView.class);
    target.mExhibitorsRV = Utils.findRequiredViewAsType(source, R.id.rv_exhibitors, "field 'mExhibitorsRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageTV = null;
    target.mExhibitorsRV = null;
  }
}
