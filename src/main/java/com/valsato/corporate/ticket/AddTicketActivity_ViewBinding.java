/*
 * Wires the add-ticket screen's view fields to views found by id in a layout, and clears them
 * again later. The constructors look up each view, check its type, and assign it straight into the
 * activity's package-visible fields. unbind reverses this once and rejects a second call.
 */
package com.valsato.corporate.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AddTicketActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so a repeated unbind is detected.
   */
  private AddTicketActivity target;

  @UiThread
  public AddTicketActivity_ViewBinding(AddTicketActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTicketActivity_ViewBinding(AddTicketActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view is not of the given class; the quoted
    // field name appears in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCancelBTN = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBTN'", Button.class);
    target.mSaveBTN = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mSaveBTN'", Button.class);
    target.mTicketNameET = Utils.findRequiredViewAsType(source, R.id.et_ticket_name, "field 'mTicketNameET'", EditText.class);
    target.mColorCodeTV = Utils.findRequiredViewAsType(source, R.id.tv_color_code, "field 'mColorCodeTV'", TextView.class);
    target.mDescriptionET = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'mDescriptionET'", EditText.class);
    target.mAmountET = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mAmountET'", EditText.class);
    target.mCurrencySPN = Utils.findRequiredViewAsType(source, R.id.spn_currency, "field 'mCurrencySPN'", Spinner.class);
    target.mEventRG = Utils.findRequiredViewAsType(source, R.id.rg_event, "field 'mEventRG'", RadioGroup.class);
    target.mDeductIV = Utils.findRequiredViewAsType(source, R.id.iv_deduct, "field 'mDeductIV'", ImageView.class);
    target.mAddIV = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mAddIV'", ImageView.class);
    // mTicketTV receives an EditText found by id et_ticket_count, so the activity's field must be
    // declared with a type that accepts an EditText.
    target.mTicketTV = Utils.findRequiredViewAsType(source, R.id.et_ticket_count, "field 'mTicketTV'", EditText.class);
    target.mCurrencyLL = Utils.findRequiredViewAsType(source, R.id.ll_currency, "field 'mCurrencyLL'", LinearLayout.class);
    target.mColorPreviewIV = Utils.findRequiredViewAsType(source, R.id.iv_color_preview, "field 'mColorPreviewIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTicketActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the views, so the view tree is not
    // held past unbind.
    target.mToolbar = null;
    target.mCancelBTN = null;
    target.mSaveBTN = null;
    target.mTicketNameET = null;
    target.mColorCodeTV = null;
    target.mDescriptionET = null;
    target.mAmountET = null;
    target.mCurrencySPN = null;
    target.mEventRG = null;
    target.mDeductIV = null;
    target.mAddIV = null;
    target.mTicketTV = null;
    target.mCurrencyLL = null;
    target.mColorPreviewIV = null;
  }
}
