/*
 * Binds the fragment's sponsor RecyclerView field to the view with its resource id, failing at
 * once if the layout lacks it. It clears the field on unbind, which may run only once.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.sponsor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class SponsorsFragment_ViewBinding implements Unbinder {
  private SponsorsFragment target;

  @UiThread
  public SponsorsFragment_ViewBinding(SponsorsFragment target, View source) {
    this.target = target;

    target.mSponsorRV = Utils.findRequiredViewAsType(source, R.id.rv_sponsor, "field 'mSponsorRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SponsorsFragment target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSponsorRV = null;
  }
}
