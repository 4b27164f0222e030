/*
 * Finds the name and follow TextViews inside a tag row view and stores them on the given holder,
 * then nulls them on unbind. Unbind works only once: it clears target first, so a second call
 * throws.
 */
package com.valsato.individual.tags.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AllTagsRVAdapter$EventHolder_ViewBinding implements Unbinder {
  private AllTagsRVAdapter.EventHolder target;

  @UiThread
  public AllTagsRVAdapter$EventHolder_ViewBinding(AllTagsRVAdapter.EventHolder target, View source) {
    this.target = target;

    // Throws, with the quoted field name in its message, if source has no view with this id.
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
    target.mFollowTV = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mFollowTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTagsRVAdapter.EventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mFollowTV = null;
  }
}
