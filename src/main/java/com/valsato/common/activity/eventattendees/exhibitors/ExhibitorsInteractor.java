/*
 * Starts the exhibitors request for an event and routes its result to the given listener through a
 * SubscriberCallback, returning the Subscription so the caller can cancel it.
 */
package com.valsato.common.activity.eventattendees.exhibitors;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.ExhibitorResponse;

import rx.Subscription;

public class ExhibitorsInteractor
{
    public Subscription getExhibitorsList(IApiListener<ExhibitorResponse> iApiListener, int eventId)
    {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getExhibitors(eventId))
                .subscribe(new SubscriberCallback<>(iApiListener));
    }
}
