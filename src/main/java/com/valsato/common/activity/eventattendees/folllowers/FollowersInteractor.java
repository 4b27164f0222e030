/*
 * Starts the followers request for one event id. It builds the API call through the shared
 * ApiManager, subscribes a SubscriberCallback that passes the result to the given listener, and
 * returns the Subscription so the caller can cancel it.
 */
package com.valsato.common.activity.eventattendees.folllowers;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.FollowerResponse;

import rx.Subscription;

public class FollowersInteractor {

    public Subscription getFollowersList(final IApiListener<FollowerResponse> apiListener, int eventId) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getFollowers(eventId))
                .subscribe(new SubscriberCallback<>(apiListener));
    }
}
