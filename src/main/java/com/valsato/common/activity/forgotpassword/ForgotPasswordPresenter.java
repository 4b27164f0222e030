/*
 * Checks the reset screen's input and relays requests and results between the view and
 * ForgotPasswordInteractor. Each validate method reads one field through the view and reports
 * either the first failed rule as a message or a complete callback, sending nothing itself. The
 * verify and update methods start requests whose listeners pass success or ApiError to the
 * matching view callback, and destroy cancels the subscriptions they keep.
 */
package com.valsato.common.activity.forgotpassword;

import android.text.TextUtils;
import android.util.Patterns;

import com.valsato.common.activity.forgotpassword.interfaces.IForgotPasswordPresenter;
import com.valsato.common.activity.forgotpassword.interfaces.IForgotPasswordView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.ForgotPasswordConfirmRequest;
import com.valsato.common.network.models.request.ForgotPasswordRequest;
import com.valsato.common.network.models.request.ForgotPasswordVerifyOtpRequest;
import com.valsato.common.network.models.response.ForgetPasswordVerifyOtpResponse;
import com.valsato.common.network.models.response.ForgotPasswordResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.utils.AppUtilityMethods;

import rx.Subscription;

public class ForgotPasswordPresenter implements IForgotPasswordPresenter {

    private IForgotPasswordView mView;
    private ForgotPasswordInteractor mInteractor;
    /**
     * Each field keeps only the latest request of its kind, since a new call replaces the
     * reference.
     */
    private Subscription mVerifyMobileSubscription;
    private Subscription mVerifyOtpSubscription;
    private Subscription mUpdatePasswordSubscription;

    /**
     * The listeners only forward to the view, so all handling of results lives in the activity.
     */
    private IApiListener<ForgotPasswordResponse> mVerifyMobileApiListener = new IApiListener<ForgotPasswordResponse>() {
        @Override
        public void onSuccess(ForgotPasswordResponse data) {
            mView.onMobileVerificationComplete(data);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onMobileVerificationFailure(apiError);
        }
    };

    private IApiListener<ForgetPasswordVerifyOtpResponse> mVerifyOtpApiListener = new IApiListener<ForgetPasswordVerifyOtpResponse>() {
        @Override
        public void onSuccess(ForgetPasswordVerifyOtpResponse data) {
            mView.onOtpVerificationComplete(data);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onOtpVerificationFailure(apiError);
        }
    };

    private IApiListener<IndividualSignupResponse> mVerifyPasswordApiListener = new IApiListener<IndividualSignupResponse>() {
        @Override
        public void onSuccess(IndividualSignupResponse data) {
            mView.onPasswordVerificationComplete(data);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onPasswordVerificationFailure(apiError);
        }
    };

    public ForgotPasswordPresenter(IForgotPasswordView mView) {
        this.mView = mView;
        mInteractor = new ForgotPasswordInteractor();
    }

    @Override
    public void validateMobileData() {
        String mobileNumber = mView.getMobileEmail();
        if (TextUtils.isEmpty(mobileNumber)){
            mView.onMobileValidationFailure("Mobile number or Email address cannot be empty.");
            return;
        }

        // Length counts characters, so nine characters fail and ten or more pass; no upper bound
        // is checked.
        if (mobileNumber.length()<10){
            mView.onMobileValidationFailure("Mobile number cannot be less than ten digit.");
            return;
        }

        mView.onMobileValidationComplete();
    }

    @Override
    public void validateEmailData() {
        String emailAddress = mView.getMobileEmail();
        if (TextUtils.isEmpty(emailAddress)){
            mView.onEmailValidationFailure("Mobile number or Email address cannot be empty.");
            return;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()){
            mView.onEmailValidationFailure("Please fill proper Email address.");
            return;
        }

        mView.onEmailValidationComplete();
    }

    @Override
    public void validateOtpData() {
        String otp = mView.getOTP();
        if (TextUtils.isEmpty(otp)){
            mView.onOtpValidationFailure("OTP cannot be empty.");
            return;
        }

        // Only length is checked: "12345" fails, while six or more characters pass.
        if (otp.length()<6){
            mView.onOtpValidationFailure("OTP cannot be less than six digit.");
            return;
        }

        mView.onOtpValidationComplete();
    }

    @Override
    public void validatePasswordData() {
        // Rules run in order and only the first failure is reported.
        String password = mView.getPassword();
        String confirmPassword = mView.getConfirmPassword();
        if (TextUtils.isEmpty(password)){
            mView.onPasswordValidationFailure("Password cannot be empty.");
            return;
        }
        if (!AppUtilityMethods.isValidPassword(password)) {
            mView.onPasswordValidationFailure("Password should contain: \n \n1. Minimum 8 characters \n2. Atleast 1 character in 'upper case' \n3. 1 or more numerical digit \n");
            return;
        }

        // Both bounds are inclusive: 8 and 15 characters pass, while 7 or 16 fail.
        if (password.length()<8 || password.length()>15){
            mView.onPasswordValidationFailure("Password cannot be less than 8 digit and greater than 15 digit");
            return;
        }

        // The confirmation is checked last, so a mismatch is reported only once the new password
        // itself is acceptable.
        if (TextUtils.isEmpty(confirmPassword)) {
            mView.onPasswordValidationFailure("Confirm Password cannot be empty.");
            return;
        } else if (!confirmPassword.equals(password)) {
            mView.onPasswordValidationFailure("Confirm Password doesn't match.");
            return;
        }

        mView.onPasswordValidationComplete();



    }

    @Override
    public void verifyMobileEmail(ForgotPasswordRequest request) {
        // Kept so destroy can cancel a request still in flight.
        mVerifyMobileSubscription = mInteractor.verifyMobile(mVerifyMobileApiListener, request);
    }

    @Override
    public void verifyOtp(ForgotPasswordVerifyOtpRequest request) {
        mVerifyOtpSubscription = mInteractor.verifyOTP(mVerifyOtpApiListener, request);
    }

    @Override
    public void updatePassword(ForgotPasswordConfirmRequest request) {
        mUpdatePasswordSubscription = mInteractor.updatePassword(mVerifyPasswordApiListener, request);
    }

    /**
     * Each subscription is cancelled only if its request was started and is still active; a step
     * never reached leaves its field null and is skipped.
     */
    @Override
    public void destroy() {
        if (mVerifyMobileSubscription!=null && !mVerifyMobileSubscription.isUnsubscribed())
            mVerifyMobileSubscription.unsubscribe();
        if (mVerifyOtpSubscription!=null && !mVerifyOtpSubscription.isUnsubscribed())
            mVerifyOtpSubscription.unsubscribe();
        if (mUpdatePasswordSubscription!=null && !mUpdatePasswordSubscription.isUnsubscribed())
            mUpdatePasswordSubscription.unsubscribe();
    }
}
