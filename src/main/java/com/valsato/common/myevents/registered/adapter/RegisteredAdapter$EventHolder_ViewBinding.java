/*
 * Binds the views of one registered-event row into the holder's fields, then releases them on
 * unbind. The constructor looks up each view by id in the inflated row and assigns it to the
 * matching field. Only after that can the holder's code use those fields. unbind drops the target
 * reference before clearing the fields, so a second call finds it null and throws.
 */
package com.valsato.common.myevents.registered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class RegisteredAdapter$EventHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null on unbind and used as the marker that
   * bindings were already cleared.
   */
  private RegisteredAdapter.EventHolder target;

  @UiThread
  public RegisteredAdapter$EventHolder_ViewBinding(RegisteredAdapter.EventHolder target, View source) {
    this.target = target;

    // If the id is missing from the row, or the view has another type, the lookup throws. The
    // error names the field from the description string.
    target.mMenuIV = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'mMenuIV'", ImageView.class);
    target.mEventIV = Utils.findRequiredViewAsType(source, R.id.iv_event, "field 'mEventIV'", ImageView.class);
    target.mFeaturedIV = Utils.findRequiredViewAsType(source, R.id.iv_featured, "field 'mFeaturedIV'", ImageView.class);
    target.mOngoingIV = Utils.findRequiredViewAsType(source, R.id.iv_ongoing, "field 'mOngoingIV'", ImageView.class);
    target.mRegisteredIV = Utils.findRequiredViewAsType(source, R.id.iv_registered, "field 'mRegisteredIV'", ImageView.class);
    target.mFreeIV = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'mFreeIV'", ImageView.class);
    target.mEventNameTV = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mEventNameTV'", TextView.class);
    target.mEventIndustryTV = Utils.findRequiredViewAsType(source, R.id.tv_event_industry, "field 'mEventIndustryTV'", TextView.class);
    target.mEventPlaceTV = Utils.findRequiredViewAsType(source, R.id.tv_event_place, "field 'mEventPlaceTV'", TextView.class);
    target.mEventDateTV = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mEventDateTV'", TextView.class);
    target.mCheckInTV = Utils.findRequiredViewAsType(source, R.id.btn_check_in, "field 'mCheckInTV'", TextView.class);
    target.mLocationIV = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mLocationIV'", ImageView.class);
    target.mShareIV = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mShareIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredAdapter.EventHolder target = this.target;
    // Guards against a double unbind. Without it the second call would silently do nothing, and
    // the earlier release could go unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the row's views be released even while the holder object stays
    // reachable.
    target.mMenuIV = null;
    target.mEventIV = null;
    target.mFeaturedIV = null;
    target.mOngoingIV = null;
    target.mRegisteredIV = null;
    target.mFreeIV = null;
    target.mEventNameTV = null;
    target.mEventIndustryTV = null;
    target.mEventPlaceTV = null;
    target.mEventDateTV = null;
    target.mCheckInTV = null;
    target.mLocationIV = null;
    target.mShareIV = null;
  }
}
