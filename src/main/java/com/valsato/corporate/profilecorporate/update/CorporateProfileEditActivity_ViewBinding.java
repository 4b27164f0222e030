/*
 * Connects each annotated view field of CorporateProfileEditActivity to the view with its id, and
 * clears them again. The one-argument constructor uses the activity window's decor view as the
 * root, and the two-argument one looks views up in any given root. unbind nulls every field and
 * may run only once.
 */
package com.valsato.corporate.profilecorporate.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

/**
 * Holds the activity until unbind, which nulls both the fields and this reference.
 */
public class CorporateProfileEditActivity_ViewBinding implements Unbinder {
  private CorporateProfileEditActivity target;

  @UiThread
  public CorporateProfileEditActivity_ViewBinding(CorporateProfileEditActivity target) {
    // Takes the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorporateProfileEditActivity_ViewBinding(CorporateProfileEditActivity target,
      View source) {
    this.target = target;

    // Each lookup needs a view with that id and a matching type. The quoted field name is used in
    // the error raised when one is missing.
    target.mBackIV = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIV'", ImageView.class);
    target.mUpdateBTN = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'mUpdateBTN'", Button.class);
    target.mProfileIV = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mProfileIV'", ImageView.class);
    target.mCameraIV = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'mCameraIV'", ImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
    target.mDesignationTV = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'mDesignationTV'", TextView.class);
    target.mDateTV = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTV'", TextView.class);
    target.mCompanyNameET = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mCompanyNameET'", EditText.class);
    target.mIndustryET = Utils.findRequiredViewAsType(source, R.id.et_industry, "field 'mIndustryET'", EditText.class);
    target.mWebsiteET = Utils.findRequiredViewAsType(source, R.id.et_website, "field 'mWebsiteET'", EditText.class);
    target.mMobileET = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobileET'", EditText.class);
    target.mEmailET = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmailET'", EditText.class);
    target.mSummaryTV = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mSummaryTV'", TextView.class);
    target.mRsvpNameET = Utils.findRequiredViewAsType(source, R.id.et_rsvp_name, "field 'mRsvpNameET'", EditText.class);
    target.mRsvpMobileET = Utils.findRequiredViewAsType(source, R.id.et_rsvp_mobile, "field 'mRsvpMobileET'", EditText.class);
    target.mRsvpEmailET = Utils.findRequiredViewAsType(source, R.id.et_rsvp_email, "field 'mRsvpEmailET'", EditText.class);
    target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocationTV'", TextView.class);
    target.mIndustrySP = Utils.findRequiredViewAsType(source, R.id.spn_industry, "field 'mIndustrySP'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorporateProfileEditActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was already cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance no longer holds the activity even while the
    // fields are being nulled.
    this.target = null;

    target.mBackIV = null;
    target.mUpdateBTN = null;
    target.mProfileIV = null;
    target.mCameraIV = null;
    target.mNameTV = null;
    target.mDesignationTV = null;
    target.mDateTV = null;
    target.mCompanyNameET = null;
    target.mIndustryET = null;
    target.mWebsiteET = null;
    target.mMobileET = null;
    target.mEmailET = null;
    target.mSummaryTV = null;
    target.mRsvpNameET = null;
    target.mRsvpMobileET = null;
    target.mRsvpEmailET = null;
    target.mLocationTV = null;
    target.mIndustrySP = null;
  }
}
