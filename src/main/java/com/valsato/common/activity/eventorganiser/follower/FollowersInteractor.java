/*
 * Starts the follower list request for one event. It builds the API call through ApiManager, wraps
 * it with createObservable, and subscribes a SubscriberCallback that hands results to the given
 * listener. The returned Subscription lets the caller cancel the request.
 */
package com.valsato.common.activity.eventorganiser.follower;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.FollowerResponse;

import rx.Observable;
import rx.Subscription;

public class FollowersInteractor {

    public Subscription getFollowersList(IApiListener<FollowerResponse> apiListener, int eventId) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<FollowerResponse> responseObservable = apiManager.createService()
                .getFollowers(eventId);

        return apiManager.createObservable(responseObservable)
                .subscribe(new SubscriberCallback<>(apiListener));
    }

}
