/*
 * Connects the activity's annotated view fields to the views in its layout and later detaches
 * them. Construction looks up each id under the given root and assigns it to the matching field.
 * unbind clears the stored target first and then every field, so a second call throws
 * IllegalStateException.
 */
package com.valsato.common.activity.loginwithotp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class LoginWithOtpActivity_ViewBinding implements Unbinder {
  private LoginWithOtpActivity target;

  @UiThread
  public LoginWithOtpActivity_ViewBinding(LoginWithOtpActivity target) {
    // The single-argument form searches from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginWithOtpActivity_ViewBinding(LoginWithOtpActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type; the quoted text is only used in that message.
    target.mContinueBtn = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'mContinueBtn'", Button.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mLoginBtn'", Button.class);
    target.mMobileET = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobileET'", EditText.class);
    target.mOtpET = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'mOtpET'", EditText.class);
    target.mResendOtpTV = Utils.findRequiredViewAsType(source, R.id.tv_resend_otp, "field 'mResendOtpTV'", TextView.class);
    target.mMobileLL = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'mMobileLL'", LinearLayout.class);
    target.mOtpLL = Utils.findRequiredViewAsType(source, R.id.ll_otp, "field 'mOtpLL'", LinearLayout.class);
    target.mMobileTIL = Utils.findRequiredViewAsType(source, R.id.til_mobile, "field 'mMobileTIL'", TextInputLayout.class);
    target.mOtpTIL = Utils.findRequiredViewAsType(source, R.id.til_otp, "field 'mOtpTIL'", TextInputLayout.class);
    target.mOtpMsgTV = Utils.findRequiredViewAsType(source, R.id.tv_otp_msg, "field 'mOtpMsgTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginWithOtpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.mContinueBtn = null;
    target.mLoginBtn = null;
    target.mMobileET = null;
    target.mOtpET = null;
    target.mResendOtpTV = null;
    target.mMobileLL = null;
    target.mOtpLL = null;
    target.mMobileTIL = null;
    target.mOtpTIL = null;
    target.mOtpMsgTV = null;
  }
}
