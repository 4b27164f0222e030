/*
 * Binds ProfileCredentialActivity's mobile, email, secondary email, update button and toolbar
 * fields to its layout, and clears them on unbind. The lookups need the layout already inflated
 * under the given root. unbind can run only once per instance.
 */
package com.valsato.individual.profileindividual;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class ProfileCredentialActivity_ViewBinding implements Unbinder {
  private ProfileCredentialActivity target;

  @UiThread
  public ProfileCredentialActivity_ViewBinding(ProfileCredentialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileCredentialActivity_ViewBinding(ProfileCredentialActivity target, View source) {
    this.target = target;

    // A missing id or a wrong widget class throws here, naming the field. That stops the binding
    // before the activity can use a partly filled view set.
    target.mMobileET = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobileET'", EditText.class);
    target.mEmailET = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmailET'", EditText.class);
    target.mSecEmailET = Utils.findRequiredViewAsType(source, R.id.et_sec_email, "field 'mSecEmailET'", EditText.class);
    target.mUpdateBtn = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'mUpdateBtn'", Button.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileCredentialActivity target = this.target;
    // A second unbind throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity must not touch these views after unbind.
    target.mMobileET = null;
    target.mEmailET = null;
    target.mSecEmailET = null;
    target.mUpdateBtn = null;
    target.mToolbar = null;
  }
}
