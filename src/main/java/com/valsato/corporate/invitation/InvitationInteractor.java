/*
 * Sends an event invitation through the shared ApiManager: the request becomes an observable,
 * which is subscribed with a SubscriberCallback that forwards the SpeakerResponse or the error to
 * the given listener. The returned Subscription lets the caller cancel it.
 */
package com.valsato.corporate.invitation;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.AddSpeakerRequest;
import com.valsato.common.network.models.response.SpeakerResponse;

import rx.Observable;
import rx.Subscription;

public class InvitationInteractor {

    public Subscription sendInvitation(final IApiListener<SpeakerResponse> IApiListener, final int eventId, AddSpeakerRequest request) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<SpeakerResponse> observable = apiManager.createObservable(apiManager.createService().sendInvitation(eventId, request));
        SubscriberCallback<SpeakerResponse> subscriberCallback = new SubscriberCallback<>(IApiListener);
        return observable.subscribe(subscriberCallback);
    }
}
