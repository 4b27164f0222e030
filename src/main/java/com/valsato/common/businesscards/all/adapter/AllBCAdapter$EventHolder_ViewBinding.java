/*
 * Wires the eight views of one business-card row into an AllBCAdapter.EventHolder, and later
 * releases them. The constructor finds each view by its id in the source view and stores it in the
 * matching holder field. A lookup fails with an exception when the view is missing or has another
 * type. unbind reverses the binding and may run only once.
 */
package com.valsato.common.businesscards.all.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AllBCAdapter$EventHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null so that a second unbind call can be detected.
   */
  private AllBCAdapter.EventHolder target;

  @UiThread
  public AllBCAdapter$EventHolder_ViewBinding(AllBCAdapter.EventHolder target, View source) {
    this.target = target;

    target.mPersonNameTV = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'mPersonNameTV'", TextView.class);
    target.mDesignationTV = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'mDesignationTV'", TextView.class);
    target.mCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyTV'", TextView.class);
    target.mMobileTV = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mMobileTV'", TextView.class);
    target.mEmailTV = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mEmailTV'", TextView.class);
    target.mEventIV = Utils.findRequiredViewAsType(source, R.id.iv_event, "field 'mEventIV'", ImageView.class);
    target.mStarIV = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'mStarIV'", ImageView.class);
    target.mEditIV = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mEditIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllBCAdapter.EventHolder target = this.target;
    // Because the field is cleared before the views are nulled, any repeated unbind throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the holder from keeping the inflated row layout
    // reachable after unbind.
    target.mPersonNameTV = null;
    target.mDesignationTV = null;
    target.mCompanyTV = null;
    target.mMobileTV = null;
    target.mEmailTV = null;
    target.mEventIV = null;
    target.mStarIV = null;
    target.mEditIV = null;
  }
}
