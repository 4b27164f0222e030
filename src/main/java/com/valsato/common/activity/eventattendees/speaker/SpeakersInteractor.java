/*
 * Starts the speaker screen's network calls. Each method gets the service call from the ApiManager
 * singleton, wraps it with createObservable, and subscribes a SubscriberCallback that hands the
 * result or error to the given listener. The returned Subscription is the caller's handle for
 * cancelling the request, and SpeakersPresenter keeps it for that.
 */
package com.valsato.common.activity.eventattendees.speaker;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SpeakerResponse;

import rx.Subscription;

public class SpeakersInteractor {

    public Subscription getSpeakerList(IApiListener<SpeakerResponse> iApiListener, int eventId) {
        Subscription subscription =
                ApiManager.getInstance().createObservable(ApiManager.getInstance().createService().getSpeakers(eventId))
                        .subscribe(new SubscriberCallback<>(iApiListener));
        return subscription;
    }

    /**
     * id is whatever the presenter passes for the bookmarked user, and the result is a plain
     * BaseResponse.
     */
    public Subscription updateBookmark(IApiListener<BaseResponse> iApiListener, Integer id) {
        Subscription subscription =
                ApiManager.getInstance().createObservable(ApiManager.getInstance().createService().bookmarkUser(id))
                        .subscribe(new SubscriberCallback<>(iApiListener));
        return subscription;
    }

    public Subscription exchangeBusinessCard(IApiListener<BaseResponse> iApiListener, int mEventId, int mAttendeeId) {
        Subscription subscription =
                ApiManager.getInstance().createObservable(ApiManager.getInstance().createService().exchangeBusinessCard(mEventId, mAttendeeId))
                        .subscribe(new SubscriberCallback<>(iApiListener));
        return subscription;
    }
}
