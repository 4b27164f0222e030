/*
 * Looks up the twelve views of LoginIndividualActivity by id and assigns them to its fields, and
 * unbind sets those fields back to null.
 */
package com.valsato.individual.loginindividual;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

/**
 * Holds the activity only between binding and unbind. A null target means the bindings were
 * already cleared.
 */
public class LoginIndividualActivity_ViewBinding implements Unbinder {

  private LoginIndividualActivity target;

  @UiThread
  public LoginIndividualActivity_ViewBinding(LoginIndividualActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginIndividualActivity_ViewBinding(LoginIndividualActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing or the view is not of
    // the given class; the quoted field name appears in that message.
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mLoginBtn'", Button.class);
    target.mSignUpBtn = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'mSignUpBtn'", Button.class);
    target.mUsernameET = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUsernameET'", EditText.class);
    target.mPasswordET = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordET'", EditText.class);
    target.mForgotPasswordTV = Utils.findRequiredViewAsType(source, R.id.tv_forgot_pwd, "field 'mForgotPasswordTV'", TextView.class);
    target.mLoginOtpTV = Utils.findRequiredViewAsType(source, R.id.tv_login_otp, "field 'mLoginOtpTV'", TextView.class);
    target.mLinkedlnIV = Utils.findRequiredViewAsType(source, R.id.iv_linkedln, "field 'mLinkedlnIV'", ImageView.class);
    target.mFBIV = Utils.findRequiredViewAsType(source, R.id.iv_fb, "field 'mFBIV'", ImageView.class);
    target.mGoogleIV = Utils.findRequiredViewAsType(source, R.id.iv_google, "field 'mGoogleIV'", ImageView.class);
    target.mGuestTV = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'mGuestTV'", TextView.class);
    target.mUsernameTIL = Utils.findRequiredViewAsType(source, R.id.til_username, "field 'mUsernameTIL'", TextInputLayout.class);
    target.mPasswordTIL = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'mPasswordTIL'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginIndividualActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so later calls see the bindings as already gone.
    this.target = null;

    target.mLoginBtn = null;
    target.mSignUpBtn = null;
    target.mUsernameET = null;
    target.mPasswordET = null;
    target.mForgotPasswordTV = null;
    target.mLoginOtpTV = null;
    target.mLinkedlnIV = null;
    target.mFBIV = null;
    target.mGoogleIV = null;
    target.mGuestTV = null;
    target.mUsernameTIL = null;
    target.mPasswordTIL = null;
  }
}
