/*
 * Finds the toolbar, view pager and tab layout of EventDetailsActivity in a root view and assigns
 * them to its fields; unbind clears them again. Without a given root, the activity window's decor
 * view is searched, so the content view must already be set. A missing id or a view of another
 * type makes the lookup fail.
 */
package com.valsato.common.home.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class EventDetailsActivity_ViewBinding implements Unbinder {
  private EventDetailsActivity target;

  @UiThread
  public EventDetailsActivity_ViewBinding(EventDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDetailsActivity_ViewBinding(EventDetailsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mMyEventsVP = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mMyEventsVP'", ViewPager.class);
    target.mMyEventsTL = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mMyEventsTL'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDetailsActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mMyEventsVP = null;
    target.mMyEventsTL = null;
  }
}
