/*
 * Wraps each speaker server call in the same pattern. It obtains the ApiManager instance, creates
 * the service, passes the service call to createObservable, and subscribes with a
 * SubscriberCallback that forwards the outcome to the given IApiListener. Every method returns the
 * Subscription so the caller can unsubscribe when it no longer wants the result. No state is kept
 * between calls.
 */
package com.valsato.corporate.speaker;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.AddSpeakerRequest;
import com.valsato.common.network.models.response.AddSpeakerResposne;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SpeakerResponse;

import okhttp3.MultipartBody;

import rx.Subscription;

public class SpeakerInteractor {

    /**
     * Fetches the speakers of one event, and the listener receives the result through its
     * onSuccess or onError.
     */
    public Subscription getSpeakers(IApiListener<SpeakerResponse> apiListener, int eventId) {

        ApiManager mApiManager = ApiManager.getInstance();

        return mApiManager
                .createObservable(
                        mApiManager
                                .createService()
                                .getSpeakers(eventId)
                )
                .subscribe(
                        new SubscriberCallback<>(apiListener)
                );
    }

    /**
     * Sends an AddSpeakerRequest for the given event, and the reply is typed as
     * AddSpeakerResposne.
     */
    public Subscription addSpeaker(IApiListener<AddSpeakerResposne> apiListener, int eventId, AddSpeakerRequest request) {
        ApiManager mApiManager = ApiManager.getInstance();
        return mApiManager
                .createObservable(
                        mApiManager
                                .createService()
                                .addSpeakers(eventId, request)
                )
                .subscribe(
                        new SubscriberCallback<>(apiListener)
                );
    }

    /**
     * Takes only a speaker id, with no event id, and its reply is typed as SpeakerResponse.
     */
    public Subscription addKeySpeaker(IApiListener<SpeakerResponse> apiListener, int speakerId) {
        ApiManager mApiManager = ApiManager.getInstance();
        return mApiManager
                .createObservable(
                        mApiManager
                                .createService()
                                .addKeySpeakers(speakerId)
                )
                .subscribe(
                        new SubscriberCallback<>(apiListener)
                );
    }
    /**
     * Removes a speaker by id, and the reply is typed as BaseResponse.
     */
    public Subscription deleteSpeaker(IApiListener<BaseResponse> apiListener, int speakerId) {
        ApiManager mApiManager = ApiManager.getInstance();
        return mApiManager
                .createObservable(
                        mApiManager
                                .createService()
                                .deleteSpeaker(speakerId)
                )
                .subscribe(
                        new SubscriberCallback<>(apiListener)
                );
    }

    /**
     * The multipart image part is built by the caller and passed to postSpeakerImage together with
     * the event and speaker ids.
     */
    public Subscription uploadImage(IApiListener<BaseResponse> apiListener, MultipartBody.Part body, int eventId, int speakerId) {
        ApiManager mApiManager = ApiManager.getInstance();
        return mApiManager
                .createObservable(
                        mApiManager
                                .createService()
                                .postSpeakerImage(body, eventId, speakerId)
                )
                .subscribe(
                        new SubscriberCallback<>(apiListener));
    }
}
