/*
 * Wires the organizer form's eighteen view fields on an OrganizerEventFragment to the views of an
 * inflated layout, and later releases them. The constructor looks up each view by id in the given
 * root and stores it on the fragment. unbind nulls every one of those fields so the fragment stops
 * referring to views. The constructor must run before any field is used, and unbind may run only
 * once per binding.
 */
package com.valsato.corporate.event.organizer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class OrganizerEventFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private OrganizerEventFragment target;

  /**
   * Must run on the UI thread with the root view the fragment's layout was inflated into.
   */
  @UiThread
  public OrganizerEventFragment_ViewBinding(OrganizerEventFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted field name only appears in that error message.
    target.mNextBTN = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mNextBTN'", Button.class);
    target.mPreviousBTN = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'mPreviousBTN'", Button.class);
    target.mOrganizerRG = Utils.findRequiredViewAsType(source, R.id.rg_organizer, "field 'mOrganizerRG'", RadioGroup.class);
    target.mExhibitorRG = Utils.findRequiredViewAsType(source, R.id.rg_exhibitor, "field 'mExhibitorRG'", RadioGroup.class);
    target.mProfileIV = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mProfileIV'", ImageView.class);
    target.mCameraIV = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'mCameraIV'", ImageView.class);
    target.mOrganizerNameET = Utils.findRequiredViewAsType(source, R.id.et_organization_name, "field 'mOrganizerNameET'", EditText.class);
    target.mWebsiteUrlET = Utils.findRequiredViewAsType(source, R.id.et_website_url, "field 'mWebsiteUrlET'", EditText.class);
    target.mContactPersonNameET = Utils.findRequiredViewAsType(source, R.id.et_contact_person_name, "field 'mContactPersonNameET'", EditText.class);
    target.mContactPersonEmailET = Utils.findRequiredViewAsType(source, R.id.et_contact_person_email, "field 'mContactPersonEmailET'", EditText.class);
    target.mAboutCompanyET = Utils.findRequiredViewAsType(source, R.id.et_about_company, "field 'mAboutCompanyET'", EditText.class);
    target.mManagerSwitch = Utils.findRequiredViewAsType(source, R.id.switch_on_off, "field 'mManagerSwitch'", SwitchCompat.class);
    target.mManagerOrganizationNameET = Utils.findRequiredViewAsType(source, R.id.et_manager_organization_name, "field 'mManagerOrganizationNameET'", EditText.class);
    target.mManagerWebsiteUrlET = Utils.findRequiredViewAsType(source, R.id.et_manager_website_url, "field 'mManagerWebsiteUrlET'", EditText.class);
    target.mManagerNameET = Utils.findRequiredViewAsType(source, R.id.et_manager_name, "field 'mManagerNameET'", EditText.class);
    target.mManagerEmailET = Utils.findRequiredViewAsType(source, R.id.et_manager_email, "field 'mManagerEmailET'", EditText.class);
    target.mManagerAboutCompanyET = Utils.findRequiredViewAsType(source, R.id.et_manager_about_company, "field 'mManagerAboutCompanyET'", EditText.class);
    target.mManagerLL = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'mManagerLL'", LinearLayout.class);
  }

  /**
   * Subclasses overriding this must call super so these fields are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrganizerEventFragment target = this.target;
    // A second call finds target already null and fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself no longer refers to the fragment.
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added there must also be
    // cleared here.
    target.mNextBTN = null;
    target.mPreviousBTN = null;
    target.mOrganizerRG = null;
    target.mExhibitorRG = null;
    target.mProfileIV = null;
    target.mCameraIV = null;
    target.mOrganizerNameET = null;
    target.mWebsiteUrlET = null;
    target.mContactPersonNameET = null;
    target.mContactPersonEmailET = null;
    target.mAboutCompanyET = null;
    target.mManagerSwitch = null;
    target.mManagerOrganizationNameET = null;
    target.mManagerWebsiteUrlET = null;
    target.mManagerNameET = null;
    target.mManagerEmailET = null;
    target.mManagerAboutCompanyET = null;
    target.mManagerLL = null;
  }
}
