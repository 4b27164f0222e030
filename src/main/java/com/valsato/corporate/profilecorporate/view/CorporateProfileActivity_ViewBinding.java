/*
 * Binds the profile screen's image views, text views and two recycler lists into fields of
 * CorporateProfileActivity, and later clears those fields again. The constructor finds each view
 * by id in a source view and stores it in the activity. unbind() then sets every bound field back
 * to null. The two calls must happen in that order: the constructor first, then unbind() exactly
 * once.
 */
package com.valsato.corporate.profilecorporate.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

/**
 * Holds the activity between binding and unbinding; unbind() uses a null value here to tell that
 * it has already run.
 */
public class CorporateProfileActivity_ViewBinding implements Unbinder {
  private CorporateProfileActivity target;

  /**
   * Uses the window's decor view as the root for every lookup. The activity's layout must
   * therefore already be set, or the required lookups below will fail.
   */
  @UiThread
  public CorporateProfileActivity_ViewBinding(CorporateProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. ButterKnife's findRequiredViewAsType throws if an id is absent from
   * source or its view is not of the given class. The quoted field name goes into that error
   * message.
   */
  @UiThread
  public CorporateProfileActivity_ViewBinding(CorporateProfileActivity target, View source) {
    this.target = target;

    target.mBackIV = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIV'", ImageView.class);
    target.mEditIV = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mEditIV'", ImageView.class);
    target.mProfileSummaryEditIV = Utils.findRequiredViewAsType(source, R.id.iv_profile_summary_edit, "field 'mProfileSummaryEditIV'", ImageView.class);
    target.mContactDetailEditIV = Utils.findRequiredViewAsType(source, R.id.iv_contact_detail_edit, "field 'mContactDetailEditIV'", ImageView.class);
    target.mProfileIV = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mProfileIV'", ImageView.class);
    target.mLinkedInSyncTV = Utils.findRequiredViewAsType(source, R.id.tv_sync, "field 'mLinkedInSyncTV'", TextView.class);
    target.mCompanyNameTV = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mCompanyNameTV'", TextView.class);
    target.mIndustryTV = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mIndustryTV'", TextView.class);
    target.mWebsiteTV = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'mWebsiteTV'", TextView.class);
    target.mEmailTV = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mEmailTV'", TextView.class);
    target.mEmailVerifyTV = Utils.findRequiredViewAsType(source, R.id.tv_email_verify, "field 'mEmailVerifyTV'", TextView.class);
    target.mDetailTV = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mDetailTV'", TextView.class);
    target.mPersonNameTV = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'mPersonNameTV'", TextView.class);
    target.mPersonMobileTV = Utils.findRequiredViewAsType(source, R.id.tv_person_mobile, "field 'mPersonMobileTV'", TextView.class);
    target.mPersonEmailTV = Utils.findRequiredViewAsType(source, R.id.tv_person_email, "field 'mPersonEmailTV'", TextView.class);
    target.mAddressLine1TV = Utils.findRequiredViewAsType(source, R.id.tv_address_line1, "field 'mAddressLine1TV'", TextView.class);
    target.mAddressCityTV = Utils.findRequiredViewAsType(source, R.id.tv_address_city, "field 'mAddressCityTV'", TextView.class);
    target.mAddressStateTV = Utils.findRequiredViewAsType(source, R.id.tv_address_state, "field 'mAddressStateTV'", TextView.class);
    target.mAddressCountryTV = Utils.findRequiredViewAsType(source, R.id.tv_address_country, "field 'mAddressCountryTV'", TextView.class);
    // The two RecyclerView fields are bound like the other views. Adapters and layout managers are
    // not set here and must be attached by the activity afterwards.
    target.mUpcomingEventsRV = Utils.findRequiredViewAsType(source, R.id.rv_organizer_upcoming_events, "field 'mUpcomingEventsRV'", RecyclerView.class);
    target.mBrochuresRV = Utils.findRequiredViewAsType(source, R.id.rv_brochures, "field 'mBrochuresRV'", RecyclerView.class);
    target.mBrochuresLeftIV = Utils.findRequiredViewAsType(source, R.id.iv_brochures_left, "field 'mBrochuresLeftIV'", ImageView.class);
    target.mBrochuresRightIV = Utils.findRequiredViewAsType(source, R.id.iv_brochures_right, "field 'mBrochuresRightIV'", ImageView.class);
    target.mTotalEvents = Utils.findRequiredViewAsType(source, R.id.tv_total_events_count, "field 'mTotalEvents'", TextView.class);
    target.mPastEvents = Utils.findRequiredViewAsType(source, R.id.tv_past_events_count, "field 'mPastEvents'", TextView.class);
    target.mNoEventsTV = Utils.findRequiredViewAsType(source, R.id.tv_no_events, "field 'mNoEventsTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorporateProfileActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so this binding no longer refers to the activity, even
    // though the local copy is still used below.
    this.target = null;

    // Nulling each field drops the activity's references to the views. The list mirrors the
    // constructor, so adding a binding there means adding its reset here.
    target.mBackIV = null;
    target.mEditIV = null;
    target.mProfileSummaryEditIV = null;
    target.mContactDetailEditIV = null;
    target.mProfileIV = null;
    target.mLinkedInSyncTV = null;
    target.mCompanyNameTV = null;
    target.mIndustryTV = null;
    target.mWebsiteTV = null;
    target.mEmailTV = null;
    target.mEmailVerifyTV = null;
    target.mDetailTV = null;
    target.mPersonNameTV = null;
    target.mPersonMobileTV = null;
    target.mPersonEmailTV = null;
    target.mAddressLine1TV = null;
    target.mAddressCityTV = null;
    target.mAddressStateTV = null;
    target.mAddressCountryTV = null;
    target.mUpcomingEventsRV = null;
    target.mBrochuresRV = null;
    target.mBrochuresLeftIV = null;
    target.mBrochuresRightIV = null;
    target.mTotalEvents = null;
    target.mPastEvents = null;
    target.mNoEventsTV = null;
  }
}
