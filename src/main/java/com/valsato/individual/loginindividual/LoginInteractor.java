/*
 * Sends the individual-login requests (password login, profile fetch, Google, Facebook and
 * LinkedIn signup, and device-token update) all the same way: it takes the shared ApiManager,
 * builds the service call, wraps it with createObservable, and subscribes a SubscriberCallback
 * that carries the caller's IApiListener. The class keeps no state of its own. Results reach the
 * caller only through that listener, and the returned Subscription is the caller's handle for
 * cancelling the call. The methods do not depend on each other and can be called in any order.
 */
package com.valsato.individual.loginindividual;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.FacebookSignupRequest;
import com.valsato.common.network.models.request.GoogleSignupRequest;
import com.valsato.common.network.models.request.IndividualLoginRequest;
import com.valsato.common.network.models.request.LinkedinSignupRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;

import rx.Observable;
import rx.Subscription;

public class LoginInteractor {

    /**
     * The request object goes to loginIndividual unchanged. The listener is typed for
     * IndividualSignupResponse, the same response type the three social signup methods use.
     */
    public Subscription doLogin(IndividualLoginRequest request, IApiListener<IndividualSignupResponse>
            loginApiListener){
        ApiManager apiManager = ApiManager.getInstance();
        Observable observable = apiManager.createObservable(apiManager.createService().loginIndividual(request));
        // Subscribing is the step that hooks the listener to the call. A caller that drops this
        // Subscription has no way to unsubscribe later.
        Subscription subscription = observable.subscribe(new SubscriberCallback<>(loginApiListener));
        return subscription;
    }

    /**
     * Takes no request data from the caller: getIndividualProfile on the service is called with no
     * arguments.
     */
    public Subscription getIndividualProfile(IApiListener<IndividualProfileResponse> profileApiListener){
        ApiManager apiManager = ApiManager.getInstance();

        Observable observable = apiManager.createObservable(apiManager.createService().getIndividualProfile());
        Subscription subscription = observable.subscribe(new SubscriberCallback<>(profileApiListener));
        return subscription;
    }

    public Subscription googleSignup(GoogleSignupRequest request, IApiListener<IndividualSignupResponse>
            googleSignUpApiListener){
        ApiManager apiManager = ApiManager.getInstance();
        Observable observable = apiManager.createObservable(apiManager.createService().googleSignup(request));
        Subscription subscription = observable.subscribe(new SubscriberCallback<>(googleSignUpApiListener));
        return subscription;
    }

    public Subscription facebookSignup(FacebookSignupRequest request, IApiListener<IndividualSignupResponse>
            fbSignUpApiListener){
        ApiManager apiManager = ApiManager.getInstance();
        Observable observable = apiManager.createObservable(apiManager.createService().facebookSignup(request));
        Subscription subscription = observable.subscribe(new SubscriberCallback<>(fbSignUpApiListener));
        return subscription;
    }

    public Subscription linkedinSignup(LinkedinSignupRequest request, IApiListener<IndividualSignupResponse>
            linkedInSignUpApiListener){
        ApiManager apiManager = ApiManager.getInstance();
        Observable observable = apiManager.createObservable(apiManager.createService().linkedinSignup(request));
        Subscription subscription = observable.subscribe(new SubscriberCallback<>(linkedInSignUpApiListener));
        return subscription;
    }

    /**
     * Unlike the other methods, the listener comes first and the token second. The raw token
     * string goes to putDeviceToken, and the listener receives a plain BaseResponse.
     */
    public Subscription updateDeviceToken(IApiListener<BaseResponse>
                                                  deviceTokenApiListener, String token){
        ApiManager apiManager = ApiManager.getInstance();
        Observable observable = apiManager.createObservable(apiManager.createService().putDeviceToken(token));
        Subscription subscription = observable.subscribe(new SubscriberCallback<>(deviceTokenApiListener));
        return subscription;
    }
}
