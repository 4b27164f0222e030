/*
 * Builds and starts the two speaker network calls: fetching the speaker list for an event, and
 * sending a bookmark request for a speaker id. Each method wraps an ApiManager service call in an
 * Observable and subscribes a SubscriberCallback built around the caller's listener. It then
 * returns the Subscription, so the caller can cancel the request.
 */
package com.valsato.common.activity.eventorganiser.speaker;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SpeakerResponse;

import rx.Observable;
import rx.Subscription;

public class SpeakersInteractor {
    public Subscription getSpeakerList(IApiListener<SpeakerResponse> listener, int eventId) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<SpeakerResponse> observable = apiManager.createObservable(
                apiManager.createService().getSpeakers(eventId));
        return observable.subscribe(new SubscriberCallback<SpeakerResponse>(listener));
    }

    public Subscription updateBookmark(IApiListener<BaseResponse> listener, Integer id) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<BaseResponse> observable = apiManager.createObservable(
                apiManager.createService().bookmarkUser(id));

        return observable.subscribe(new SubscriberCallback<BaseResponse>(listener));
    }
}
