/*
 * Connects the activity's five view fields to views looked up by id, and clears them again. The
 * one-argument constructor searches the window's decor view, so the ids must be in the activity's
 * content layout. Each lookup fails if a view is missing or is of another type.
 */
package com.valsato.individual.interest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AddInterestActivity_ViewBinding implements Unbinder {
  private AddInterestActivity target;

  @UiThread
  public AddInterestActivity_ViewBinding(AddInterestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInterestActivity_ViewBinding(AddInterestActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearchET = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchET'", EditText.class);
    target.mSaveBTN = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mSaveBTN'", Button.class);
    target.mMyTagsRV = Utils.findRequiredViewAsType(source, R.id.rv_my_tags, "field 'mMyTagsRV'", RecyclerView.class);
    target.mAllTagsRV = Utils.findRequiredViewAsType(source, R.id.rv_all_tags, "field 'mAllTagsRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInterestActivity target = this.target;
    // A second call to unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSearchET = null;
    target.mSaveBTN = null;
    target.mMyTagsRV = null;
    target.mAllTagsRV = null;
  }
}
