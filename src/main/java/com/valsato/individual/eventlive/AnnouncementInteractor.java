/*
 * Starts the announcement request for an event through the shared ApiManager and subscribes a
 * SubscriberCallback built from the listener. The returned Subscription is what callers keep so
 * they can unsubscribe and stop delivery later.
 */
package com.valsato.individual.eventlive;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.AnnouncementResponse;

import rx.Subscription;

public class AnnouncementInteractor {
    public Subscription getAnnouncementData(String eventId, IApiListener<AnnouncementResponse> listener) {
        ApiManager manager = ApiManager.getInstance();
        return manager.createObservable(manager.createService().getAnnouncementData(eventId))
                .subscribe(new SubscriberCallback(listener));
    }
}
