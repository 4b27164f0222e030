/*
 * Starts network requests for ticket lists, check-in history, registrant details, check-in
 * acceptance and going live. Each method gets the ApiManager singleton, asks its service for the
 * request, passes that to createObservable and subscribes a SubscriberCallback wrapping the
 * listener, which then receives the result or the error. The returned Subscription is the caller's
 * handle for cancelling; the class keeps no state, so calls are independent.
 */
package com.valsato.common.mytickets.ticketdetails;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CheckInHistoryResponse;
import com.valsato.common.network.models.response.EventRegistrantDetailResponse;
import com.valsato.common.network.models.response.MyTicketsResponse;
import com.valsato.common.network.models.response.RegistrantCheckinHistoryResponse;

import java.util.List;

import rx.Subscription;

public class CheckInHistoryInteractor {
    public Subscription getMyTickets(IApiListener<List<MyTicketsResponse>> listener, String eventId) {
        ApiManager apiManager = ApiManager.getInstance();
        // SubscriberCallback is built without a type argument, so the compiler does not check that
        // the listener's type matches this request's response type.
        return apiManager.createObservable(apiManager.createService().getMyTickets(eventId))
                .subscribe(new SubscriberCallback(listener));
    }

    /**
     * Both ids are passed to the service in this order, ticket id first.
     */
    public Subscription getCheckInHistory(IApiListener<List<CheckInHistoryResponse>> listener, String ticketId, String userId) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getCheckInHistory(ticketId, userId))
                .subscribe(new SubscriberCallback(listener));
    }

    public Subscription getRegistrantDetailForTicket(IApiListener<EventRegistrantDetailResponse> listener, String eventId, String registrantId) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getRegistrantDetailForTicket(eventId, registrantId))
                .subscribe(new SubscriberCallback(listener));
    }

    /**
     * Sends the same request as EventTicketInteractor.acceptRegistrantCheckin.
     */
    public Subscription acceptRegistrantCheckin(IApiListener<BaseResponse> listener, String eventId, String registrantId) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().acceptRegistrantCheckin(eventId, registrantId))
                .subscribe(new SubscriberCallback(listener));
    }

    public Subscription getRegistrantCheckinHistory(IApiListener<RegistrantCheckinHistoryResponse> listener, String registrantId) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getRegistrantCheckinHistory(registrantId))
                .subscribe(new SubscriberCallback(listener));
    }

    /**
     * The listener gets only a BaseResponse, with no event data.
     */
    public Subscription goLive(IApiListener<BaseResponse> listener, String eventId) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().goLive(eventId))
                .subscribe(new SubscriberCallback(listener));
    }
}
