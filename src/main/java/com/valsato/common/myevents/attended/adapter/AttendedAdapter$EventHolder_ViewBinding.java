/*
 * Attaches the five views of an attended-event row to an AttendedAdapter.EventHolder and later
 * detaches them. The constructor looks up each view by id inside the row and casts it to its
 * widget type. unbind drops the holder reference and nulls the five fields.
 */
package com.valsato.common.myevents.attended.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AttendedAdapter$EventHolder_ViewBinding implements Unbinder {
  private AttendedAdapter.EventHolder target;

  @UiThread
  public AttendedAdapter$EventHolder_ViewBinding(AttendedAdapter.EventHolder target, View source) {
    this.target = target;

    // ButterKnife throws if the id is not found under source; the quoted field name only goes into
    // that error message.
    target.mEventNameTV = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mEventNameTV'", TextView.class);
    target.mEventPlaceTV = Utils.findRequiredViewAsType(source, R.id.tv_event_place, "field 'mEventPlaceTV'", TextView.class);
    target.mEventDateTV = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mEventDateTV'", TextView.class);
    target.mEventIV = Utils.findRequiredViewAsType(source, R.id.iv_event, "field 'mEventIV'", ImageView.class);
    target.mViewDetailsBTN = Utils.findRequiredViewAsType(source, R.id.btn_view_details, "field 'mViewDetailsBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendedAdapter.EventHolder target = this.target;
    // A second unbind reaches this check because target was nulled on the first call, so it throws
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEventNameTV = null;
    target.mEventPlaceTV = null;
    target.mEventDateTV = null;
    target.mEventIV = null;
    target.mViewDetailsBTN = null;
  }
}
