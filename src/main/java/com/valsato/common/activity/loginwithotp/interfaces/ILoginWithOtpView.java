/*
 * Defines what the presenter needs from the login-with-OTP screen: two getters that supply the raw
 * mobile-or-email text and the OTP text, and a pair of callbacks for every check and every
 * request. Validation failures carry a ready-to-show message string, network failures carry an
 * ApiError, and each successful request delivers its own typed response.
 */
package com.valsato.common.activity.loginwithotp.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.ForgetPasswordVerifyOtpResponse;
import com.valsato.common.network.models.response.ForgotPasswordResponse;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.ProfileResponse;

public interface ILoginWithOtpView {
    /**
     * Returns the one input used for both mobile numbers and email addresses; it may be null or
     * empty, which the presenter treats as missing.
     */
    String getMobile();
    String getOTP();
    void onMobileValidationFailure(String msg);
    void onEmailValidationFailure(String msg);
    void onOtpValidationFailure(String msg);
    void onMobileValidationComplete();
    void onEmailValidationComplete();
    void onOtpValidationComplete();
    void onMobileVerificationComplete(ForgotPasswordResponse response);
    void onMobileVerificationFailure(ApiError error);
    void onOtpVerificationComplete(ForgetPasswordVerifyOtpResponse response);
    void onOtpVerificationFailure(ApiError error);
    void onLoginOtpVerificationComplete(IndividualSignupResponse response);
    void onLoginOtpVerificationFailure(ApiError error);
    void onProfileComplete(ProfileResponse response);
    void onProfileFailure(ApiError error);
    void onIndividualProfileComplete(IndividualProfileResponse response);
    void onIndividualProfileFailure(ApiError error);
}
