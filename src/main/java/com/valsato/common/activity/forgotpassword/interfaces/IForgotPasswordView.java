/*
 * Callbacks and input getters that a forgot-password screen implements for its presenter. The
 * getters supply the typed identifier, OTP and passwords, and each step reports back through a
 * validation pair that takes a message and a verification pair that takes either the server
 * response or an ApiError.
 */
package com.valsato.common.activity.forgotpassword.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.ForgetPasswordVerifyOtpResponse;
import com.valsato.common.network.models.response.ForgotPasswordResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;

public interface IForgotPasswordView {
    String getMobileEmail();

    void onMobileValidationComplete();

    void onEmailValidationComplete();

    void onMobileValidationFailure(String message);

    void onEmailValidationFailure(String message);

    void onMobileVerificationComplete(ForgotPasswordResponse response);

    void onMobileVerificationFailure(ApiError error);

    String getOTP();

    void onOtpValidationComplete();

    void onOtpValidationFailure(String message);

    void onOtpVerificationComplete(ForgetPasswordVerifyOtpResponse response);

    void onOtpVerificationFailure(ApiError error);

    String getPassword();

    String getConfirmPassword();

    void onPasswordValidationComplete();

    void onPasswordValidationFailure(String message);

    /**
     * Password reset completion reports an IndividualSignupResponse rather than a reset-specific
     * type.
     */
    void onPasswordVerificationComplete(IndividualSignupResponse response);

    void onPasswordVerificationFailure(ApiError error);
}
