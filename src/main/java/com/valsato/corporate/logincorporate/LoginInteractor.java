/*
 * Wraps each request of the corporate login chain (login, corporate profile, device token,
 * industries, event types, event list types and gatherings) as a call on the shared ApiManager
 * service. Every method follows the same pattern: create the service call, turn it into an
 * observable with createObservable, subscribe a SubscriberCallback wrapping the listener, and
 * return the Subscription so the caller can cancel. Results and errors reach the caller only
 * through the listener.
 */
package com.valsato.corporate.logincorporate;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.IndividualLoginRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateProfileResponse;
import com.valsato.common.network.models.response.EventTypeResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.IndustryResponse;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public class LoginInteractor {

    /**
     * Posts the login credentials. The response type is shared with individual sign-up, and its
     * success flag and data decide the next step in the activity.
     */
    public Subscription doLogin(final IApiListener<IndividualSignupResponse> IApiListener, final IndividualLoginRequest request) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<IndividualSignupResponse> observable = apiManager.createObservable(apiManager.createService().loginIndividual(request));
        SubscriberCallback<IndividualSignupResponse> subscriberCallback = new SubscriberCallback<>(IApiListener);
        return observable.subscribe(subscriberCallback);
    }

    /**
     * Takes no user id; the service call receives no arguments from here.
     */
    public Subscription getCorporateProfile(final IApiListener<CorporateProfileResponse> IApiListener) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<CorporateProfileResponse> observable = apiManager.createObservable(apiManager.createService().getCorporateProfile());
        SubscriberCallback<CorporateProfileResponse> subscriberCallback = new SubscriberCallback<>(IApiListener);
        return observable.subscribe(subscriberCallback);
    }

    /**
     * Sends the given device token as the only argument; the activity passes the current Firebase
     * instance token.
     */
    public Subscription updateDeviceToken(final IApiListener<BaseResponse> IApiListener, final String token) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<BaseResponse> observable = apiManager.createObservable(apiManager.createService().putDeviceToken(token));
        SubscriberCallback<BaseResponse> subscriberCallback = new SubscriberCallback<>(IApiListener);
        return observable.subscribe(subscriberCallback);
    }

    /**
     * Industries are requested after every successful token update, with no cache check in this
     * layer or in the activity.
     */
    public Subscription getIndustry(final IApiListener<List<IndustryResponse>> IApiListener) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<List<IndustryResponse>> observable = apiManager.createObservable(apiManager.createService().getIndustry());
        SubscriberCallback<List<IndustryResponse>> subscriberCallback = new SubscriberCallback<>(IApiListener);
        return observable.subscribe(subscriberCallback);
    }

    /**
     * The last three lookups all produce List<EventTypeResponse> and differ only in which service
     * method they call: getEventType, getEventList or getGathering.
     */
    public Subscription getEventType(final IApiListener<List<EventTypeResponse>> IApiListener) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<List<EventTypeResponse>> observable = apiManager.createObservable(apiManager.createService().getEventType());
        SubscriberCallback<List<EventTypeResponse>> subscriberCallback = new SubscriberCallback<>(IApiListener);
        return observable.subscribe(subscriberCallback);
    }

    /**
     * Named for event list types, but calls the service's getEventList method.
     */
    public Subscription getEventListType(final IApiListener<List<EventTypeResponse>> IApiListener) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<List<EventTypeResponse>> observable = apiManager.createObservable(apiManager.createService().getEventList());
        SubscriberCallback<List<EventTypeResponse>> subscriberCallback = new SubscriberCallback<>(IApiListener);
        return observable.subscribe(subscriberCallback);
    }

    /**
     * Final lookup in the chain; its completion always leads the activity to the home screen.
     */
    public Subscription getGathering(final IApiListener<List<EventTypeResponse>> IApiListener) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<List<EventTypeResponse>> observable = apiManager.createObservable(apiManager.createService().getGathering());
        SubscriberCallback<List<EventTypeResponse>> subscriberCallback = new SubscriberCallback<>(IApiListener);
        return observable.subscribe(subscriberCallback);
    }
}
