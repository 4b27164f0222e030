/*
 * Lists the callbacks a presenter uses to report back to an OTP screen, plus the two getters it
 * reads the entered codes from. Callbacks come in Complete/Failure pairs, one pair per operation.
 */
package com.valsato.individual.signupindividual.otp.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateProfileResponse;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;

public interface IOtpView {
    void onEmailValidationComplete();
    /**
     * Receives a message string ready to show, unlike the network failures below, which pass an
     * ApiError.
     */
    void onEmailValidationFailure(String msg);
    void onMobileValidationComplete();
    void onMobileValidationFailure(String msg);
    void onIndividualProfileComplete(IndividualProfileResponse individualProfileResponse);
    void onIndividualProfileFailure(ApiError error);
    void onCorporateProfileComplete(CorporateProfileResponse corporateProfileResponse);
    void onCorporateProfileFailure(ApiError error);
    void onUpdateDeviceTokenComplete(BaseResponse response);
    void onUpdateDeviceTokenFailure(ApiError error);
    void onUpdateProfileComplete(BaseResponse response);
    void onUpdateProfileFailure(ApiError error);
    void onEmailOtpVerifyComplete(IndividualSignupResponse individualSignupResponse);
    void onEmailOtpVerifyFailure(ApiError error);
    void onMobileOtpVerifyComplete(IndividualSignupResponse individualSignupResponse);
    void onMobileOtpVerifyFailure(ApiError error);
    void onResendEmailOtpComplete(IndividualSignupResponse individualSignupResponse);
    void onResendEmailOtpFailure(ApiError error);
    void onResendMobileOtpComplete(IndividualSignupResponse individualSignupResponse);
    void onResendMobileOtpFailure(ApiError error);
    /**
     * Read by validateEmail and validateMobile each time they run; a null or empty return is
     * treated by both as no entry.
     */
    String getEmailOTP();
    String getMobileOTP();
}
