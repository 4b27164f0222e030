/*
 * Fetches one event's details by id through the shared API manager and subscribes a callback that
 * forwards the result or error to the caller's listener.
 */
package com.valsato.corporate.event.create;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.EventDetailsResponse;

import rx.Subscription;

public class ViewEventInteractor {
    public Subscription getEventInfoData(IApiListener<EventDetailsResponse> listener, int eventId) {
        ApiManager apiManager = ApiManager.getInstance();

        // The returned subscription lets the caller cancel the request.
        return apiManager.createObservable(apiManager.createService().getEventDetails(eventId))
                .subscribe(new SubscriberCallback(listener));
    }
}
