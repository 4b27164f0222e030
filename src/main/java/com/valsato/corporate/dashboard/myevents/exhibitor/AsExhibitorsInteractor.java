/*
 * Starts the request for an event's exhibitor list and passes the result to the given listener.
 */
package com.valsato.corporate.dashboard.myevents.exhibitor;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.ExhibitorsDetails;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public class AsExhibitorsInteractor {

    public Subscription getExhibitorsList(IApiListener<List<ExhibitorsDetails>> callback, String eventId) {
        ApiManager apiManager = ApiManager.getInstance();
        // ApiManager wraps the service call in an Observable, and subscribing with a
        // SubscriberCallback that wraps the listener starts the request.
        Observable<List<ExhibitorsDetails>> exhibitorsDetailsObservable = apiManager.createObservable(apiManager.createService().getExhibitorsList(eventId));
        // The caller keeps the returned Subscription and uses it to cancel the request later.
        Subscription mSubscription = exhibitorsDetailsObservable.subscribe(new SubscriberCallback<>(callback));
        return mSubscription;
    }
}
