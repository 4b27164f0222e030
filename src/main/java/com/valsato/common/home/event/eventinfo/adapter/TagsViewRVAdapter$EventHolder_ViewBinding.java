/*
 * Fills a tag holder's name TextView from the row's tv_tags view when the binding is built, and
 * nulls it on unbind, which may run only once.
 */
package com.valsato.common.home.event.eventinfo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class TagsViewRVAdapter$EventHolder_ViewBinding implements Unbinder {
  private TagsViewRVAdapter.EventHolder target;

  @UiThread
  public TagsViewRVAdapter$EventHolder_ViewBinding(TagsViewRVAdapter.EventHolder target,
      View source) {
    this.target = target;

    // Throws, naming mNameTV, if the row lacks tv_tags or that view is not a TextView.
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagsViewRVAdapter.EventHolder target = this.target;
    // A second unbind sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
  }
}
