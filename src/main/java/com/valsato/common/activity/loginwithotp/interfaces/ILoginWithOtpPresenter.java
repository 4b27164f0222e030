/*
 * Lists what a login-with-OTP screen can ask of its presenter: three input checks that report back
 * through the view, and five network requests whose results return as view callbacks, plus
 * whatever IBasePresenter adds.
 */
package com.valsato.common.activity.loginwithotp.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.ForgotPasswordRequest;
import com.valsato.common.network.models.request.ForgotPasswordVerifyOtpRequest;

public interface ILoginWithOtpPresenter extends IBasePresenter {
    void validateMobileData();
    void validateEmailData();
    void validateOtpData();
    void verifyMobileEmail(ForgotPasswordRequest request);
    void verifyOtp(ForgotPasswordVerifyOtpRequest request);
    void loginVerifyOtp(ForgotPasswordVerifyOtpRequest request);
    void getProfile(String id);
    void getIndividualProfile();
}
