/*
 * Sends speaker and follower search requests through the shared ApiManager and reports their
 * results to the given listener. Each method builds a service call, wraps it with
 * createObservable, and subscribes a SubscriberCallback around the listener. It returns the
 * Subscription so the caller can cancel the request later.
 */
package com.valsato.common.activity.eventorganiser.eventorganizersearch;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.FollowerSearchRequest;
import com.valsato.common.network.models.request.SpeakerSearchRequest;
import com.valsato.common.network.models.response.FollowerDetails;
import com.valsato.common.network.models.response.SpeakerDetails;

import java.util.List;

import rx.Subscription;

public class EventOrganizerSearchInteractor {

    public EventOrganizerSearchInteractor() {

    }

    public Subscription getSpeakerSearchList(IApiListener<List<SpeakerDetails>> speakerListener, SpeakerSearchRequest speakerSearchRequest) {
        ApiManager apiManager = ApiManager.getInstance();
        // A service is created on every call rather than cached in this stateless class.
        return apiManager.createObservable(
                apiManager.createService().postSpeakerSearchList(speakerSearchRequest))
                .subscribe(new SubscriberCallback<>(speakerListener));
    }

    /**
     * Follows the same flow as the speaker search, with the follower endpoint and listener types.
     */
    public Subscription getFollowerSearchList(IApiListener<List<FollowerDetails>> followerListener, FollowerSearchRequest followerSearchRequest) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(
                apiManager.createService().postFollowerSearchList(followerSearchRequest))
                .subscribe(new SubscriberCallback<>(followerListener));
    }

}
