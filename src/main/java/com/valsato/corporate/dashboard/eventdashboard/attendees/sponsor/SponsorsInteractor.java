/*
 * Starts a sponsor list request for one event through the shared ApiManager and subscribes the
 * caller's listener to the result via SubscriberCallback. The returned Subscription is what lets a
 * caller cancel the request.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.sponsor;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.SponsorResponse;

import rx.Observable;
import rx.Subscription;

public class SponsorsInteractor {

    public Subscription getSponsorsList(IApiListener<SponsorResponse> listener, int eventId){
        ApiManager apiManager = ApiManager.getInstance();
        Observable<SponsorResponse> observable = apiManager.createObservable(apiManager.createService()
                .getSponsors(eventId));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }
}
