package com.valsato.corporate.invitation;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.SpeakerResponse;

import rx.Observable;
import rx.Subscription;

public class InvitationInteractor {

    public Subscription getSpeakers(final IApiListener<SpeakerResponse> IApiListener, final int id) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<SpeakerResponse> observable = apiManager.createObservable(apiManager.createService().getSpeakers(id));
        SubscriberCallback<SpeakerResponse> subscriberCallback = new SubscriberCallback<>(IApiListener);
        return observable.subscribe(subscriberCallback);
    }
}
