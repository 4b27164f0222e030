/*
 * Sends the three password-reset requests, each built from the shared ApiManager service and
 * wrapped in its observable, and subscribes a SubscriberCallback that relays success or an
 * ApiError to the given listener. Every method returns its Subscription so the caller can cancel
 * the request.
 */
package com.valsato.common.activity.forgotpassword;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.ForgotPasswordConfirmRequest;
import com.valsato.common.network.models.request.ForgotPasswordRequest;
import com.valsato.common.network.models.request.ForgotPasswordVerifyOtpRequest;
import com.valsato.common.network.models.response.ForgetPasswordVerifyOtpResponse;
import com.valsato.common.network.models.response.ForgotPasswordResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;

import rx.Subscription;

public class ForgotPasswordInteractor {

    /**
     * Step one: submits the user identifier and user type.
     */
    public Subscription verifyMobile(IApiListener<ForgotPasswordResponse> listener, ForgotPasswordRequest request){
        ApiManager api = ApiManager.getInstance();
        return api.createObservable(api.createService().forgetPassword(request))
                .subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Step two: submits the code with the stored login id.
     */
    public Subscription verifyOTP(IApiListener<ForgetPasswordVerifyOtpResponse> listener, ForgotPasswordVerifyOtpRequest request){
        ApiManager api = ApiManager.getInstance();
        return api.createObservable(api.createService().forgetPasswordVerifyOtp(request))
                .subscribe(new SubscriberCallback<>(listener));
    }


    /**
     * Step three: submits the new password with the reset token.
     */
    public Subscription updatePassword(IApiListener<IndividualSignupResponse> listener, ForgotPasswordConfirmRequest request){
        ApiManager api = ApiManager.getInstance();
        return api.createObservable(api.createService().confirmPassword(request))
                .subscribe(new SubscriberCallback<>(listener));
    }

}
