/*
 * Starts the network requests for the speaker screen. Each method builds a call from the
 * ApiManager service, wraps it with createObservable and subscribes a SubscriberCallback built
 * around the given listener. The returned Subscription lets the caller cancel the request later,
 * as SpeakersPresenter.destroy does.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.speaker;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.SpeakerResponse;
import com.valsato.common.network.models.response.StandardResponse;

import rx.Subscription;

public class SpeakersInteractor {

    public Subscription getSpeakerList(IApiListener<SpeakerResponse> listener, int eventId) {
        ApiManager manager = ApiManager.getInstance();
        return manager.createObservable(manager.createService().getSpeakers(eventId))
                .subscribe(new SubscriberCallback(listener));
    }

    public Subscription sentBusinessCard(IApiListener<StandardResponse> listener, String userId, String
            speakerId, String eventId, String cardType) {
        ApiManager manager = ApiManager.getInstance();
        return manager.createObservable(manager.createService()
                .sentBusinessCard(userId, speakerId, eventId, cardType))
                .subscribe(new SubscriberCallback(listener));
    }
}
