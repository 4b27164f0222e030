/*
 * Finds the tv_tags view in source and stores it in the holder's mNameTV. unbind() clears that
 * field and the holder reference, and a second unbind() throws IllegalStateException.
 */
package com.valsato.common.home.event.schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class ScheduleSpeakersRVAdapter$EventHolder_ViewBinding implements Unbinder {
  private ScheduleSpeakersRVAdapter.EventHolder target;

  @UiThread
  public ScheduleSpeakersRVAdapter$EventHolder_ViewBinding(ScheduleSpeakersRVAdapter.EventHolder target,
      View source) {
    this.target = target;

    // Throws if tv_tags is missing or is not a TextView.
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleSpeakersRVAdapter.EventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
  }
}
