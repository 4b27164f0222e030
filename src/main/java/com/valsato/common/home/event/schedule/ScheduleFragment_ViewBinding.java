/*
 * Binds the schedule fragment's view fields to views looked up by id in the given source view, and
 * clears them again on unbind. The constructor fills nine fields and fails if a required view is
 * missing or has the wrong type. unbind nulls the same fields and can run only once.
 */
package com.valsato.common.home.event.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class ScheduleFragment_ViewBinding implements Unbinder {
  private ScheduleFragment target;

  @UiThread
  public ScheduleFragment_ViewBinding(ScheduleFragment target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.mScheduleDatesRV = Utils.findRequiredViewAsType(source, R.id.rv_schedule_dates, "field 'mScheduleDatesRV'", RecyclerView.class);
    target.mScheduleDataRV = Utils.findRequiredViewAsType(source, R.id.rv_schedule_data, "field 'mScheduleDataRV'", RecyclerView.class);
    target.mScheduleLL = Utils.findRequiredViewAsType(source, R.id.ll_schedule, "field 'mScheduleLL'", LinearLayout.class);
    // btn_filter is bound to mFollowBTN and btn_search to mCheckInBTN, matching the fragment's own
    // annotations.
    target.mFollowBTN = Utils.findRequiredViewAsType(source, R.id.btn_filter, "field 'mFollowBTN'", Button.class);
    target.mCheckInBTN = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mCheckInBTN'", Button.class);
    target.mAddScheduleBTN = Utils.findRequiredViewAsType(source, R.id.btn_add_schedule, "field 'mAddScheduleBTN'", Button.class);
    target.mBottomLL = Utils.findRequiredViewAsType(source, R.id.layout_event_info, "field 'mBottomLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running the
    // nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.ivRight = null;
    target.mScheduleDatesRV = null;
    target.mScheduleDataRV = null;
    target.mScheduleLL = null;
    target.mFollowBTN = null;
    target.mCheckInBTN = null;
    target.mAddScheduleBTN = null;
    target.mBottomLL = null;
  }
}
