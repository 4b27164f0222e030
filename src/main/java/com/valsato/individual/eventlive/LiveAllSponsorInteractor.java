/*
 * Starts sponsor requests through the shared ApiManager and returns the Subscription so the caller
 * can stop delivery. The two overloads differ only by the type of the id. A String id calls
 * getLiveSponsorsList and yields EventSponsorResponse. An int id calls getSponsors and yields
 * SponsorResponse.
 */
package com.valsato.individual.eventlive;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.EventSponsorResponse;
import com.valsato.common.network.models.response.SponsorResponse;

import rx.Subscription;

public class LiveAllSponsorInteractor {
    public Subscription getSponsorsList(IApiListener<EventSponsorResponse> listener, String eventId) {
        ApiManager manager = ApiManager.getInstance();
        return manager.createObservable(manager.createService().getLiveSponsorsList(eventId))
                .subscribe(new SubscriberCallback(listener));
    }

    public Subscription getSponsorsList(IApiListener<SponsorResponse> listener, int eventId) {
        ApiManager manager = ApiManager.getInstance();
        return manager.createObservable(manager.createService().getSponsors(eventId))
                .subscribe(new SubscriberCallback(listener));
    }
}
