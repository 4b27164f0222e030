/*
 * Resolves the venue form's two buttons, GPS label and seven text boxes from the inflated layout
 * by id into the fragment's fields, requiring each to exist with the expected type. unbind nulls
 * them all, so the fragment holds no views after its layout is gone.
 */
package com.valsato.corporate.event.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class VenueEventFragment_ViewBinding implements Unbinder {
  private VenueEventFragment target;

  @UiThread
  public VenueEventFragment_ViewBinding(VenueEventFragment target, View source) {
    this.target = target;

    target.mNextBTN = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mNextBTN'", Button.class);
    target.mPreviousBTN = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'mPreviousBTN'", Button.class);
    target.mGpsTv = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'mGpsTv'", TextView.class);
    target.mLatitudeET = Utils.findRequiredViewAsType(source, R.id.et_latitude, "field 'mLatitudeET'", EditText.class);
    target.mLongitudeET = Utils.findRequiredViewAsType(source, R.id.et_longitude, "field 'mLongitudeET'", EditText.class);
    target.mCountryET = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'mCountryET'", EditText.class);
    target.mStateET = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'mStateET'", EditText.class);
    target.mCityET = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'mCityET'", EditText.class);
    target.mPincodeET = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'mPincodeET'", EditText.class);
    target.mAddressET = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mAddressET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at the check above instead of
    // touching the fragment again.
    this.target = null;

    target.mNextBTN = null;
    target.mPreviousBTN = null;
    target.mGpsTv = null;
    target.mLatitudeET = null;
    target.mLongitudeET = null;
    target.mCountryET = null;
    target.mStateET = null;
    target.mCityET = null;
    target.mPincodeET = null;
    target.mAddressET = null;
  }
}
