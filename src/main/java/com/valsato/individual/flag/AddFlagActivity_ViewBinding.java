/*
 * Butter Knife binding for AddFlagActivity. It assigns the toolbar, save button and both
 * RecyclerViews from the given root view, and unbind clears them once.
 */
package com.valsato.individual.flag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AddFlagActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null only between binding and unbind.
   */
  private AddFlagActivity target;

  @UiThread
  public AddFlagActivity_ViewBinding(AddFlagActivity target) {
    // The default root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFlagActivity_ViewBinding(AddFlagActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or its view has another type; the quoted text names the field in
    // that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSaveBTN = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mSaveBTN'", Button.class);
    target.mMyTagsRV = Utils.findRequiredViewAsType(source, R.id.rv_my_tags, "field 'mMyTagsRV'", RecyclerView.class);
    target.mAllTagsRV = Utils.findRequiredViewAsType(source, R.id.rv_all_tags, "field 'mAllTagsRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFlagActivity target = this.target;
    // Calling unbind twice throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSaveBTN = null;
    target.mMyTagsRV = null;
    target.mAllTagsRV = null;
  }
}
