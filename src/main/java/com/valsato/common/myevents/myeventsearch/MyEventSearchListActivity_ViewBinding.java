/*
 * Connects the result screen's toolbar and RecyclerView fields to their layout widgets, and clears
 * them again later. Lookups start from the activity's decor view and fail if either id is missing
 * or has another widget type. unbind nulls both fields and throws if it is called a second time.
 */
package com.valsato.common.myevents.myeventsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class MyEventSearchListActivity_ViewBinding implements Unbinder {
  private MyEventSearchListActivity target;

  @UiThread
  public MyEventSearchListActivity_ViewBinding(MyEventSearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEventSearchListActivity_ViewBinding(MyEventSearchListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearchListRV = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'mSearchListRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEventSearchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mToolbar = null;
    target.mSearchListRV = null;
  }
}
