/*
 * Butter Knife binding for the contact-detail edit activity, filling its @BindView fields. The
 * constructor looks up each view by id under a root view and casts it to the field's type. By
 * default that root is the window's decor view. unbind clears the target and every field it set,
 * and it may be called only once.
 */
package com.valsato.corporate.profilecorporate.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class CorporateProfileContactDetailEditActivity_ViewBinding implements Unbinder {
  private CorporateProfileContactDetailEditActivity target;

  @UiThread
  public CorporateProfileContactDetailEditActivity_ViewBinding(
      CorporateProfileContactDetailEditActivity target) {
    // The decor view is the window's root, so every view in the activity's content can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorporateProfileContactDetailEditActivity_ViewBinding(
      CorporateProfileContactDetailEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field description names the field in the message.
    target.mPersonNameET = Utils.findRequiredViewAsType(source, R.id.et_rsvp_name, "field 'mPersonNameET'", TextView.class);
    target.mPersonMobileET = Utils.findRequiredViewAsType(source, R.id.et_rsvp_mobile, "field 'mPersonMobileET'", TextView.class);
    target.mPersonEmailET = Utils.findRequiredViewAsType(source, R.id.et_rsvp_email, "field 'mPersonEmailET'", TextView.class);
    target.mCountryET = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'mCountryET'", TextView.class);
    target.mStateET = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'mStateET'", TextView.class);
    target.mCityET = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'mCityET'", TextView.class);
    target.mAddress1ET = Utils.findRequiredViewAsType(source, R.id.et_address1, "field 'mAddress1ET'", TextView.class);
    target.mCountry1ET = Utils.findRequiredViewAsType(source, R.id.et_country1, "field 'mCountry1ET'", TextView.class);
    target.mState1ET = Utils.findRequiredViewAsType(source, R.id.et_state1, "field 'mState1ET'", TextView.class);
    target.mCity1ET = Utils.findRequiredViewAsType(source, R.id.et_city1, "field 'mCity1ET'", TextView.class);
    target.mUpdateBTN = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'mUpdateBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorporateProfileContactDetailEditActivity target = this.target;
    // Clearing target makes unbind one-shot, so a second call throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so touching them later raises a
    // NullPointerException.
    target.mPersonNameET = null;
    target.mPersonMobileET = null;
    target.mPersonEmailET = null;
    target.mCountryET = null;
    target.mStateET = null;
    target.mCityET = null;
    target.mAddress1ET = null;
    target.mCountry1ET = null;
    target.mState1ET = null;
    target.mCity1ET = null;
    target.mUpdateBTN = null;
  }
}
