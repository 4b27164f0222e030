/*
 * Attaches the fragment's no-data text view and list view by id, and clears them on unbind. The
 * constructor must run before initVariables uses mContributedRV.
 */
package com.valsato.common.myevents.contributed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class ContributeEventsFragment_ViewBinding implements Unbinder {
  private ContributeEventsFragment target;

  @UiThread
  public ContributeEventsFragment_ViewBinding(ContributeEventsFragment target, View source) {
    this.target = target;

    // ButterKnife throws if either id is missing under source; the quoted field name is used only
    // in that message.
    target.mGuestTV = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'mGuestTV'", TextView.class);
    target.mContributedRV = Utils.findRequiredViewAsType(source, R.id.rv_myevents_attended, "field 'mContributedRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributeEventsFragment target = this.target;
    // target was nulled by the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuestTV = null;
    target.mContributedRV = null;
  }
}
