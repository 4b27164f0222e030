/*
 * Posts a nearby-events request through the shared ApiManager service and subscribes a
 * SubscriberCallback, which reports the list of events or an ApiError to the listener. The
 * returned Subscription lets the presenter cancel the call.
 */
package com.valsato.common.map;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.NearByEventRequest;
import com.valsato.common.network.models.response.NearByEventsResponse;

import java.util.List;

import rx.Subscription;

public class MapInteractor {
    public Subscription getNearByEvents(IApiListener<List<NearByEventsResponse>> listener, NearByEventRequest request) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().postNearByEvents(request))
                .subscribe(new SubscriberCallback(listener));
    }
}
