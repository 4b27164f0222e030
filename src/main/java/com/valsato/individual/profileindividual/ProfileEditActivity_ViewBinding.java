/*
 * Connects each view field of ProfileEditActivity to its layout view and later clears them. The
 * constructor looks each id up in the source view, which by default is the activity window's decor
 * view, and assigns the typed view to the matching field. unbind nulls the same fields and the
 * stored target, so it must run after binding and only once.
 */
package com.valsato.individual.profileindividual;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class ProfileEditActivity_ViewBinding implements Unbinder {
  private ProfileEditActivity target;

  @UiThread
  public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
    // Uses the whole window decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileEditActivity_ViewBinding(ProfileEditActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the given
    // class; the quoted field name appears in that error.
    target.mBackIV = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIV'", ImageView.class);
    target.mProfileIV = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mProfileIV'", ImageView.class);
    target.mCameraIV = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'mCameraIV'", ImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
    target.mDesignationTV = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'mDesignationTV'", TextView.class);
    target.mDateTV = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTV'", TextView.class);
    target.mNameET = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameET'", EditText.class);
    target.mDesignationET = Utils.findRequiredViewAsType(source, R.id.et_designation, "field 'mDesignationET'", EditText.class);
    target.mCompanyET = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mCompanyET'", EditText.class);
    target.mMobileET = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobileET'", EditText.class);
    target.mEmailET = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmailET'", EditText.class);
    target.mSummaryET = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'mSummaryET'", EditText.class);
    target.mAddInterestTV = Utils.findRequiredViewAsType(source, R.id.tv_add_interest, "field 'mAddInterestTV'", TextView.class);
    target.mAddFlagsTV = Utils.findRequiredViewAsType(source, R.id.tv_add_flag, "field 'mAddFlagsTV'", TextView.class);
    target.mInterestRV = Utils.findRequiredViewAsType(source, R.id.rv_interest, "field 'mInterestRV'", RecyclerView.class);
    target.mFlagsRV = Utils.findRequiredViewAsType(source, R.id.rv_flag, "field 'mFlagsRV'", RecyclerView.class);
    target.mUpdateBtn = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'mUpdateBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileEditActivity target = this.target;
    // A second unbind finds the target already null and throws, so the bindings are released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so any use of these views after unbinding meets null.
    target.mBackIV = null;
    target.mProfileIV = null;
    target.mCameraIV = null;
    target.mNameTV = null;
    target.mDesignationTV = null;
    target.mDateTV = null;
    target.mNameET = null;
    target.mDesignationET = null;
    target.mCompanyET = null;
    target.mMobileET = null;
    target.mEmailET = null;
    target.mSummaryET = null;
    target.mAddInterestTV = null;
    target.mAddFlagsTV = null;
    target.mInterestRV = null;
    target.mFlagsRV = null;
    target.mUpdateBtn = null;
  }
}
