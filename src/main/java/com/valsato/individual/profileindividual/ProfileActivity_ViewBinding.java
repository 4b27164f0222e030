/*
 * Binds ProfileActivity's fields to the image, text, card and list views of its layout, and clears
 * them on unbind. Binding runs once, in the constructor. The lookups search the given root, or the
 * window's decor view when only the activity is passed, so the layout must be inflated first.
 * unbind nulls the stored activity before the fields, so each instance supports exactly one
 * unbind. A second call throws instead of clearing fields a second time.
 */
package com.valsato.individual.profileindividual;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.valsato.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value here means the bindings have already been
   * released.
   */
  private ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's root view, so this constructor is only valid after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view there is not of the
    // requested class. The quoted field name appears in the error, so a layout change that drops
    // or retypes a widget fails at bind time, not at first use.
    target.mProfileIV = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mProfileIV'", ImageView.class);
    target.mBackIV = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIV'", ImageView.class);
    target.mEditIV = Utils.findRequiredViewAsType(source, R.id.iv_profile_edit, "field 'mEditIV'", ImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
    target.mDesignationTV = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'mDesignationTV'", TextView.class);
    target.mCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyTV'", TextView.class);
    target.mDateTV = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTV'", TextView.class);
    target.mMobileTV = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mMobileTV'", TextView.class);
    target.mMobileVerifyTV = Utils.findRequiredViewAsType(source, R.id.tv_mobile_verify, "field 'mMobileVerifyTV'", TextView.class);
    target.mEmailTV = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mEmailTV'", TextView.class);
    target.mEmailVerifyTV = Utils.findRequiredViewAsType(source, R.id.tv_email_verify, "field 'mEmailVerifyTV'", TextView.class);
    // The profile summary widget must be a ReadMoreTextView in the layout. A plain TextView under
    // this id makes the lookup fail.
    target.mDetailTV = Utils.findRequiredViewAsType(source, R.id.tv_profile_summary, "field 'mDetailTV'", ReadMoreTextView.class);
    target.mSyncIV = Utils.findRequiredViewAsType(source, R.id.iv_profile_sync_edit, "field 'mSyncIV'", ImageView.class);
    target.mProfileSummaryEditIV = Utils.findRequiredViewAsType(source, R.id.iv_profile_summary_edit, "field 'mProfileSummaryEditIV'", ImageView.class);
    target.mProfileCredentialEditIV = Utils.findRequiredViewAsType(source, R.id.iv_profile_credential_edit, "field 'mProfileCredentialEditIV'", ImageView.class);
    target.mMyInterestEditIV = Utils.findRequiredViewAsType(source, R.id.iv_my_interest_edit, "field 'mMyInterestEditIV'", ImageView.class);
    target.mMyProfileFlagEditIV = Utils.findRequiredViewAsType(source, R.id.iv_my_profile_flag_edit, "field 'mMyProfileFlagEditIV'", ImageView.class);
    target.mJobDescriptionTV = Utils.findRequiredViewAsType(source, R.id.tv_job_description, "field 'mJobDescriptionTV'", TextView.class);
    target.mChangePasswordTV = Utils.findRequiredViewAsType(source, R.id.tv_change_password, "field 'mChangePasswordTV'", TextView.class);
    target.mViewBusinessCardIV = Utils.findRequiredViewAsType(source, R.id.iv_view_business_card, "field 'mViewBusinessCardIV'", ImageView.class);
    target.mEditBCTV = Utils.findRequiredViewAsType(source, R.id.tv_edit_business_card, "field 'mEditBCTV'", TextView.class);
    // These four CardViews hold whole sections of the screen, so the activity can show or hide a
    // section as one unit.
    target.mJobDescriptionCV = Utils.findRequiredViewAsType(source, R.id.cv_job_description, "field 'mJobDescriptionCV'", CardView.class);
    target.mInterestCV = Utils.findRequiredViewAsType(source, R.id.cv_interest, "field 'mInterestCV'", CardView.class);
    target.mFlagsCV = Utils.findRequiredViewAsType(source, R.id.cv_flags, "field 'mFlagsCV'", CardView.class);
    target.mJobProfileCV = Utils.findRequiredViewAsType(source, R.id.cv_job_profile, "field 'mJobProfileCV'", CardView.class);
    // Three RecyclerViews are bound here and below. Each needs its own adapter and layout manager
    // set by the activity before it shows anything.
    target.mJobProfileRV = Utils.findRequiredViewAsType(source, R.id.rv_job_profile, "field 'mJobProfileRV'", RecyclerView.class);
    target.mLinkedInSyncTV = Utils.findRequiredViewAsType(source, R.id.tv_sync, "field 'mLinkedInSyncTV'", TextView.class);
    target.mInterestRV = Utils.findRequiredViewAsType(source, R.id.rv_interest, "field 'mInterestRV'", RecyclerView.class);
    target.mFlagsRV = Utils.findRequiredViewAsType(source, R.id.rv_flag, "field 'mFlagsRV'", RecyclerView.class);
    target.mJobProfileAddIV = Utils.findRequiredViewAsType(source, R.id.iv_job_profile_add, "field 'mJobProfileAddIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields on an activity that may
    // have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the check above catches every later call.
    this.target = null;

    // After these assignments the activity holds no view references from this binding, and any
    // field access returns null.
    target.mProfileIV = null;
    target.mBackIV = null;
    target.mEditIV = null;
    target.mNameTV = null;
    target.mDesignationTV = null;
    target.mCompanyTV = null;
    target.mDateTV = null;
    target.mMobileTV = null;
    target.mMobileVerifyTV = null;
    target.mEmailTV = null;
    target.mEmailVerifyTV = null;
    target.mDetailTV = null;
    target.mSyncIV = null;
    target.mProfileSummaryEditIV = null;
    target.mProfileCredentialEditIV = null;
    target.mMyInterestEditIV = null;
    target.mMyProfileFlagEditIV = null;
    target.mJobDescriptionTV = null;
    target.mChangePasswordTV = null;
    target.mViewBusinessCardIV = null;
    target.mEditBCTV = null;
    target.mJobDescriptionCV = null;
    target.mInterestCV = null;
    target.mFlagsCV = null;
    target.mJobProfileCV = null;
    target.mJobProfileRV = null;
    target.mLinkedInSyncTV = null;
    target.mInterestRV = null;
    target.mFlagsRV = null;
    target.mJobProfileAddIV = null;
  }
}
