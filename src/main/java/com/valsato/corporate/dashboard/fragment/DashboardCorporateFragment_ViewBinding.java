/*
 * Assigns the dashboard fragment's eight view fields from the root view by id, and nulls them all
 * in unbind, which may run only once per binding.
 */
package com.valsato.corporate.dashboard.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class DashboardCorporateFragment_ViewBinding implements Unbinder {
  private DashboardCorporateFragment target;

  @UiThread
  public DashboardCorporateFragment_ViewBinding(DashboardCorporateFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or holds a different view type, so
    // all eight views must exist in the fragment's layout.
    target.mOrganizerTV = Utils.findRequiredViewAsType(source, R.id.tv_organizer, "field 'mOrganizerTV'", TextView.class);
    target.mExhibitorTV = Utils.findRequiredViewAsType(source, R.id.tv_exhibitor, "field 'mExhibitorTV'", TextView.class);
    target.mContributedTV = Utils.findRequiredViewAsType(source, R.id.tv_contributed, "field 'mContributedTV'", TextView.class);
    target.mBCAllTV = Utils.findRequiredViewAsType(source, R.id.tv_bc_all, "field 'mBCAllTV'", TextView.class);
    target.mBCPendingTV = Utils.findRequiredViewAsType(source, R.id.tv_bc_pending, "field 'mBCPendingTV'", TextView.class);
    target.mBCStarredTV = Utils.findRequiredViewAsType(source, R.id.tv_bc_starred, "field 'mBCStarredTV'", TextView.class);
    target.mOrganizerLL = Utils.findRequiredViewAsType(source, R.id.ll_organizer, "field 'mOrganizerLL'", LinearLayout.class);
    target.mExhibitorLL = Utils.findRequiredViewAsType(source, R.id.ll_exhibitor, "field 'mExhibitorLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardCorporateFragment target = this.target;
    // target doubles as the bound flag: it is non-null only between construction and the first
    // unbind, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the fragment object lives on.
    target.mOrganizerTV = null;
    target.mExhibitorTV = null;
    target.mContributedTV = null;
    target.mBCAllTV = null;
    target.mBCPendingTV = null;
    target.mBCStarredTV = null;
    target.mOrganizerLL = null;
    target.mExhibitorLL = null;
  }
}
