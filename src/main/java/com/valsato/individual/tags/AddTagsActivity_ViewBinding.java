/*
 * Binds AddTagsActivity's six view fields and clears them again on unbind. Each id is looked up
 * under a root view and cast to its field's type. The one-argument constructor uses the window's
 * decor view as that root, so the content view must already be set.
 */
package com.valsato.individual.tags;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AddTagsActivity_ViewBinding implements Unbinder {
  private AddTagsActivity target;

  @UiThread
  public AddTagsActivity_ViewBinding(AddTagsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTagsActivity_ViewBinding(AddTagsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAddTagsATV = Utils.findRequiredViewAsType(source, R.id.atv_tags, "field 'mAddTagsATV'", AutoCompleteTextView.class);
    target.mSaveBTN = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mSaveBTN'", Button.class);
    target.mAddTagTV = Utils.findRequiredViewAsType(source, R.id.tv_add_tag, "field 'mAddTagTV'", TextView.class);
    target.mMyTagsRV = Utils.findRequiredViewAsType(source, R.id.rv_my_tags, "field 'mMyTagsRV'", RecyclerView.class);
    target.mTagSearchLV = Utils.findRequiredViewAsType(source, R.id.lv_tag, "field 'mTagSearchLV'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTagsActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mToolbar = null;
    target.mAddTagsATV = null;
    target.mSaveBTN = null;
    target.mAddTagTV = null;
    target.mMyTagsRV = null;
    target.mTagSearchLV = null;
  }
}
