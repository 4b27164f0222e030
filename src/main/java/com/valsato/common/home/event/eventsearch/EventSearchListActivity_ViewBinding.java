/*
 * Connects the activity's toolbar and RecyclerView fields to the views in its layout, and clears
 * them again. The one-argument constructor searches the window's decor view. The two-argument one
 * looks up each id in the given view and writes straight into the target's package-visible fields.
 * unbind nulls those fields and the target, so calling it twice throws IllegalStateException.
 */
package com.valsato.common.home.event.eventsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class EventSearchListActivity_ViewBinding implements Unbinder {
  private EventSearchListActivity target;

  @UiThread
  public EventSearchListActivity_ViewBinding(EventSearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventSearchListActivity_ViewBinding(EventSearchListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearchListRV = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'mSearchListRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventSearchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSearchListRV = null;
  }
}
