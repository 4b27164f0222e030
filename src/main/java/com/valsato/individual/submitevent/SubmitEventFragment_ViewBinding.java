/*
 * Binds the views of SubmitEventFragment: the constructor looks up each layout id in the inflated
 * view and assigns it to the matching fragment field, and unbind sets those fields back to null.
 * Utils.findRequiredViewAsType fails with the quoted field name when an id is missing or has the
 * wrong view type, so the layout and this list must match the @BindView fields. The fragment is
 * held only between construction and unbind, and unbind can succeed once.
 */
package com.valsato.individual.submitevent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

/**
 * The fragment whose fields are filled; null once unbind has run.
 */
public class SubmitEventFragment_ViewBinding implements Unbinder {
  private SubmitEventFragment target;

  @UiThread
  public SubmitEventFragment_ViewBinding(SubmitEventFragment target, View source) {
    this.target = target;

    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    target.mEventRG = Utils.findRequiredViewAsType(source, R.id.rg_event, "field 'mEventRG'", RadioGroup.class);
    target.mEventNameET = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEventNameET'", EditText.class);
    target.mEventTypeSpn = Utils.findRequiredViewAsType(source, R.id.spn_event_type, "field 'mEventTypeSpn'", Spinner.class);
    target.mGpsTv = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'mGpsTv'", TextView.class);
    target.mCountryET = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'mCountryET'", EditText.class);
    target.mStateET = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'mStateET'", EditText.class);
    target.mCityET = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'mCityET'", EditText.class);
    target.mAddress1Et = Utils.findRequiredViewAsType(source, R.id.et_address1, "field 'mAddress1Et'", EditText.class);
    target.mAddress2Et = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'mAddress2Et'", EditText.class);
    target.mIndustrySpn = Utils.findRequiredViewAsType(source, R.id.spn_industry, "field 'mIndustrySpn'", Spinner.class);
    target.mFromDateEt = Utils.findRequiredViewAsType(source, R.id.tv_date_from, "field 'mFromDateEt'", TextView.class);
    target.mToDateEt = Utils.findRequiredViewAsType(source, R.id.tv_date_to, "field 'mToDateEt'", TextView.class);
    target.mEventDescriptionEt = Utils.findRequiredViewAsType(source, R.id.et_event_description, "field 'mEventDescriptionEt'", EditText.class);
    target.mCountryTIL = Utils.findRequiredViewAsType(source, R.id.til_country, "field 'mCountryTIL'", TextInputLayout.class);
    target.mStateTIL = Utils.findRequiredViewAsType(source, R.id.til_state, "field 'mStateTIL'", TextInputLayout.class);
    target.mCityTIL = Utils.findRequiredViewAsType(source, R.id.til_city, "field 'mCityTIL'", TextInputLayout.class);
    target.mAddressTIL = Utils.findRequiredViewAsType(source, R.id.til_address1, "field 'mAddressTIL'", TextInputLayout.class);
    target.mAddress2TIL = Utils.findRequiredViewAsType(source, R.id.til_address2, "field 'mAddress2TIL'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitEventFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that the check above rejects any repeated call.
    this.target = null;

    // Each bound view is nulled so the fragment keeps no views after unbind; any later use of them
    // in the fragment finds null.
    target.mSubmitBtn = null;
    target.mEventRG = null;
    target.mEventNameET = null;
    target.mEventTypeSpn = null;
    target.mGpsTv = null;
    target.mCountryET = null;
    target.mStateET = null;
    target.mCityET = null;
    target.mAddress1Et = null;
    target.mAddress2Et = null;
    target.mIndustrySpn = null;
    target.mFromDateEt = null;
    target.mToDateEt = null;
    target.mEventDescriptionEt = null;
    target.mCountryTIL = null;
    target.mStateTIL = null;
    target.mCityTIL = null;
    target.mAddressTIL = null;
    target.mAddress2TIL = null;
  }
}
