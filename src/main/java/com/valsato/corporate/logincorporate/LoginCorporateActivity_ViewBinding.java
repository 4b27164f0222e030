/*
 * Binds the corporate login screen's two buttons, two text fields, two text views and two input
 * layouts into the activity's fields by view id, and nulls them on unbind. The held activity
 * reference is cleared first, so a second unbind throws.
 */
package com.valsato.corporate.logincorporate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class LoginCorporateActivity_ViewBinding implements Unbinder {
  private LoginCorporateActivity target;

  @UiThread
  public LoginCorporateActivity_ViewBinding(LoginCorporateActivity target) {
    // The one-argument form searches the window's decor view, so the layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCorporateActivity_ViewBinding(LoginCorporateActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view is not of the
    // expected type; the order does not matter because each lookup targets its own field.
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mLoginBtn'", Button.class);
    target.mSignUpBtn = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'mSignUpBtn'", Button.class);
    target.mUsernameET = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUsernameET'", EditText.class);
    target.mPasswordET = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordET'", EditText.class);
    target.mForgotPasswordTV = Utils.findRequiredViewAsType(source, R.id.tv_forgot_pwd, "field 'mForgotPasswordTV'", TextView.class);
    target.mCorporateTV = Utils.findRequiredViewAsType(source, R.id.tv_corporate, "field 'mCorporateTV'", TextView.class);
    target.mUsernameTIL = Utils.findRequiredViewAsType(source, R.id.til_username, "field 'mUsernameTIL'", TextInputLayout.class);
    target.mPasswordTIL = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'mPasswordTIL'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCorporateActivity target = this.target;
    // The check-then-null step makes unbind single-use, so calling it twice signals a lifecycle
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginBtn = null;
    target.mSignUpBtn = null;
    target.mUsernameET = null;
    target.mPasswordET = null;
    target.mForgotPasswordTV = null;
    target.mCorporateTV = null;
    target.mUsernameTIL = null;
    target.mPasswordTIL = null;
  }
}
