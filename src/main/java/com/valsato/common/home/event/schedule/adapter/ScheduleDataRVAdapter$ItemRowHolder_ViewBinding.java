/*
 * Wires the views of one schedule row into a ScheduleDataRVAdapter.ItemRowHolder and clears them
 * again. The constructor looks up seven views by id in source and stores each in the matching
 * holder field; unbind() sets those fields back to null and drops the holder reference.
 */
package com.valsato.common.home.event.schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class ScheduleDataRVAdapter$ItemRowHolder_ViewBinding implements Unbinder {
  private ScheduleDataRVAdapter.ItemRowHolder target;

  @UiThread
  public ScheduleDataRVAdapter$ItemRowHolder_ViewBinding(ScheduleDataRVAdapter.ItemRowHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name is used in that error.
    target.mTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTV'", TextView.class);
    target.mDescTV = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDescTV'", TextView.class);
    target.mSpeakerTV = Utils.findRequiredViewAsType(source, R.id.tv_speaker, "field 'mSpeakerTV'", TextView.class);
    target.mHallTV = Utils.findRequiredViewAsType(source, R.id.tv_hall, "field 'mHallTV'", TextView.class);
    target.mBellIV = Utils.findRequiredViewAsType(source, R.id.iv_bell, "field 'mBellIV'", ImageView.class);
    target.mEditIV = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mEditIV'", ImageView.class);
    target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDeleteIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleDataRVAdapter.ItemRowHolder target = this.target;
    // Because target is cleared before the fields, a second unbind() fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTV = null;
    target.mDescTV = null;
    target.mSpeakerTV = null;
    target.mHallTV = null;
    target.mBellIV = null;
    target.mEditIV = null;
    target.mDeleteIV = null;
  }
}
