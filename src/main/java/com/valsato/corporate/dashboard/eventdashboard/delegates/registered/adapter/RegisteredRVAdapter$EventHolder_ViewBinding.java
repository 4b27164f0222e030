/*
 * Wires the views of one row into the fields of a RegisteredRVAdapter.EventHolder and later
 * releases them. The constructor looks up each field's view by id inside the row view, and unbind
 * nulls those same fields. The two lists must stay in step when a field is added or removed.
 */
package com.valsato.corporate.dashboard.eventdashboard.delegates.registered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class RegisteredRVAdapter$EventHolder_ViewBinding implements Unbinder {
  private RegisteredRVAdapter.EventHolder target;

  @UiThread
  public RegisteredRVAdapter$EventHolder_ViewBinding(RegisteredRVAdapter.EventHolder target,
      View source) {
    this.target = target;

    // Each lookup fails during construction if the id is absent from the row or its view is not of
    // the given class, and the string names the field in that error. Note the pairing here:
    // mDesignationTV takes tv_email and mCompanyTV takes tv_mobile.
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
    target.mDesignationTV = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mDesignationTV'", TextView.class);
    target.mCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mCompanyTV'", TextView.class);
    target.mTicketNameTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'mTicketNameTV'", TextView.class);
    target.mLastCheckedTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_last_checked_time, "field 'mLastCheckedTimeTV'", TextView.class);
    target.mDelegateIV = Utils.findRequiredViewAsType(source, R.id.iv_delegate, "field 'mDelegateIV'", ImageView.class);
    target.mViewDetailsBTN = Utils.findRequiredViewAsType(source, R.id.btn_view_details, "field 'mViewDetailsBTN'", Button.class);
    target.mAcceptCheckInBTN = Utils.findRequiredViewAsType(source, R.id.btn_accept_checkin, "field 'mAcceptCheckInBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredRVAdapter.EventHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mDesignationTV = null;
    target.mCompanyTV = null;
    target.mTicketNameTV = null;
    target.mLastCheckedTimeTV = null;
    target.mDelegateIV = null;
    target.mViewDetailsBTN = null;
    target.mAcceptCheckInBTN = null;
  }
}
