/*
 * Binds UserSearchListActivity's toolbar and list fields to their layout views, and clears them on
 * unbind. A lookup fails if its id is missing or has another type. A second unbind throws
 * IllegalStateException because target is already cleared.
 */
package com.valsato.individual.eventlive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class UserSearchListActivity_ViewBinding implements Unbinder {
  private UserSearchListActivity target;

  @UiThread
  public UserSearchListActivity_ViewBinding(UserSearchListActivity target) {
    // Searches for the views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSearchListActivity_ViewBinding(UserSearchListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearchListRv = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'mSearchListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSearchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSearchListRv = null;
  }
}
