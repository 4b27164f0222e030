/*
 * Binds LiveAnnouncementActivity's toolbar and announcement list to views found by id, and nulls
 * both fields on unbind. When only the activity is given, it searches the window's decor view.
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

public class LiveAnnouncementActivity_ViewBinding implements Unbinder {
  private LiveAnnouncementActivity target;

  @UiThread
  public LiveAnnouncementActivity_ViewBinding(LiveAnnouncementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveAnnouncementActivity_ViewBinding(LiveAnnouncementActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // A missing id or a wrong view type fails with an exception whose message names the field.
    target.mAnnouncementRV = Utils.findRequiredViewAsType(source, R.id.rv_announcement, "field 'mAnnouncementRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAnnouncementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target already null and throws.
    this.target = null;

    target.mToolbar = null;
    target.mAnnouncementRV = null;
  }
}
