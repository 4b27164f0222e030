/*
 * Connects SpotRegisterActivity's view fields to the views in its layout and clears them again.
 * The constructor looks up each field's view by id under a root view and checks that it has the
 * expected type; unbind then sets each field back to null. The binding holds its activity only
 * until unbind is called, and unbind may be called only once.
 */
package com.valsato.corporate.spotregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class SpotRegisterActivity_ViewBinding implements Unbinder {
  private SpotRegisterActivity target;

  @UiThread
  public SpotRegisterActivity_ViewBinding(SpotRegisterActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpotRegisterActivity_ViewBinding(SpotRegisterActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field in quotes if the id is missing under the
    // root or the view has a different type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEventRG = Utils.findRequiredViewAsType(source, R.id.rg_event, "field 'mEventRG'", RadioGroup.class);
    target.mPaymentRG = Utils.findRequiredViewAsType(source, R.id.rg_payment, "field 'mPaymentRG'", RadioGroup.class);
    target.mNameET = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameET'", EditText.class);
    target.mDesignationET = Utils.findRequiredViewAsType(source, R.id.et_designation, "field 'mDesignationET'", EditText.class);
    target.mCompanyNameET = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mCompanyNameET'", EditText.class);
    target.mEmailET = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmailET'", EditText.class);
    target.mCheckTV = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'mCheckTV'", TextView.class);
    target.mMobileET = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobileET'", EditText.class);
    target.mTicketSPN = Utils.findRequiredViewAsType(source, R.id.spn_ticket, "field 'mTicketSPN'", Spinner.class);
    target.mAmountET = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mAmountET'", EditText.class);
    target.mMessageET = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mMessageET'", EditText.class);
    target.mSubmitBTN = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mSubmitBTN'", Button.class);
    target.mScanBarcodeBTN = Utils.findRequiredViewAsType(source, R.id.btn_scan_barcode, "field 'mScanBarcodeBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field set to null first, so a second call to unbind hits the
    // IllegalStateException.
    SpotRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once the binding is
    // cleared.
    target.mToolbar = null;
    target.mEventRG = null;
    target.mPaymentRG = null;
    target.mNameET = null;
    target.mDesignationET = null;
    target.mCompanyNameET = null;
    target.mEmailET = null;
    target.mCheckTV = null;
    target.mMobileET = null;
    target.mTicketSPN = null;
    target.mAmountET = null;
    target.mMessageET = null;
    target.mSubmitBTN = null;
    target.mScanBarcodeBTN = null;
  }
}
