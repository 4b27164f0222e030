/*
 * Starts the ticket-related API requests. Each method gets a service from the ApiManager
 * singleton, wraps the call in an Observable with createObservable, and subscribes a
 * SubscriberCallback that passes the outcome to the given listener. The returned Subscription lets
 * the caller cancel the request, as the presenter does in destroy.
 */
package com.valsato.individual.ticketdetails;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.MyEventTicketsResponse;
import com.valsato.common.network.models.response.MyRegisteredEventsResponse;
import com.valsato.common.network.models.response.MyTicketsResponse;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public class TicketDetailsInteractor {
    /**
     * Async call to fetch the user's tickets through API
     */
    public Subscription getMyTickets(IApiListener<List<MyTicketsResponse>> listener, String eventId) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<List<MyTicketsResponse>> observable = ApiManager.getInstance().createObservable(apiManager.createService().getMyTickets(eventId));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Same flow as getMyTickets, but the listener receives one response object rather than a list.
     */
    public Subscription getMyTicketsForEvent(IApiListener<MyEventTicketsResponse> listener, String eventId) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<MyEventTicketsResponse> observable = ApiManager.getInstance().createObservable(apiManager.createService().getMyTicketsForEvent(eventId));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Takes no event id, so the request is built with no arguments.
     */
    public Subscription getAllMyRegisteredEvent(IApiListener<MyRegisteredEventsResponse> listener) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<MyRegisteredEventsResponse> observable = ApiManager.getInstance().createObservable(apiManager.createService().getAllMyRegisteredEvent());
        return observable.subscribe(new SubscriberCallback<>(listener));
    }
}
