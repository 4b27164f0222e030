/*
 * Binds CreateEventFragment's pager and tab fields to the views with ids view_pager and
 * sliding_tabs under the given root, failing at once if either view is absent or of another type,
 * and nulls those fields again on unbind.
 */
package com.valsato.corporate.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class CreateEventFragment_ViewBinding implements Unbinder {
  private CreateEventFragment target;

  @UiThread
  public CreateEventFragment_ViewBinding(CreateEventFragment target, View source) {
    this.target = target;

    target.mMyEventsVP = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mMyEventsVP'", ViewPager.class);
    target.mMyEventsTL = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mMyEventsTL'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateEventFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyEventsVP = null;
    target.mMyEventsTL = null;
  }
}
