/*
 * Binds the nine view fields of MyProfileBarcodeFragment to views found by id in the given layout,
 * and clears them on unbind. Each lookup throws, naming the field, if its id is missing or the
 * view has another type, so the layout must contain all nine ids. After unbind the fields are
 * null, so the fragment must not touch them until it is bound again.
 */
package com.valsato.individual.barcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class MyProfileBarcodeFragment_ViewBinding implements Unbinder {
  private MyProfileBarcodeFragment target;

  @UiThread
  public MyProfileBarcodeFragment_ViewBinding(MyProfileBarcodeFragment target, View source) {
    this.target = target;

    target.mMessageTV = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'mMessageTV'", TextView.class);
    target.mPersonNameTV = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'mPersonNameTV'", TextView.class);
    target.mDesignationTV = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'mDesignationTV'", TextView.class);
    target.mCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyTV'", TextView.class);
    target.mMobileTV = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mMobileTV'", TextView.class);
    target.mEmailTV = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mEmailTV'", TextView.class);
    target.mProfileIV = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mProfileIV'", ImageView.class);
    target.mBarcodeIV = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'mBarcodeIV'", ImageView.class);
    target.mScannedHistoryCV = Utils.findRequiredViewAsType(source, R.id.cv_bottom, "field 'mScannedHistoryCV'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfileBarcodeFragment target = this.target;
    // A second unbind finds the target already cleared and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later call fail fast, and the binding no longer holds
    // the fragment.
    this.target = null;

    target.mMessageTV = null;
    target.mPersonNameTV = null;
    target.mDesignationTV = null;
    target.mCompanyTV = null;
    target.mMobileTV = null;
    target.mEmailTV = null;
    target.mProfileIV = null;
    target.mBarcodeIV = null;
    target.mScannedHistoryCV = null;
  }
}
