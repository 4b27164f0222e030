/*
 * Contract the forgot-password screen's view calls into. Four validate methods check the user's
 * input, and three network methods send the identifier, the OTP and the new password, each as its
 * own request model.
 */
package com.valsato.common.activity.forgotpassword.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.ForgotPasswordConfirmRequest;
import com.valsato.common.network.models.request.ForgotPasswordRequest;
import com.valsato.common.network.models.request.ForgotPasswordVerifyOtpRequest;

public interface IForgotPasswordPresenter extends IBasePresenter {

    void validateMobileData();

    void validateEmailData();

    void validateOtpData();

    void validatePasswordData();

    void verifyMobileEmail(ForgotPasswordRequest mResendOtpRequest);

    void verifyOtp(ForgotPasswordVerifyOtpRequest mVerifyOtpRequest);

    void updatePassword(ForgotPasswordConfirmRequest mForgotPasswordConfirmRequest);
}
