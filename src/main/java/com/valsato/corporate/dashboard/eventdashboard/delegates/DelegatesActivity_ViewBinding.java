/*
 * Binds DelegatesActivity's five view fields to views found by id, and clears them again on
 * unbind. The target field doubles as a bound flag, so unbind can only succeed once.
 */
package com.valsato.corporate.dashboard.eventdashboard.delegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class DelegatesActivity_ViewBinding implements Unbinder {
  private DelegatesActivity target;

  @UiThread
  public DelegatesActivity_ViewBinding(DelegatesActivity target) {
    // With no root given, lookups search the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelegatesActivity_ViewBinding(DelegatesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if an id is missing or the view
    // has another type, so a layout change fails here at binding time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAttendeesVP = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mAttendeesVP'", ViewPager.class);
    target.mAttendeesTL = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mAttendeesTL'", TabLayout.class);
    target.mSpotRegisterBTN = Utils.findRequiredViewAsType(source, R.id.btn_spot_register, "field 'mSpotRegisterBTN'", Button.class);
    target.mScanTicketBTN = Utils.findRequiredViewAsType(source, R.id.btn_scan_ticket, "field 'mScanTicketBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelegatesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAttendeesVP = null;
    target.mAttendeesTL = null;
    target.mSpotRegisterBTN = null;
    target.mScanTicketBTN = null;
  }
}
