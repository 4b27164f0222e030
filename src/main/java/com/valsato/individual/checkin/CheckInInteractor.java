/*
 * Starts the three check-in screen API calls and hands each result to the given listener. Each
 * method takes the ApiManager singleton, builds the service call, wraps it as an observable and
 * subscribes with a SubscriberCallback that forwards the result or error to the listener. The
 * returned Subscription lets the caller cancel the call; the class keeps no state of its own.
 */
package com.valsato.individual.checkin;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.NearByEventRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.NearByEventsResponse;
import com.valsato.common.network.models.response.RegisteredResponse;

import java.util.List;

import rx.Subscription;

public class CheckInInteractor {

    public Subscription getRegisteredList(IApiListener<RegisteredResponse> listener) {

        ApiManager apiManager = ApiManager.getInstance();
        // Takes no user id; the registered list is fetched with the service's getRegistered call
        // as it stands.
        return apiManager.createObservable(apiManager.createService().getRegistered()).subscribe(new SubscriberCallback<>(listener));
    }

    public Subscription getNearByEvents(IApiListener<List<NearByEventsResponse>> listener, NearByEventRequest request) {

        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().postNearByEvents(request)).subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * The event id is passed through to the service as the string the caller gives.
     */
    public Subscription isCheckinAllowed(IApiListener<BaseResponse> listener, String eventId) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().isCheckinAllowed(eventId)).subscribe(new SubscriberCallback<>(listener));
    }

}
