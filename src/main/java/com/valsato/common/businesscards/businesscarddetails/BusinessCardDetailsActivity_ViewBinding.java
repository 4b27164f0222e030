/*
 * Binds the detail screen's views into the activity's fields and clears them again on unbind. Each
 * field is looked up by resource id in the given root view and cast to its declared type.
 * Unbinding nulls the target reference and every field, and it fails if called twice.
 */
package com.valsato.common.businesscards.businesscarddetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class BusinessCardDetailsActivity_ViewBinding implements Unbinder {
  private BusinessCardDetailsActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  @UiThread
  public BusinessCardDetailsActivity_ViewBinding(BusinessCardDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The root view is passed in explicitly; every id below must exist under it.
   */
  @UiThread
  public BusinessCardDetailsActivity_ViewBinding(BusinessCardDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name is used in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAcceptBTN = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'mAcceptBTN'", Button.class);
    target.mDeleteBTN = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mDeleteBTN'", Button.class);
    target.mMessageET = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mMessageET'", EditText.class);
    target.mPersonNameTV = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'mPersonNameTV'", TextView.class);
    target.mDesignationTV = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'mDesignationTV'", TextView.class);
    target.mCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyTV'", TextView.class);
    target.mMobileTV = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mMobileTV'", TextView.class);
    target.mEmailTV = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mEmailTV'", TextView.class);
    target.mEventNameTV = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mEventNameTV'", TextView.class);
    target.mEventPlaceTV = Utils.findRequiredViewAsType(source, R.id.tv_event_place, "field 'mEventPlaceTV'", TextView.class);
    target.mEventDateTV = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mEventDateTV'", TextView.class);
    target.mEventIV = Utils.findRequiredViewAsType(source, R.id.iv_event, "field 'mEventIV'", ImageView.class);
    target.mEditIV = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mEditIV'", ImageView.class);
    target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDeleteIV'", ImageView.class);
    target.mViewEventTV = Utils.findRequiredViewAsType(source, R.id.tv_view_event, "field 'mViewEventTV'", TextView.class);
    target.mSaveNoteBTN = Utils.findRequiredViewAsType(source, R.id.btn_save_note, "field 'mSaveNoteBTN'", Button.class);
    target.mProfileRL = Utils.findRequiredViewAsType(source, R.id.rl_profile, "field 'mProfileRL'", RelativeLayout.class);
  }

  /**
   * Clearing the target first makes a second call fail with IllegalStateException instead of
   * silently running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    BusinessCardDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbind.
    target.mToolbar = null;
    target.mAcceptBTN = null;
    target.mDeleteBTN = null;
    target.mMessageET = null;
    target.mPersonNameTV = null;
    target.mDesignationTV = null;
    target.mCompanyTV = null;
    target.mMobileTV = null;
    target.mEmailTV = null;
    target.mEventNameTV = null;
    target.mEventPlaceTV = null;
    target.mEventDateTV = null;
    target.mEventIV = null;
    target.mEditIV = null;
    target.mDeleteIV = null;
    target.mViewEventTV = null;
    target.mSaveNoteBTN = null;
    target.mProfileRL = null;
  }
}
