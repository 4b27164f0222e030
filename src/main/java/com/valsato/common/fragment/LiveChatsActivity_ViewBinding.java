/*
 * Assigns LiveChatsActivity's toolbar field from a view tree and clears it on unbind, which throws
 * if it is called a second time.
 */
package com.valsato.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class LiveChatsActivity_ViewBinding implements Unbinder {
  private LiveChatsActivity target;

  @UiThread
  public LiveChatsActivity_ViewBinding(LiveChatsActivity target) {
    // Without an explicit root, the whole window's decor view is searched, so the toolbar may sit
    // anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveChatsActivity_ViewBinding(LiveChatsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChatsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
