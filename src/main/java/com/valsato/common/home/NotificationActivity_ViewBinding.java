/*
 * Points NotificationActivity's toolbar and RecyclerView fields at views looked up by id, and
 * clears them again in unbind. The one-argument constructor searches the window's decor view.
 * unbind may run only once: a second call throws IllegalStateException.
 */
package com.valsato.common.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another class; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mNotificationRV = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'mNotificationRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the null check and
    // throws.
    this.target = null;

    target.toolbar = null;
    target.mNotificationRV = null;
  }
}
