/*
 * Starts the organizer-information request for an id through ApiManager and routes its result to
 * the given IApiListener.
 */
package com.valsato.common.home.event.organizer;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.OrganizerResponse;

import rx.Subscription;

public class OrganizerInteractor {

    /**
     * Function used to get organizer information
     */
    public Subscription getOrganizerInfoData(IApiListener<OrganizerResponse> iApiListener, String id) {

        ApiManager apiManager = ApiManager.getInstance();
        // The returned Subscription is the caller's handle for cancelling the request; the
        // SubscriberCallback carries the result to iApiListener.
        return apiManager.createObservable(apiManager.createService().getOrganizerInformation(id))
                .subscribe(new SubscriberCallback(iApiListener));

    }
}
