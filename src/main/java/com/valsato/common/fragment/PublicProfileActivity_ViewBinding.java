/*
 * Fills the view fields of a PublicProfileActivity from its layout, and clears them again under
 * the Butter Knife Unbinder contract. Construction looks up each field by resource id in one pass
 * and stores the activity as the binding target. unbind later nulls the same fields and drops the
 * target. The binding and the activity share state only through those package-visible fields, so
 * construction must finish before the activity reads them, and unbind may run only once per
 * binding.
 */
package com.valsato.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.valsato.R;

public class PublicProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private PublicProfileActivity target;

  @UiThread
  public PublicProfileActivity_ViewBinding(PublicProfileActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's view hierarchy
    // can be found. The content must already be set on the window, or the required lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicProfileActivity_ViewBinding(PublicProfileActivity target, View source) {
    // Stored so that unbind knows which activity's fields to null.
    this.target = target;

    // Each lookup is required. If the id is absent under source, or the view is not of the given
    // class, Butter Knife throws with the quoted field description in its message. A layout change
    // that drops or retypes one of these ids therefore fails here, rather than later through a
    // null field.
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
    // The summary is looked up as the library's ReadMoreTextView, not a plain TextView, so the
    // layout element with this id must be that class or a subclass.
    target.mDetailTV = Utils.findRequiredViewAsType(source, R.id.tv_profile_summary, "field 'mDetailTV'", ReadMoreTextView.class);
    target.mSyncIV = Utils.findRequiredViewAsType(source, R.id.iv_profile_sync_edit, "field 'mSyncIV'", ImageView.class);
    target.mProfileSummaryEditIV = Utils.findRequiredViewAsType(source, R.id.iv_profile_summary_edit, "field 'mProfileSummaryEditIV'", ImageView.class);
    target.mMyInterestEditIV = Utils.findRequiredViewAsType(source, R.id.iv_my_interest_edit, "field 'mMyInterestEditIV'", ImageView.class);
    target.mMyProfileFlagEditIV = Utils.findRequiredViewAsType(source, R.id.iv_my_profile_flag_edit, "field 'mMyProfileFlagEditIV'", ImageView.class);
    target.mJobDescriptionTV = Utils.findRequiredViewAsType(source, R.id.tv_job_description, "field 'mJobDescriptionTV'", TextView.class);
    target.mViewBusinessCardIV = Utils.findRequiredViewAsType(source, R.id.iv_view_business_card, "field 'mViewBusinessCardIV'", ImageView.class);
    target.mEditBCTV = Utils.findRequiredViewAsType(source, R.id.tv_edit_business_card, "field 'mEditBCTV'", TextView.class);
    target.mJobDescriptionCV = Utils.findRequiredViewAsType(source, R.id.cv_job_description, "field 'mJobDescriptionCV'", CardView.class);
    target.mFlagsCV = Utils.findRequiredViewAsType(source, R.id.cv_flags, "field 'mFlagsCV'", CardView.class);
    // The job profile, interest and flag lists are only found here. This class sets no adapters or
    // layout managers on them.
    target.mJobProfileRV = Utils.findRequiredViewAsType(source, R.id.rv_job_profile, "field 'mJobProfileRV'", RecyclerView.class);
    target.mLinkedInSyncTV = Utils.findRequiredViewAsType(source, R.id.tv_sync, "field 'mLinkedInSyncTV'", TextView.class);
    target.mInterestRV = Utils.findRequiredViewAsType(source, R.id.rv_interest, "field 'mInterestRV'", RecyclerView.class);
    target.mFlagsRV = Utils.findRequiredViewAsType(source, R.id.rv_flag, "field 'mFlagsRV'", RecyclerView.class);
    target.mJobProfileAddIV = Utils.findRequiredViewAsType(source, R.id.iv_job_profile_add, "field 'mJobProfileAddIV'", ImageView.class);
    target.mProfileSummaryCV = Utils.findRequiredViewAsType(source, R.id.cv_profile_summary, "field 'mProfileSummaryCV'", CardView.class);
    target.mInterestCV = Utils.findRequiredViewAsType(source, R.id.cv_interest, "field 'mInterestCV'", CardView.class);
    target.mJobProfileCV = Utils.findRequiredViewAsType(source, R.id.cv_job_profile, "field 'mJobProfileCV'", CardView.class);
    // The message container and its two buttons are bound as views only. This class attaches no
    // click listeners.
    target.mMessageLL = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'mMessageLL'", LinearLayout.class);
    target.mMessageBTN = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'mMessageBTN'", Button.class);
    target.mExchangeCardBTN = Utils.findRequiredViewAsType(source, R.id.btn_exchange_card, "field 'mExchangeCardBTN'", Button.class);
  }

  @Override
  @CallSuper public void unbind() {
    // Reads the target into a local before nulling the field. The clearing below still reaches the
    // activity, while the binding already counts as cleared.
    PublicProfileActivity target = this.target;
    // A second unbind finds the target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views. Activity code that reads these fields after
    // unbind gets null.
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
    target.mMyInterestEditIV = null;
    target.mMyProfileFlagEditIV = null;
    target.mJobDescriptionTV = null;
    target.mViewBusinessCardIV = null;
    target.mEditBCTV = null;
    target.mJobDescriptionCV = null;
    target.mFlagsCV = null;
    target.mJobProfileRV = null;
    target.mLinkedInSyncTV = null;
    target.mInterestRV = null;
    target.mFlagsRV = null;
    target.mJobProfileAddIV = null;
    target.mProfileSummaryCV = null;
    target.mInterestCV = null;
    target.mJobProfileCV = null;
    target.mMessageLL = null;
    target.mMessageBTN = null;
    target.mExchangeCardBTN = null;
  }
}
