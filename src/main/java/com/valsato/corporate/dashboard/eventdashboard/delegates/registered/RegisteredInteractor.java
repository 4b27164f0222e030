/*
 * Issues the delegate-related API requests, each reporting to an IApiListener. Every method
 * follows the same three steps. It takes the ApiManager singleton, turns the service call into an
 * Observable through createObservable, and subscribes a SubscriberCallback wrapping the listener.
 * The returned Subscription is the caller's handle on the request, and the class keeps no state of
 * its own.
 */
package com.valsato.corporate.dashboard.eventdashboard.delegates.registered;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateUserResponse;
import com.valsato.common.network.models.response.StandardResponse;

import rx.Observable;
import rx.Subscription;

public class RegisteredInteractor {


    /**
     * The four list methods differ only in the endpoint they call. Each takes the event id as an
     * int and delivers a CorporateUserResponse.
     */
    public Subscription getRegisteredList(IApiListener<CorporateUserResponse> listener, int eventId) {
        ApiManager mApiManager = ApiManager.getInstance();
        Observable<CorporateUserResponse> observable = mApiManager
                .createObservable(mApiManager.createService().getAllRegistered(eventId));
        // The Subscription returned here can be unsubscribed to stop delivery to the listener.
        return observable.subscribe(new SubscriberCallback<>(listener));
    }


    public Subscription getCheckedInList(IApiListener<CorporateUserResponse> listener, int eventId) {
        ApiManager mApiManager = ApiManager.getInstance();
        Observable<CorporateUserResponse> observable = mApiManager
                .createObservable(mApiManager.createService().getCheckedIn(eventId));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }

    public Subscription getNoShowsList(IApiListener<CorporateUserResponse> listener, int eventId) {
        ApiManager mApiManager = ApiManager.getInstance();
        Observable<CorporateUserResponse> observable = mApiManager
                .createObservable(mApiManager.createService().getNoShows(eventId));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }

    public Subscription getSpotRegisteredList(IApiListener<CorporateUserResponse> listener, int eventId) {
        ApiManager mApiManager = ApiManager.getInstance();
        Observable<CorporateUserResponse> observable = mApiManager
                .createObservable(mApiManager.createService().getSpotRegistered(eventId));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Sends four plain string fields and reports a StandardResponse rather than a BaseResponse.
     */
    public Subscription sentBusinessCard(IApiListener<StandardResponse> listener, String firstName, String lastName, String email, String jobTitle) {
        ApiManager mApiManager = ApiManager.getInstance();
        Observable<StandardResponse> observable = mApiManager
                .createObservable(mApiManager.createService().sentBusinessCard(firstName, lastName, email, jobTitle));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Check-in against a ticket, sending the event, delegate and registrant ticket ids as ints.
     */
    public Subscription acceptCheckIn(IApiListener<BaseResponse> listener, int eventId,
                                      int delegateId, int registrantTicketId) {
        ApiManager mApiManager = ApiManager.getInstance();
        Observable<BaseResponse> observable = mApiManager
                .createObservable(mApiManager.createService()
                        .acceptTicketCheckIn(eventId, delegateId, registrantTicketId));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Direct check-in of one registrant. Both ids arrive as strings, which the fragments build
     * with String.valueOf.
     */
    public Subscription setAcceptCheckIn(IApiListener<BaseResponse> listener, String eventId,
                                         String registrantId) {
        ApiManager mApiManager = ApiManager.getInstance();
        Observable<BaseResponse> observable = mApiManager
                .createObservable(mApiManager.createService().acceptRegistrantCheckin(eventId, registrantId));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }
}
