/*
 * Starts the event update screen's network calls. Each method takes the ApiManager singleton,
 * builds a service call and wraps it with createObservable. It then subscribes a
 * SubscriberCallback that forwards results to the given listener, and returns the Subscription so
 * the caller can cancel it.
 */
package com.valsato.corporate.eventupdate;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.IndividualLoginRequest;
import com.valsato.common.network.models.response.IndividualSignupResponse;

import rx.Observable;
import rx.Subscription;

public class EventUpdateInteractor {

    public Subscription doLogin(IApiListener<IndividualSignupResponse> listener, IndividualLoginRequest request) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<IndividualSignupResponse> observable = apiManager.createObservable(apiManager.createService().loginIndividual(request));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * The event id is the only argument sent, and the response arrives as an
     * IndividualSignupResponse.
     */
    public Subscription publishEvent(IApiListener<IndividualSignupResponse> listener, int eventId) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<IndividualSignupResponse> observable = apiManager.createObservable(apiManager.createService().publishEvent(eventId));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }

}
