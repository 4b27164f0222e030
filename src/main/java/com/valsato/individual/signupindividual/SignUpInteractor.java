/*
 * Sends the two sign-up network calls through the shared ApiManager singleton. Each method builds
 * a service request, wraps it with createObservable, and subscribes a SubscriberCallback that
 * reports results to the given listener. It returns the Subscription so the caller can cancel the
 * request. The class keeps no state, so instances are interchangeable.
 */
package com.valsato.individual.signupindividual;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.SignupIndividualRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.Subscription;

public class SignUpInteractor {

    public SignUpInteractor() {
    }

    /**
     * Posts the individual sign-up request. Success or error is delivered only through the
     * listener, via SubscriberCallback.
     */
    public Subscription doSignUp(SignupIndividualRequest request, IApiListener<IndividualSignupResponse> listener) {
        ApiManager manager = ApiManager.getInstance();
        Observable<IndividualSignupResponse> observable = manager.createObservable(manager.createService().postIndividualSignup(request));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Uploads a multipart image part for the user with userId. The returned Subscription is the
     * only handle the caller has to cancel the upload.
     */
    public Subscription uploadImage(IApiListener<BaseResponse> listener, MultipartBody.Part image, int userId) {
        ApiManager manager = ApiManager.getInstance();
        Observable<BaseResponse> observable = manager.createObservable(manager.createService().postUserImage(image, userId));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }
}
