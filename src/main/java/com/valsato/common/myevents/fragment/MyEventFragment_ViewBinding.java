/*
 * Looks up the pager and the tab strip under a MyEventFragment's root view, stores them in the
 * fragment's fields, and clears them on unbind. Either lookup throws if its id is missing or the
 * view has the wrong type. A second unbind throws, because target is set to null on the first one.
 */
package com.valsato.common.myevents.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class MyEventFragment_ViewBinding implements Unbinder {
  private MyEventFragment target;

  @UiThread
  public MyEventFragment_ViewBinding(MyEventFragment target, View source) {
    this.target = target;

    target.mMyEventsVP = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mMyEventsVP'", ViewPager.class);
    target.mMyEventsTL = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mMyEventsTL'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyEventsVP = null;
    target.mMyEventsTL = null;
  }
}
