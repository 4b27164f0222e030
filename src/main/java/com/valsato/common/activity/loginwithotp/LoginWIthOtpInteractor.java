/*
 * Wraps five backend calls used by the OTP login screen. Each method takes the ApiManager
 * singleton, builds the service call from its request, wraps it with createObservable and
 * subscribes a SubscriberCallback around the given listener, so results arrive through the
 * listener rather than a return value. The returned Subscription is the caller's handle for
 * cancelling the call.
 */
package com.valsato.common.activity.loginwithotp;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.ForgotPasswordRequest;
import com.valsato.common.network.models.request.ForgotPasswordVerifyOtpRequest;
import com.valsato.common.network.models.response.ForgetPasswordVerifyOtpResponse;
import com.valsato.common.network.models.response.ForgotPasswordResponse;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.ProfileResponse;

import rx.Subscription;

public class LoginWIthOtpInteractor {

    public Subscription verifyMobile(IApiListener<ForgotPasswordResponse> listener, ForgotPasswordRequest forgotPasswordRequest) {
        ApiManager api = ApiManager.getInstance();
        return api.createObservable(api.createService().forgetPassword(forgotPasswordRequest)).subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Checks an OTP through the forgot-password endpoint; its response carries a password-reset
     * token instead of a session.
     */
    public Subscription verifyOTP(IApiListener<ForgetPasswordVerifyOtpResponse> listener, ForgotPasswordVerifyOtpRequest ForgotPasswordVerifyOtpRequest) {
        ApiManager api = ApiManager.getInstance();
        return api.createObservable(api.createService().forgetPasswordVerifyOtp(ForgotPasswordVerifyOtpRequest)).subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Uses the same request model as verifyOTP but calls the login endpoint, whose
     * IndividualSignupResponse holds the provider session token.
     */
    public Subscription loginVerifyOTP(IApiListener<IndividualSignupResponse> listener, ForgotPasswordVerifyOtpRequest ForgotPasswordVerifyOtpRequest) {
        ApiManager api = ApiManager.getInstance();
        return api.createObservable(api.createService().loginVerifyOtp(ForgotPasswordVerifyOtpRequest)).subscribe(new SubscriberCallback<>(listener));
    }

    public Subscription getProfile(IApiListener<ProfileResponse> listener, String profileId) {
        ApiManager api = ApiManager.getInstance();
        return api.createObservable(api.createService().getProfile()).subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Fetches the signed-in individual's full profile; the activity calls it only after an OTP
     * check succeeds.
     */
    public Subscription getIndividualProfile(IApiListener<IndividualProfileResponse> listener) {
        ApiManager api = ApiManager.getInstance();
        return api.createObservable(api.createService().getIndividualProfile()).subscribe(new SubscriberCallback<>(listener));
    }
}
