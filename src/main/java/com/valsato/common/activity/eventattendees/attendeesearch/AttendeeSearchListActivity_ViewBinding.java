/*
 * Fills the activity's mToolbar and mSearchListRV fields by looking up R.id.toolbar and
 * R.id.rv_search_list inside a given view, which defaults to the window's decor view, and clears
 * them again in unbind. Both lookups are required and typed, so a missing or wrongly typed view
 * fails at bind time with the quoted field name. unbind works only once: target is nulled first,
 * so a second call throws IllegalStateException.
 */
package com.valsato.common.activity.eventattendees.attendeesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AttendeeSearchListActivity_ViewBinding implements Unbinder {
  private AttendeeSearchListActivity target;

  @UiThread
  public AttendeeSearchListActivity_ViewBinding(AttendeeSearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendeeSearchListActivity_ViewBinding(AttendeeSearchListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearchListRV = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'mSearchListRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendeeSearchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSearchListRV = null;
  }
}
