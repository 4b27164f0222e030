/*
 * Wires the corporate sign-up screen's widgets to fields of SignUpCorporateActivity and clears
 * them again. The constructor looks up each view by resource id inside a root view and assigns it
 * to the matching activity field, and unbind sets every one of those fields back to null. The
 * activity must be bound before its fields are read, and unbind may run only once per binding,
 * because the cleared target is what lets a second call be detected.
 */
package com.valsato.corporate.signupcorporate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

/**
 * Keeps the activity it filled so that unbind knows which fields to clear; implementing Unbinder
 * lets the holder release all the views through one call.
 */
public class SignUpCorporateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards, which marks the bindings as
   * already cleared.
   */
  private SignUpCorporateActivity target;

  /**
   * Searches the whole window by using the decor view as the root, so it must run after the
   * activity's content view is set, otherwise the required lookups throw.
   */
  @UiThread
  public SignUpCorporateActivity_ViewBinding(SignUpCorporateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same lookups can run against any view that contains these ids.
   */
  @UiThread
  public SignUpCorporateActivity_ViewBinding(SignUpCorporateActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or the view is not
    // of the given class, and the quoted field name only feeds that error message. A layout change
    // that drops or retypes one of these widgets therefore fails here, at bind time, rather than
    // later.
    target.mSignUpSV = Utils.findRequiredViewAsType(source, R.id.sv_signup_corporate, "field 'mSignUpSV'", ScrollView.class);
    target.mEmailET = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmailET'", EditText.class);
    target.mPasswordET = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordET'", EditText.class);
    target.mConfirmPasswordET = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mConfirmPasswordET'", EditText.class);
    target.mOrgCompanyNameET = Utils.findRequiredViewAsType(source, R.id.et_companyname, "field 'mOrgCompanyNameET'", EditText.class);
    target.mContactPersonNameET = Utils.findRequiredViewAsType(source, R.id.et_contact_person_name, "field 'mContactPersonNameET'", EditText.class);
    target.mContactPersonEmailET = Utils.findRequiredViewAsType(source, R.id.et_contact_person_email, "field 'mContactPersonEmailET'", EditText.class);
    target.mContactPersonPhoneET = Utils.findRequiredViewAsType(source, R.id.et_contact_person_phone, "field 'mContactPersonPhoneET'", EditText.class);
    target.mWebsiteET = Utils.findRequiredViewAsType(source, R.id.et_website, "field 'mWebsiteET'", EditText.class);
    target.mIndustrySP = Utils.findRequiredViewAsType(source, R.id.spn_industry, "field 'mIndustrySP'", Spinner.class);
    target.mAddressTV = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddressTV'", TextView.class);
    target.mCountryET = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'mCountryET'", EditText.class);
    target.mStateET = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'mStateET'", EditText.class);
    target.mCityET = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'mCityET'", EditText.class);
    target.mSignUpBtn = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'mSignUpBtn'", Button.class);
    target.mPolicyTV = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'mPolicyTV'", TextView.class);
    target.mProfileIV = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mProfileIV'", ImageView.class);
    target.mBackIV = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIV'", ImageView.class);
    target.mEmailTIL = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'mEmailTIL'", TextInputLayout.class);
    target.mPasswordTIL = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'mPasswordTIL'", TextInputLayout.class);
    target.mConfirmPasswordTIL = Utils.findRequiredViewAsType(source, R.id.til_confirm_password, "field 'mConfirmPasswordTIL'", TextInputLayout.class);
    target.mCompanyNameTIL = Utils.findRequiredViewAsType(source, R.id.til_company_name, "field 'mCompanyNameTIL'", TextInputLayout.class);
    // The field name says mobile, but it is bound to the contact person's phone layout id.
    target.mMobileTIL = Utils.findRequiredViewAsType(source, R.id.til_contact_person_phone, "field 'mMobileTIL'", TextInputLayout.class);
    target.mCountryTIL = Utils.findRequiredViewAsType(source, R.id.til_country, "field 'mCountryTIL'", TextInputLayout.class);
    target.mStateTIL = Utils.findRequiredViewAsType(source, R.id.til_state, "field 'mStateTIL'", TextInputLayout.class);
    target.mCityTIL = Utils.findRequiredViewAsType(source, R.id.til_city, "field 'mCityTIL'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies and clears the target first, so a second unbind call finds null and throws instead of
    // clearing the same activity again.
    SignUpCorporateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the views be released even while the activity object itself is
    // still reachable.
    target.mSignUpSV = null;
    target.mEmailET = null;
    target.mPasswordET = null;
    target.mConfirmPasswordET = null;
    target.mOrgCompanyNameET = null;
    target.mContactPersonNameET = null;
    target.mContactPersonEmailET = null;
    target.mContactPersonPhoneET = null;
    target.mWebsiteET = null;
    target.mIndustrySP = null;
    target.mAddressTV = null;
    target.mCountryET = null;
    target.mStateET = null;
    target.mCityET = null;
    target.mSignUpBtn = null;
    target.mPolicyTV = null;
    target.mProfileIV = null;
    target.mBackIV = null;
    target.mEmailTIL = null;
    target.mPasswordTIL = null;
    target.mConfirmPasswordTIL = null;
    target.mCompanyNameTIL = null;
    target.mMobileTIL = null;
    target.mCountryTIL = null;
    target.mStateTIL = null;
    target.mCityTIL = null;
  }
}
