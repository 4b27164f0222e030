/*
 * Wires the views of one day tab into a ScheduleDayRVAdapter.ItemRowHolder and clears them again.
 * The constructor finds five views in source by id and stores them in the holder's fields;
 * unbind() nulls those fields and the holder reference.
 */
package com.valsato.common.home.event.schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class ScheduleDayRVAdapter$ItemRowHolder_ViewBinding implements Unbinder {
  private ScheduleDayRVAdapter.ItemRowHolder target;

  @UiThread
  public ScheduleDayRVAdapter$ItemRowHolder_ViewBinding(ScheduleDayRVAdapter.ItemRowHolder target,
      View source) {
    this.target = target;

    target.scheduleLL = Utils.findRequiredViewAsType(source, R.id.ll_schedule, "field 'scheduleLL'", LinearLayout.class);
    target.mDayCountTV = Utils.findRequiredViewAsType(source, R.id.tv_schedule_day_count, "field 'mDayCountTV'", TextView.class);
    target.mDateTV = Utils.findRequiredViewAsType(source, R.id.tv_schedule_date, "field 'mDateTV'", TextView.class);
    target.mDayTV = Utils.findRequiredViewAsType(source, R.id.tv_schedule_day, "field 'mDayTV'", TextView.class);
    // Uses findRequiredView with no type check because the holder field is a plain View; a missing
    // id still throws.
    target.mSelectIndicatorView = Utils.findRequiredView(source, R.id.view_selected_indicator, "field 'mSelectIndicatorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleDayRVAdapter.ItemRowHolder target = this.target;
    // A second unbind() reaches this check, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleLL = null;
    target.mDayCountTV = null;
    target.mDateTV = null;
    target.mDayTV = null;
    target.mSelectIndicatorView = null;
  }
}
