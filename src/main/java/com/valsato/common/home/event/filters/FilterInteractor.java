/*
 * Starts the two network requests of the filter screen: one for the selectable filter options and
 * one for events matching chosen criteria. Each method takes a service call from the ApiManager
 * singleton and wraps it with createObservable. It then subscribes a SubscriberCallback that
 * forwards the result to the given listener and returns the Subscription, so the caller can cancel
 * it.
 */
package com.valsato.common.home.event.filters;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.AllEventListResponse;
import com.valsato.common.network.models.response.EventFilterOptionResponse;

import rx.Subscription;

public class FilterInteractor {
    public Subscription getEventOptionList(IApiListener<EventFilterOptionResponse> apiListener) {
        ApiManager apiManager = ApiManager.getInstance();
        rx.Observable observable = apiManager.createObservable(apiManager.createService().getEventFilterOption());
        Subscription subscription = observable.subscribe(new SubscriberCallback(apiListener));
        return subscription;
    }

    public Subscription getEventFilterList(IApiListener<AllEventListResponse> apiListener, String eventType,
                                           String industry, String organizer, String location) {
        ApiManager apiManager = ApiManager.getInstance();
        // The four criteria go to the service unchanged and in this order, with no null or empty
        // check here.
        rx.Observable observable = apiManager.createObservable(apiManager.createService()
                .getEventFilteredList(eventType, industry, organizer, location));
        Subscription subscription = observable.subscribe(new SubscriberCallback(apiListener));
        return subscription;
    }
}
