/*
 * Fills the activity's toolbar, pager and tab layout fields from its view tree, and clears them on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be set. Each lookup fails if its id is missing or has the wrong type.
 */
package com.valsato.common.activity.eventorganiser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class EventOrganizerActivity_ViewBinding implements Unbinder {
  private EventOrganizerActivity target;

  @UiThread
  public EventOrganizerActivity_ViewBinding(EventOrganizerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventOrganizerActivity_ViewBinding(EventOrganizerActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMyEventsVP = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mMyEventsVP'", ViewPager.class);
    target.mMyEventsTL = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mMyEventsTL'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventOrganizerActivity target = this.target;
    // Unbind nulls the three fields and drops the activity. Calling it a second time throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mMyEventsVP = null;
    target.mMyEventsTL = null;
  }
}
