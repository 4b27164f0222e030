/*
 * Connects BusinessCardActivity's view fields to the views in its layout by id, and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any root it is given. Each lookup fails if the id is missing or the view has the wrong
 * type, and the error message names the quoted field. unbind may run once, after which all ten
 * view fields of the activity are null.
 */
package com.valsato.common.businesscards.viewbusinesscard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class BusinessCardActivity_ViewBinding implements Unbinder {
  /**
   * Set from binding until unbind; null means the bindings are already cleared.
   */
  private BusinessCardActivity target;

  @UiThread
  public BusinessCardActivity_ViewBinding(BusinessCardActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCardActivity_ViewBinding(BusinessCardActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNameET = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameET'", EditText.class);
    target.mTitleET = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mTitleET'", EditText.class);
    target.mCompanyNameET = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mCompanyNameET'", EditText.class);
    target.mLocationET = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'mLocationET'", EditText.class);
    target.mGpsIV = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'mGpsIV'", ImageView.class);
    target.mMobileET = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobileET'", EditText.class);
    target.mEmailET = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmailET'", EditText.class);
    target.mWebsiteET = Utils.findRequiredViewAsType(source, R.id.et_website, "field 'mWebsiteET'", EditText.class);
    target.mSaveBTN = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mSaveBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCardActivity target = this.target;
    // Because target is set to null just below, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so later use shows up as a
    // null field.
    target.mToolbar = null;
    target.mNameET = null;
    target.mTitleET = null;
    target.mCompanyNameET = null;
    target.mLocationET = null;
    target.mGpsIV = null;
    target.mMobileET = null;
    target.mEmailET = null;
    target.mWebsiteET = null;
    target.mSaveBTN = null;
  }
}
