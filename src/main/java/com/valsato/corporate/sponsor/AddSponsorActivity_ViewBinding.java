/*
 * Connects the views of AddSponsorActivity's sponsor form to the activity's fields, and later
 * clears them again. The constructor looks up each view id under the source view and assigns the
 * result to the matching field. It must run before the activity touches any of those fields.
 * unbind nulls the same fields and can succeed only once per binding.
 */
package com.valsato.corporate.sponsor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

/**
 * Holds the activity between binding and unbinding. A null target is how unbind recognises a
 * second call.
 */
public class AddSponsorActivity_ViewBinding implements Unbinder {
  private AddSponsorActivity target;

  @UiThread
  public AddSponsorActivity_ViewBinding(AddSponsorActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSponsorActivity_ViewBinding(AddSponsorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted field description goes into that error message. The lookups run in
    // this order, so the first missing view stops the rest.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCancelBTN = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBTN'", Button.class);
    target.mSaveBTN = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mSaveBTN'", Button.class);
    target.mCameraRL = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'mCameraRL'", RelativeLayout.class);
    target.mProfileIV = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mProfileIV'", ImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
    target.mWebsiteUrlET = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mWebsiteUrlET'", EditText.class);
    target.mIndustrySPN = Utils.findRequiredViewAsType(source, R.id.spn_industry, "field 'mIndustrySPN'", Spinner.class);
    target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'mLocationTV'", TextView.class);
    target.mCountryET = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'mCountryET'", EditText.class);
    target.mStateET = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'mStateET'", EditText.class);
    target.mCityET = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'mCityET'", EditText.class);
    target.mContactNameET = Utils.findRequiredViewAsType(source, R.id.et_contact_person_name, "field 'mContactNameET'", EditText.class);
    target.mContactEmailET = Utils.findRequiredViewAsType(source, R.id.et_contact_person_email, "field 'mContactEmailET'", EditText.class);
    target.mConatctPhoneET = Utils.findRequiredViewAsType(source, R.id.et_contact_person_phone, "field 'mConatctPhoneET'", EditText.class);
    target.mSponsorLevelSPN = Utils.findRequiredViewAsType(source, R.id.spn_sponsor_level, "field 'mSponsorLevelSPN'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still reaches
    // the activity.
    AddSponsorActivity target = this.target;
    // A second unbind on the same binding fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // would throw NullPointerException.
    target.mToolbar = null;
    target.mCancelBTN = null;
    target.mSaveBTN = null;
    target.mCameraRL = null;
    target.mProfileIV = null;
    target.mNameTV = null;
    target.mWebsiteUrlET = null;
    target.mIndustrySPN = null;
    target.mLocationTV = null;
    target.mCountryET = null;
    target.mStateET = null;
    target.mCityET = null;
    target.mContactNameET = null;
    target.mContactEmailET = null;
    target.mConatctPhoneET = null;
    target.mSponsorLevelSPN = null;
  }
}
