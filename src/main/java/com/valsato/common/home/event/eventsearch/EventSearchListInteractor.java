/*
 * Sends the two event actions used from the search result list, follow and check-in. Each returns
 * a Subscription whose outcome reaches the given listener through SubscriberCallback.
 */
package com.valsato.common.home.event.eventsearch;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.BaseResponse;

import rx.Subscription;

public class EventSearchListInteractor {


    public Subscription setFollowEvent(final IApiListener<BaseResponse> apiListener,
                                       int eventId) {

        ApiManager apiManager = ApiManager.getInstance();

        return apiManager.createObservable(apiManager.createService().followEvent(eventId))
                .subscribe(new SubscriberCallback(apiListener));

    }

    public Subscription isCheckinAllowed(final IApiListener<BaseResponse> apiListener,
                                         int eventId) {

        ApiManager apiManager = ApiManager.getInstance();

        // The check-in endpoint takes the event id as text, so an id of 42 is sent as "42"; the
        // follow endpoint takes the int directly.
        return apiManager.createObservable(apiManager.createService().isCheckinAllowed(String.valueOf(eventId)))
                .subscribe(new SubscriberCallback(apiListener));

    }

}
