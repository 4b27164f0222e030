/*
 * Starts the request for the current user's tickets of one event and routes its success or error
 * to the given listener through SubscriberCallback.
 */
package com.valsato.common.mytickets;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.MyTicketsResponse;

import java.util.List;

import rx.Subscription;

public class MyTicketsInteractor {

    public Subscription getMyTickets(IApiListener<List<MyTicketsResponse>> apiListener,
                                     String eventId) {

        ApiManager manager = ApiManager.getInstance();

        // The returned Subscription lets the caller cancel the request, so the listener gets no
        // result after its screen is gone.
        return manager.createObservable(manager.createService().getMyTickets(eventId))
                .subscribe(new SubscriberCallback<>(apiListener));

    }

}
