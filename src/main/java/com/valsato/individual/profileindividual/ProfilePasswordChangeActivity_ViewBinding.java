/*
 * Binds the five annotated view fields of ProfilePasswordChangeActivity to views looked up by id,
 * and clears them again on unbind.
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

public class ProfilePasswordChangeActivity_ViewBinding implements Unbinder {
  private ProfilePasswordChangeActivity target;

  @UiThread
  public ProfilePasswordChangeActivity_ViewBinding(ProfilePasswordChangeActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfilePasswordChangeActivity_ViewBinding(ProfilePasswordChangeActivity target,
      View source) {
    this.target = target;

    // Each lookup requires a view with this id and type. The quoted field name appears in the
    // error Butter Knife reports otherwise.
    target.mPasswordET = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordET'", EditText.class);
    target.mNewPasswordET = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mNewPasswordET'", EditText.class);
    target.mConfirmPasswordET = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mConfirmPasswordET'", EditText.class);
    target.mUpdateBtn = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'mUpdateBtn'", Button.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePasswordChangeActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.mPasswordET = null;
    target.mNewPasswordET = null;
    target.mConfirmPasswordET = null;
    target.mUpdateBtn = null;
    target.mToolbar = null;
  }
}
