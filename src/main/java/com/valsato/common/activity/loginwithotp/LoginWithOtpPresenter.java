/*
 * Validates the login form's mobile, email and OTP input, runs the matching network calls for an
 * OTP-based login and relays each result to the view. The validation methods read the input back
 * through the view's getters and answer with exactly one failure or completion callback. The
 * request methods pass a request and one of the listener fields to the interactor and keep the
 * returned Subscription. Each listener maps success and error onto a pair of view callbacks.
 * destroy must be called when the view goes away so that pending calls stop delivering results to
 * it.
 */
package com.valsato.common.activity.loginwithotp;

import android.text.TextUtils;
import android.util.Patterns;

import com.valsato.common.activity.loginwithotp.interfaces.ILoginWithOtpPresenter;
import com.valsato.common.activity.loginwithotp.interfaces.ILoginWithOtpView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.ForgotPasswordRequest;
import com.valsato.common.network.models.request.ForgotPasswordVerifyOtpRequest;
import com.valsato.common.network.models.response.ForgetPasswordVerifyOtpResponse;
import com.valsato.common.network.models.response.ForgotPasswordResponse;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.ProfileResponse;

import rx.Subscription;

public class LoginWithOtpPresenter implements ILoginWithOtpPresenter {
    private ILoginWithOtpView mView;
    /**
     * One Subscription per kind of call, each holding only the latest call of its kind; a field
     * stays null until its call is first made, which destroy checks for.
     */
    private Subscription mVerifyMobileSubscription, mVerifyOtpSubscription, mGetProfileSubscription, mProfileSubscription;
    private LoginWIthOtpInteractor mInteractor;

    /**
     * The view is kept for the presenter's lifetime. The listener fields below are set by their
     * initializers before this body runs, so they are never null when the request methods use
     * them.
     */
    public LoginWithOtpPresenter(ILoginWithOtpView mView) {
        this.mView = mView;
        mInteractor = new LoginWIthOtpInteractor();
    }

    @Override
    public void validateMobileData() {
        // TextUtils.isEmpty is true for null as well as "", so a missing value takes the empty
        // branch instead of throwing on length().
        String mobile = mView.getMobile();
        if (TextUtils.isEmpty(mobile)) {
            mView.onMobileValidationFailure("Mobile number or Email address cannot be empty.");
        } else if (mobile.length() < 10) {
            mView.onMobileValidationFailure("Mobile number cannot be less than ten digit.");
        } else {
            mView.onMobileValidationComplete();
        }
    }

    @Override
    public void validateEmailData() {
        // Reads the same input as validateMobileData, since one field takes either a mobile number
        // or an email address.
        String mobile = mView.getMobile();
        if (TextUtils.isEmpty(mobile)) {
            mView.onEmailValidationFailure("Mobile number or Email address cannot be empty.");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(mobile).matches()) {
            mView.onEmailValidationFailure("Please fill proper Email address.");
        } else {
            mView.onEmailValidationComplete();
        }
    }

    @Override
    public void validateOtpData() {
        String otp = mView.getOTP();
        if (TextUtils.isEmpty(otp)) {
            mView.onOtpValidationFailure("OTP cannot be empty.");
        } else if (otp.length() < 6) {
            mView.onOtpValidationFailure("OTP cannot be less than six digit.");
        } else {
            mView.onOtpValidationComplete();
        }
    }

    @Override
    public void verifyMobileEmail(ForgotPasswordRequest request) {
        mVerifyMobileSubscription = mInteractor.verifyMobile(mVerifyMobileApiListener, request);
    }

    @Override
    public void verifyOtp(ForgotPasswordVerifyOtpRequest request) {
        mVerifyOtpSubscription = mInteractor.verifyOTP(mVerifyOtpApiListener, request);
    }

    @Override
    public void loginVerifyOtp(ForgotPasswordVerifyOtpRequest request) {
        // Shares mVerifyOtpSubscription with verifyOtp, so destroy can cancel only whichever of
        // the two was started last.
        mVerifyOtpSubscription = mInteractor.loginVerifyOTP(mLoginVerifyOtpApiListener, request);
    }

    @Override
    public void getProfile(String profileId) {
        mGetProfileSubscription = mInteractor.getProfile(mGetProfileApiListener, profileId);
    }

    @Override
    public void getIndividualProfile() {
        mProfileSubscription = mInteractor.getIndividualProfile(mProfileApiListener);
    }

    @Override
    public void destroy() {
        // Each check skips a call that was never started (null) or has already finished, so
        // destroy can run more than once without error.
        if (mVerifyMobileSubscription != null && !mVerifyMobileSubscription.isUnsubscribed()) {
            mVerifyMobileSubscription.unsubscribe();
        }
        if (mVerifyOtpSubscription != null && !mVerifyOtpSubscription.isUnsubscribed()) {
            mVerifyOtpSubscription.unsubscribe();
        }
        if (mGetProfileSubscription != null && !mGetProfileSubscription.isUnsubscribed()) {
            mGetProfileSubscription.unsubscribe();
        }
        if (mProfileSubscription != null && !mProfileSubscription.isUnsubscribed()) {
            mProfileSubscription.unsubscribe();
        }
    }

    /**
     * Used by verifyMobileEmail. This listener and the four below only forward the response or
     * ApiError to the view's matching success or failure callback and add no logic of their own.
     */
    private IApiListener<ForgotPasswordResponse> mVerifyMobileApiListener = new IApiListener<ForgotPasswordResponse>() {
        @Override
        public void onSuccess(ForgotPasswordResponse forgotPasswordResponse) {
            mView.onMobileVerificationComplete(forgotPasswordResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onMobileVerificationFailure(error);
        }
    };

    /**
     * Used by loginVerifyOtp. The login path expects an IndividualSignupResponse, unlike
     * verifyOtp's ForgetPasswordVerifyOtpResponse, although both take the same request type.
     */
    private IApiListener<IndividualSignupResponse> mLoginVerifyOtpApiListener = new IApiListener<IndividualSignupResponse>() {
        @Override
        public void onSuccess(IndividualSignupResponse signupResponse) {
            mView.onLoginOtpVerificationComplete(signupResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onLoginOtpVerificationFailure(error);
        }
    };
    private IApiListener<ForgetPasswordVerifyOtpResponse> mVerifyOtpApiListener = new IApiListener<ForgetPasswordVerifyOtpResponse>() {
        @Override
        public void onSuccess(ForgetPasswordVerifyOtpResponse forgotPasswordVerifyOtpResponse) {
            mView.onOtpVerificationComplete(forgotPasswordVerifyOtpResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onOtpVerificationFailure(error);
        }
    };
    private IApiListener<IndividualProfileResponse> mProfileApiListener = new IApiListener<IndividualProfileResponse>() {
        @Override
        public void onSuccess(IndividualProfileResponse individualProfileResponse) {
            mView.onIndividualProfileComplete(individualProfileResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onIndividualProfileFailure(error);
        }
    };
    private IApiListener<ProfileResponse> mGetProfileApiListener = new IApiListener<ProfileResponse>() {
        @Override
        public void onSuccess(ProfileResponse profileResponse) {
            mView.onProfileComplete(profileResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onProfileFailure(error);
        }
    };
}
