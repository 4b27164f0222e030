/*
 * Fills the activity's bound view fields by finding each id under a root view and casting it to
 * the field's type, and clears them again on unbind. The text passed with each lookup names the
 * field for the error raised when a required view is missing. One binding instance owns a single
 * target until unbind releases it.
 */
package com.valsato.common.activity.forgotpassword;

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

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ForgotPasswordActivity target;

    @UiThread
    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
        // With no explicit root, lookups search the whole window through its decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a layout without one of these ids fails here rather than
        // leaving a null field.
        target.mContinueBtn = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'mContinueBtn'", Button.class);
        target.mUpdateBtn = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'mUpdateBtn'", Button.class);
        target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mLoginBtn'", Button.class);
        target.mMobileEmailET = Utils.findRequiredViewAsType(source, R.id.et_mobile_email, "field 'mMobileEmailET'", EditText.class);
        target.mOtpET = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'mOtpET'", EditText.class);
        target.mResendOtpTV = Utils.findRequiredViewAsType(source, R.id.tv_resend_otp, "field 'mResendOtpTV'", TextView.class);
        target.mNewPasswordET = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mNewPasswordET'", EditText.class);
        target.mConfirmPasswordET = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mConfirmPasswordET'", EditText.class);
        target.mMobileLL = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'mMobileLL'", LinearLayout.class);
        target.mOtpLL = Utils.findRequiredViewAsType(source, R.id.ll_otp, "field 'mOtpLL'", LinearLayout.class);
        target.mUpdateLL = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'mUpdateLL'", LinearLayout.class);
        target.mMobileTIL = Utils.findRequiredViewAsType(source, R.id.til_mobile, "field 'mMobileTIL'", TextInputLayout.class);
        target.mOtpTIL = Utils.findRequiredViewAsType(source, R.id.til_otp, "field 'mOtpTIL'", TextInputLayout.class);
        target.mPasswordTIL = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'mPasswordTIL'", TextInputLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgotPasswordActivity target = this.target;
        // Calling unbind twice fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.mContinueBtn = null;
        target.mUpdateBtn = null;
        target.mLoginBtn = null;
        target.mMobileEmailET = null;
        target.mOtpET = null;
        target.mResendOtpTV = null;
        target.mNewPasswordET = null;
        target.mConfirmPasswordET = null;
        target.mMobileLL = null;
        target.mOtpLL = null;
        target.mUpdateLL = null;
        target.mMobileTIL = null;
        target.mOtpTIL = null;
        target.mPasswordTIL = null;
    }
}
