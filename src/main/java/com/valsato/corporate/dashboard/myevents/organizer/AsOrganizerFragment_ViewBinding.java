/*
 * Fills the fragment's five view fields by finding each id in the given root view and checking its
 * type, and sets them back to null on unbind. findRequiredViewAsType fails when a view is missing
 * or has another type, and the quoted field name identifies the field in that error.
 */
package com.valsato.corporate.dashboard.myevents.organizer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AsOrganizerFragment_ViewBinding implements Unbinder {
  private AsOrganizerFragment target;

  @UiThread
  public AsOrganizerFragment_ViewBinding(AsOrganizerFragment target, View source) {
    this.target = target;

    target.mUpcomingEventsRV = Utils.findRequiredViewAsType(source, R.id.rv_organizer_upcomung_events, "field 'mUpcomingEventsRV'", RecyclerView.class);
    target.mPastEventsRV = Utils.findRequiredViewAsType(source, R.id.rv_organizer_past_events, "field 'mPastEventsRV'", RecyclerView.class);
    target.mMyEventLL = Utils.findRequiredViewAsType(source, R.id.ll_my_event, "field 'mMyEventLL'", LinearLayout.class);
    target.mUpcomingTV = Utils.findRequiredViewAsType(source, R.id.tv_upcoming, "field 'mUpcomingTV'", TextView.class);
    target.mPastTV = Utils.findRequiredViewAsType(source, R.id.tv_past, "field 'mPastTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AsOrganizerFragment target = this.target;
    // unbind can succeed only once. target is cleared right after, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpcomingEventsRV = null;
    target.mPastEventsRV = null;
    target.mMyEventLL = null;
    target.mUpcomingTV = null;
    target.mPastTV = null;
  }
}
