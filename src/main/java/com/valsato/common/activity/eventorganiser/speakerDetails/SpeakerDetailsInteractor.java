/*
 * Issues the speaker network requests. Each method gets the shared ApiManager, builds a call from
 * its service, wraps it with createObservable and subscribes the given IApiListener through
 * SubscriberCallback. It returns the Subscription so the caller can cancel the request.
 */
package com.valsato.common.activity.eventorganiser.speakerDetails;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SpeakerDetailsResponse;

import rx.Observable;
import rx.Subscription;

public class SpeakerDetailsInteractor {

    public Subscription getSpeakerData(IApiListener<SpeakerDetailsResponse> onResponse, int speakerId){
        ApiManager apiManager = ApiManager.getInstance();
        Observable<SpeakerDetailsResponse> observable = apiManager.createService()
                .getSpeakerData(speakerId);
        return apiManager.createObservable(observable)
                .subscribe(new SubscriberCallback<>(onResponse));
    }

    /**
     * Uses the same pipeline as getSpeakerData but calls bookmarkUser with the speaker id.
     */
    public Subscription updateBookmark(IApiListener<BaseResponse> onResponse, int speakerId){
        ApiManager apiManager = ApiManager.getInstance();
                Observable<BaseResponse> observable = apiManager.createService()
                .bookmarkUser(speakerId);
        return apiManager.createObservable(observable)
                .subscribe(new SubscriberCallback<>(onResponse));

    }

}
