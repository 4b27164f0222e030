/*
 * Declares what an OTP screen can ask of its presenter: local validation of the two codes, verify
 * and resend requests, profile fetches, and device-token and profile updates, each answered
 * through IOtpView callbacks.
 */
package com.valsato.individual.signupindividual.otp.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.ProfileUpdateRequest;
import com.valsato.common.network.models.request.ResendOtpRequest;
import com.valsato.common.network.models.request.VerifyEmailOtpRequest;
import com.valsato.common.network.models.request.VerifyMobileOtpRequest;

public interface IOtpPresenter extends IBasePresenter{
    /**
     * Takes no argument; the implementation pulls the code from the view.
     */
    void validateEmail();
    void validateMobile();
    void getIndividualProfile();
    void getCorporateProfile();
    void updateDeviceToken(String deviceToken);
    void updateProfile(ProfileUpdateRequest request);
    void verifyEmailOtp(VerifyEmailOtpRequest request);
    void verifyMobileOtp(VerifyMobileOtpRequest request);
    void resendEmailOtp(ResendOtpRequest request);
    void resendMobileOtp(ResendOtpRequest request);
}
