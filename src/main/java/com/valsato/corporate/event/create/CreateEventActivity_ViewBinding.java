/*
 * Binds CreateEventActivity's mToolbar to the R.id.toolbar view, found in the activity's window or
 * in a given source view, and sets it back to null on unbind.
 */
package com.valsato.corporate.event.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class CreateEventActivity_ViewBinding implements Unbinder {
  private CreateEventActivity target;

  @UiThread
  public CreateEventActivity_ViewBinding(CreateEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateEventActivity_ViewBinding(CreateEventActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a Toolbar, and names the
    // field in its message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateEventActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
