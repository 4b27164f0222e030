/*
 * Mediates between an OTP screen and a network interactor: it validates the email and mobile codes
 * the view supplies, starts verify, resend, profile, device-token and profile-update requests on
 * OtpInteractor, and routes each reply back to a matching pair of view callbacks. Every request
 * method passes one of the listener fields to the interactor and keeps the returned Subscription
 * in a field, which destroy later inspects. The view given to the constructor is the only shared
 * state, and every listener calls back into it whenever a reply arrives.
 */
package com.valsato.individual.signupindividual.otp;

import android.text.TextUtils;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.ProfileUpdateRequest;
import com.valsato.common.network.models.request.ResendOtpRequest;
import com.valsato.common.network.models.request.VerifyEmailOtpRequest;
import com.valsato.common.network.models.request.VerifyMobileOtpRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateProfileResponse;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.individual.signupindividual.otp.interfaces.IOtpPresenter;
import com.valsato.individual.signupindividual.otp.interfaces.IOtpView;

import rx.Subscription;

public class OtpPresenter implements IOtpPresenter{

    /**
     * Handles returned by the interactor, one per kind of request; a field is overwritten each
     * time a request stored in it is started again, so it holds only the latest such call.
     */
    private Subscription mVerifyEmailOTPSubscription;
    private Subscription mVerifyMobileOTPSubscription;
    private Subscription mResendEmailOTPSubscription;
    private Subscription mResendMobileOTPSubscription;
    private Subscription mProfileSubscription;
    private Subscription mUpdateProfileSubscription;
    /**
     * Set once in the constructor and never replaced; every listener reads it at the moment a
     * reply arrives.
     */
    private IOtpView mView;
    /**
     * Created here rather than passed in, so each presenter has its own interactor.
     */
    private OtpInteractor mInteractor;

    public OtpPresenter(IOtpView mOtpView) {
        mView = mOtpView;
        mInteractor = new OtpInteractor();
    }

    @Override
    public void validateEmail() {
        // Reads the code from the view at call time, so the result reflects the field's current
        // text. Only a length of exactly six passes: null or "" gives the missing-entry message,
        // "12345" and "1234567" both reach the final branch, and "123456" completes. Characters
        // are not checked, so six letters also pass.
        String str = mView.getEmailOTP();
        if(TextUtils.isEmpty(str))
            mView.onEmailValidationFailure("Please enter OTP send to your email address.");
        else if(str.length() >= 6 && str.length() <= 6)
            mView.onEmailValidationComplete();
        else mView.onEmailValidationFailure("OTP cannot be less than six digit.");
    }

    @Override
    public void validateMobile() {
        // Applies the same rule as validateEmail to the mobile code and reports through the mobile
        // callbacks; null or empty gives the missing-entry message.
        String str = mView.getMobileOTP();
        if(TextUtils.isEmpty(str))
            mView.onMobileValidationFailure("Please enter OTP send to your mobile number.");
        else if(str.length() >= 6 && str.length() <= 6)
            mView.onMobileValidationComplete();
        else mView.onMobileValidationFailure("OTP cannot be less than six digit.");
    }

    @Override
    public void getIndividualProfile() {
        // The reply arrives on mProfileApiListener, which forwards it to the individual-profile
        // callbacks.
        mProfileSubscription = mInteractor.getIndividualProfile(mProfileApiListener);
    }

    @Override
    public void getCorporateProfile() {
        // Corporate replies go to mCorporateProfileApiListener, a separate listener typed for
        // CorporateProfileResponse.
        mProfileSubscription = mInteractor.getCorporateProfile(mCorporateProfileApiListener);
    }

    @Override
    public void updateDeviceToken(String deviceToken) {
        // The token is passed to the interactor unchecked; null or empty values are not filtered
        // here.
        mProfileSubscription = mInteractor.updateDeviceToken(mDeviceTokenApiListener,deviceToken);
    }

    /**
     * Listener fields are initialised before the constructor body runs, but they dereference mView
     * only inside their callbacks, so mView is already set when a reply arrives.
     */
    private IApiListener<BaseResponse> mDeviceTokenApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onUpdateDeviceTokenComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onUpdateDeviceTokenFailure(error);
        }
    };

    @Override
    public void updateProfile(ProfileUpdateRequest request) {
        // The request is passed through unchanged, and the reply reaches mGetUpdateApiListener.
        mUpdateProfileSubscription = mInteractor.updateProfile(mGetUpdateApiListener,request);
    }

    private IApiListener<BaseResponse> mGetUpdateApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onUpdateProfileComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onUpdateProfileFailure(error);
        }
    };

    private IApiListener<CorporateProfileResponse> mCorporateProfileApiListener = new IApiListener<CorporateProfileResponse>() {
        @Override
        public void onSuccess(CorporateProfileResponse corporateProfileResponse) {
            mView.onCorporateProfileComplete(corporateProfileResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onCorporateProfileFailure(error);
        }
    };

    private IApiListener<IndividualProfileResponse> mProfileApiListener =new IApiListener<IndividualProfileResponse>() {
        @Override
        public void onSuccess(IndividualProfileResponse individualProfileResponse) {
            mView.onIndividualProfileComplete(individualProfileResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onIndividualProfileFailure(error);
        }
    };

    @Override
    public void verifyEmailOtp(VerifyEmailOtpRequest request) {
        // The interactor takes the request first and the listener second here, the reverse of the
        // order used by updateProfile and updateDeviceToken.
        mVerifyEmailOTPSubscription = mInteractor.verifyEmailOtp(request,mVerifyEmailOTPApiListener);
    }

    /**
     * Both verify listeners and both resend listeners use IndividualSignupResponse, but they stay
     * separate so each reply reaches its own email or mobile callback.
     */
    private IApiListener<IndividualSignupResponse> mVerifyEmailOTPApiListener = new IApiListener<IndividualSignupResponse>() {
        @Override
        public void onSuccess(IndividualSignupResponse individualSignupResponse) {
            mView.onEmailOtpVerifyComplete(individualSignupResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onEmailOtpVerifyFailure(error);
        }
    };

    @Override
    public void verifyMobileOtp(VerifyMobileOtpRequest request) {
        mVerifyMobileOTPSubscription = mInteractor.verifyMobileOtp(request,mVerifyMobileApiListener);
    }

    private IApiListener<IndividualSignupResponse> mVerifyMobileApiListener = new IApiListener<IndividualSignupResponse>() {
        @Override
        public void onSuccess(IndividualSignupResponse individualSignupResponse) {
            mView.onMobileOtpVerifyComplete(individualSignupResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onMobileOtpVerifyFailure(error);
        }
    };

    @Override
    public void resendEmailOtp(ResendOtpRequest request) {
        mResendEmailOTPSubscription = mInteractor.resendEmailOtp(request,mResendEmailOtpApiListener);
    }

    private IApiListener<IndividualSignupResponse> mResendEmailOtpApiListener = new IApiListener<IndividualSignupResponse>() {
        @Override
        public void onSuccess(IndividualSignupResponse individualSignupResponse) {
            mView.onResendEmailOtpComplete(individualSignupResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onResendEmailOtpFailure(error);
        }
    };

    @Override
    public void resendMobileOtp(ResendOtpRequest request) {
        mResendMobileOTPSubscription = mInteractor.resendMobileOtp(request,mResendMobileOtpApiListener);
    }

    private IApiListener<IndividualSignupResponse> mResendMobileOtpApiListener = new IApiListener<IndividualSignupResponse>() {
        @Override
        public void onSuccess(IndividualSignupResponse individualSignupResponse) {
            mView.onResendMobileOtpComplete(individualSignupResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onResendMobileOtpFailure(error);
        }
    };

    @Override
    public void destroy() {
        // A field stays null until its request method has run, so the null check covers requests
        // never started, and isUnsubscribed skips subscriptions already unsubscribed.
        if (mVerifyEmailOTPSubscription != null && !mVerifyEmailOTPSubscription.isUnsubscribed()) {
            mVerifyEmailOTPSubscription.unsubscribe();
        }
        if(mVerifyMobileOTPSubscription != null && !mVerifyMobileOTPSubscription.isUnsubscribed()) {
            mVerifyMobileOTPSubscription.unsubscribe();
        }
        if(mResendEmailOTPSubscription != null && !mResendEmailOTPSubscription.isUnsubscribed()) {
            mResendEmailOTPSubscription.unsubscribe();
        }
        if(mResendMobileOTPSubscription != null && !mResendMobileOTPSubscription.isUnsubscribed()) {
            mResendMobileOTPSubscription.unsubscribe();
        }
        if(mProfileSubscription != null && !mProfileSubscription.isUnsubscribed()) {
            mProfileSubscription.unsubscribe();
        }
        if(mUpdateProfileSubscription != null && !mUpdateProfileSubscription.isUnsubscribed()) {
            mUpdateProfileSubscription.unsubscribe();
        }
    }
}
