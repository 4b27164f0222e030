/*
 * Connects the single tag text view of a TagsRVAdapter.EventHolder row and releases it. The
 * constructor requires tv_tags in source and fails naming the field if it is absent. unbind nulls
 * the field and throws if it runs a second time.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.delegates.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class TagsRVAdapter$EventHolder_ViewBinding implements Unbinder {
  private TagsRVAdapter.EventHolder target;

  @UiThread
  public TagsRVAdapter$EventHolder_ViewBinding(TagsRVAdapter.EventHolder target, View source) {
    this.target = target;

    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagsRVAdapter.EventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
  }
}
