/*
 * Looks up each @BindView field of ScheduleDaywiseActivity by its id and assigns it, then clears
 * them all again on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's layout must already be set. The two-argument constructor searches whatever root view
 * it is given.
 */
package com.valsato.common.home.event.schedule.scheduledetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class ScheduleDaywiseActivity_ViewBinding implements Unbinder
{
  private ScheduleDaywiseActivity target;

  @UiThread
  public ScheduleDaywiseActivity_ViewBinding(ScheduleDaywiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleDaywiseActivity_ViewBinding(ScheduleDaywiseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // and its message names the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSetAlertBTN = Utils.findRequiredViewAsType(source, R.id.btn_set_alert, "field 'mSetAlertBTN'", Button.class);
    target.mDayTV = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mDayTV'", TextView.class);
    target.mTopicTV = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'mTopicTV'", TextView.class);
    target.mHallTV = Utils.findRequiredViewAsType(source, R.id.tv_hall, "field 'mHallTV'", TextView.class);
    target.mDescTV = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDescTV'", TextView.class);
    target.mScheduleDateTV = Utils.findRequiredViewAsType(source, R.id.tv_dates, "field 'mScheduleDateTV'", TextView.class);
    target.mSpeakersRV = Utils.findRequiredViewAsType(source, R.id.rv_speakers, "field 'mSpeakersRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleDaywiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSetAlertBTN = null;
    target.mDayTV = null;
    target.mTopicTV = null;
    target.mHallTV = null;
    target.mDescTV = null;
    target.mScheduleDateTV = null;
    target.mSpeakersRV = null;
  }
}
