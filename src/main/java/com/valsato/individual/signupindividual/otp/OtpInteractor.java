/*
 * Wraps each code and profile endpoint as an RxJava subscription. Every method takes the shared
 * ApiManager, builds the service, turns one call into an observable and subscribes a
 * SubscriberCallback that passes the result or error to the given listener. The class holds no
 * fields, so one instance can serve any number of calls. Each returned Subscription is the
 * caller's handle for cancelling that request.
 */
package com.valsato.individual.signupindividual.otp;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.ProfileUpdateRequest;
import com.valsato.common.network.models.request.ResendOtpRequest;
import com.valsato.common.network.models.request.VerifyEmailOtpRequest;
import com.valsato.common.network.models.request.VerifyMobileOtpRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateProfileResponse;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;

import rx.Subscription;

public class OtpInteractor{

    /**
     * The request object is passed through unchanged. All four code methods report an
     * IndividualSignupResponse to their listener.
     */
    public Subscription verifyEmailOtp(VerifyEmailOtpRequest request, IApiListener<IndividualSignupResponse> listener) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().verifyEmailOtp(request))
                .subscribe(new SubscriberCallback<IndividualSignupResponse>(listener));
    }

    public Subscription verifyMobileOtp(VerifyMobileOtpRequest request, IApiListener<IndividualSignupResponse> listener) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().verifyMobileOtp(request))
                .subscribe(new SubscriberCallback<IndividualSignupResponse>(listener));
    }

    public Subscription resendEmailOtp(ResendOtpRequest request, IApiListener<IndividualSignupResponse> listener) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().resendEmailOtp(request))
                .subscribe(new SubscriberCallback<IndividualSignupResponse>(listener));
    }

    public Subscription resendMobileOtp(ResendOtpRequest request, IApiListener<IndividualSignupResponse> listener) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().resendMobileOtp(request))
                .subscribe(new SubscriberCallback<IndividualSignupResponse>(listener));
    }

    /**
     * Neither profile fetch takes a request object; only the endpoint and the response type differ
     * between the individual and corporate calls.
     */
    public Subscription getIndividualProfile(IApiListener<IndividualProfileResponse> listener) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getIndividualProfile())
                .subscribe(new SubscriberCallback<IndividualProfileResponse>(listener));
    }
    public Subscription getCorporateProfile(IApiListener<CorporateProfileResponse> listener) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getCorporateProfile())
                .subscribe(new SubscriberCallback<CorporateProfileResponse>(listener));
    }

    /**
     * Here and in updateDeviceToken the listener comes first and the payload second, the reverse
     * of the code methods above.
     */
    public Subscription updateProfile(IApiListener<BaseResponse> listener, ProfileUpdateRequest request) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().updateProfile(request))
                .subscribe(new SubscriberCallback<BaseResponse>(listener));
    }

    /**
     * The token string is passed to putDeviceToken as given. The activity supplies the current
     * Firebase instance token.
     */
    public Subscription updateDeviceToken(IApiListener<BaseResponse> listener, String deviceToken) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().putDeviceToken(deviceToken))
                .subscribe(new SubscriberCallback<BaseResponse>(listener));
    }
}
