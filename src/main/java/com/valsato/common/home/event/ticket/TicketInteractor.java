/*
 * Fetches the public ticket list for an event through the shared API manager and hands the result
 * to the caller's listener.
 */
package com.valsato.common.home.event.ticket;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.TicketResponse;

import rx.Subscription;

public class TicketInteractor {


    /**
     * The request starts as soon as this is called; the returned Subscription is the caller's only
     * handle for cancelling it.
     */
    public Subscription getTicketList(IApiListener<TicketResponse> listener, int id) {
        return ApiManager.getInstance().createObservable(ApiManager.getInstance().createService().getPublicTicketList(id))
                .subscribe(new SubscriberCallback<TicketResponse>(listener));

    }
}
