/*
 * Starts the two followed-event API requests and hands each result to the listener it is given.
 * Each method builds the service call and wraps it with ApiManager.createObservable. It then
 * subscribes a SubscriberCallback around the listener. The returned Subscription is what a caller
 * unsubscribes to stop delivery.
 */
package com.valsato.common.myevents.followed;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.FollowedResponse;

import rx.Subscription;

public class FollowedInteractor {

    public Subscription getFollowedList( IApiListener<FollowedResponse> eventListener) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getFollowed())
                .subscribe(new SubscriberCallback<>(eventListener));

    }

    public Subscription setFollowEvent( IApiListener<BaseResponse> followedResponseIApiListener,int eventId) {
        ApiManager apiManager = ApiManager.getInstance();
        // eventId goes straight into the followEvent call. The listener receives a plain
        // BaseResponse rather than a typed body.
        return apiManager.createObservable(apiManager.createService().followEvent(eventId))
                .subscribe(new SubscriberCallback<>(followedResponseIApiListener));
    }
}
