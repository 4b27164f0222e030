/*
 * Starts the ticket screen's network calls. Each method asks the shared ApiManager for a service,
 * builds the request observable, subscribes a SubscriberCallback that relays the outcome to the
 * given listener, and returns the Subscription. Callers keep that Subscription to cancel a call
 * whose result is no longer wanted. The interactor itself keeps no state between calls.
 */
package com.valsato.corporate.ticket;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.AddTicketRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CurrencyResponse;
import com.valsato.common.network.models.response.ExhibitorResponse;
import com.valsato.common.network.models.response.TicketResponse;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public class TicketInteractor {
    public Subscription getCurrency(IApiListener<List<CurrencyResponse>> listener) {
        ApiManager manager = ApiManager.getInstance();
        Observable<List<CurrencyResponse>> responseObservable =
                manager.createObservable(manager.createService().getCurrency());
        return responseObservable.subscribe(new SubscriberCallback<>(listener));
    }

    public Subscription getTicketList(IApiListener<TicketResponse> listener, int eventId) {
        ApiManager manager = ApiManager.getInstance();
        Observable<TicketResponse> responseObservable =
                manager.createObservable(manager.createService().getTicketList(eventId));
        return responseObservable.subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * The request body goes to the service as given, along with the event id, and the listener
     * receives an ExhibitorResponse.
     */
    public Subscription addTicket(IApiListener<ExhibitorResponse> listener, int eventId, AddTicketRequest request) {
        ApiManager manager = ApiManager.getInstance();
        Observable<ExhibitorResponse> responseObservable =
                manager.createObservable(manager.createService().addTicket(eventId, request));
        return responseObservable.subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Both ids go to the service unchanged; the listener gets a BaseResponse, which the list
     * screen reads for success and message.
     */
    public Subscription deleteTicket(IApiListener<BaseResponse> listener, int eventId, int ticketId) {
        ApiManager manager = ApiManager.getInstance();
        Observable<BaseResponse> responseObservable =
                manager.createObservable(manager.createService().deleteTicket(eventId, ticketId));
        return responseObservable.subscribe(new SubscriberCallback<>(listener));
    }
}
