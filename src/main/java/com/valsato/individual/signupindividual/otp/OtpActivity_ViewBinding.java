/*
 * Binds OtpActivity's view fields. The constructor looks up each id in a view tree, checks its
 * type and assigns it to the matching field, and unbind clears them all again. Binding must happen
 * after the layout is in place, and unbind may be called only once.
 */
package com.valsato.individual.signupindividual.otp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class OtpActivity_ViewBinding implements Unbinder {
  private OtpActivity target;

  @UiThread
  public OtpActivity_ViewBinding(OtpActivity target) {
    // With no root given, the window's decor view is searched, so every view in the activity's
    // layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtpActivity_ViewBinding(OtpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted field name is used only in that error message.
    target.mBackIV = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIV'", ImageView.class);
    target.mEmailOtpET = Utils.findRequiredViewAsType(source, R.id.et_email_otp, "field 'mEmailOtpET'", EditText.class);
    target.mEmailVerifyTV = Utils.findRequiredViewAsType(source, R.id.tv_email_verify, "field 'mEmailVerifyTV'", TextView.class);
    target.mEmailVerifiedIV = Utils.findRequiredViewAsType(source, R.id.iv_email_verified, "field 'mEmailVerifiedIV'", ImageView.class);
    target.mEmailResendTV = Utils.findRequiredViewAsType(source, R.id.tv_resend_email, "field 'mEmailResendTV'", TextView.class);
    target.mMobileOtpET = Utils.findRequiredViewAsType(source, R.id.et_mobile_otp, "field 'mMobileOtpET'", EditText.class);
    target.mMobileVerifyTV = Utils.findRequiredViewAsType(source, R.id.tv_mobile_verify, "field 'mMobileVerifyTV'", TextView.class);
    target.mMobileVerifiedIV = Utils.findRequiredViewAsType(source, R.id.iv_mobile_verified, "field 'mMobileVerifiedIV'", ImageView.class);
    target.mMobileResendTV = Utils.findRequiredViewAsType(source, R.id.tv_resend_mobile, "field 'mMobileResendTV'", TextView.class);
    target.mSignupBTN = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'mSignupBTN'", Button.class);
    target.mOtpMessageTV = Utils.findRequiredViewAsType(source, R.id.tv_otp_message, "field 'mOtpMessageTV'", TextView.class);
    target.mVerifyOtpTV = Utils.findRequiredViewAsType(source, R.id.tv_verify_otp, "field 'mVerifyOtpTV'", TextView.class);
    target.mEmailVerifyLL = Utils.findRequiredViewAsType(source, R.id.ll_email_verify, "field 'mEmailVerifyLL'", LinearLayout.class);
    target.mMobileVerifyLL = Utils.findRequiredViewAsType(source, R.id.ll_mobile_verify, "field 'mMobileVerifyLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtpActivity target = this.target;
    // A second unbind throws, and target is cleared before the fields so this binding is never
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views even while the activity
    // object itself lives on.
    target.mBackIV = null;
    target.mEmailOtpET = null;
    target.mEmailVerifyTV = null;
    target.mEmailVerifiedIV = null;
    target.mEmailResendTV = null;
    target.mMobileOtpET = null;
    target.mMobileVerifyTV = null;
    target.mMobileVerifiedIV = null;
    target.mMobileResendTV = null;
    target.mSignupBTN = null;
    target.mOtpMessageTV = null;
    target.mVerifyOtpTV = null;
    target.mEmailVerifyLL = null;
    target.mMobileVerifyLL = null;
  }
}
