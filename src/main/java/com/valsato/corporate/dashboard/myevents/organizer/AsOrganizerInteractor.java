/*
 * Starts the two network calls this screen uses: loading the organizer's event lists and
 * publishing one event by id. Each method takes the shared ApiManager, wraps the service call in
 * an Observable and subscribes a SubscriberCallback that forwards the result to the given
 * listener. The returned Subscription is what callers hold to cancel a call that is still running.
 */
package com.valsato.corporate.dashboard.myevents.organizer;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.CorporateMyEventOrganizerResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;

import rx.Observable;
import rx.Subscription;

public class AsOrganizerInteractor {

    public Subscription getMyEventList(IApiListener<CorporateMyEventOrganizerResponse> listener){
        ApiManager mApiManager = ApiManager.getInstance();
        Observable<CorporateMyEventOrganizerResponse> observable = mApiManager.createObservable(mApiManager.createService().getCorporateMyEvent());
        return observable.subscribe(new SubscriberCallback(listener));
    }

    public Subscription publishEvent(IApiListener<IndividualSignupResponse> listener, int eventId){
        ApiManager mApiManager = ApiManager.getInstance();
        Observable<IndividualSignupResponse> observable = mApiManager.createObservable(mApiManager.createService().publishEvent(eventId));
        return observable.subscribe(new SubscriberCallback(listener));
    }

}
