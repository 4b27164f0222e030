/*
 * Issues the two exhibitor network calls: each builds the request from the ApiManager singleton's
 * service, wraps it with createObservable and subscribes a SubscriberCallback that hands the
 * result to the given IApiListener. The returned Subscription lets the caller cancel the request.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.exhibitors;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.ExhibitorResponse;
import com.valsato.common.network.models.response.StandardResponse;

import rx.Subscription;

public class ExhibitorsInteractor {

    public Subscription getExhibitorsList(IApiListener<ExhibitorResponse> apiListener, int event_id) {
        ApiManager api = ApiManager.getInstance();
        return api.createObservable(api.createService().getExhibitors(event_id))
                .subscribe(new SubscriberCallback(apiListener));
    }

    public Subscription sentBusinessCard(IApiListener<StandardResponse> apiListener, String userId, String exhibitorId, String eventId, String cardType) {
        ApiManager api = ApiManager.getInstance();
        // All four strings go to the service call unchanged.
        return api.createObservable(api.createService().sentBusinessCard(userId, exhibitorId, eventId, cardType))
                .subscribe(new SubscriberCallback(apiListener));
    }
}
