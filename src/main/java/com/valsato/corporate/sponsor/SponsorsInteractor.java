/*
 * Starts each sponsor-related network call and forwards its result to an IApiListener. Every
 * method takes the ApiManager singleton, builds the endpoint call with a new service from
 * createService, and wraps it with createObservable. It then subscribes with a SubscriberCallback
 * around the listener, which delivers success or failure. The class keeps no state, and each
 * returned Subscription is the caller's only handle to unsubscribe.
 */
package com.valsato.corporate.sponsor;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.AddSponsorLevelRequest;
import com.valsato.common.network.models.request.AddSponsorRequest;
import com.valsato.common.network.models.response.AddSpeakerResposne;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SponsorResponse;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.Subscription;

public class SponsorsInteractor {

    /**
     * Loads all sponsor levels and their sponsors for one event id.
     */
    public Subscription getSponsor(IApiListener<SponsorResponse> listener, int eventId) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<SponsorResponse> observable =
                apiManager.createObservable(apiManager.createService().getSponsors(eventId));
        // The caller keeps this subscription to unsubscribe if the result is no longer wanted.
        return observable.subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Creates a level under the event from the request's name and returns the server's
     * SponsorResponse.
     */
    public Subscription addSponsorsLevel(IApiListener<SponsorResponse> listener, int eventId, AddSponsorLevelRequest request) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<SponsorResponse> observable =
                apiManager.createObservable(apiManager.createService().addSponsorLevel(eventId,request));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Renames an existing level. The event id and level id are passed in that order, with the
     * request carrying the new name.
     */
    public Subscription updateSponsorsLevel(IApiListener<SponsorResponse> listener,  int eventId,  int levelId,AddSponsorLevelRequest request) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<SponsorResponse> observable =
                apiManager.createObservable(apiManager.createService().updateSponsorLevel(eventId,levelId,request));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }


    /**
     * Creates a sponsor under the event. The result type is AddSpeakerResposne, the same name the
     * view callbacks use.
     */
    public Subscription addSponsor(IApiListener<AddSpeakerResposne> listener, int eventId,AddSponsorRequest request) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<AddSpeakerResposne> observable =
                apiManager.createObservable(apiManager.createService().addSponsor(eventId,request));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Deletion is keyed by sponsor id alone, with no event id.
     */
    public Subscription deleteSponsor(IApiListener<BaseResponse> listener, int sponsorId) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<BaseResponse> observable =
                apiManager.createObservable(apiManager.createService().deleteSponsor(sponsorId));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Sends an image as one multipart part. The body, event id and sponsor id are passed to
     * postSponsorImage in that order.
     */
    public Subscription uploadImage(IApiListener<BaseResponse> listener, MultipartBody.Part body, int eventId, int sponsorId) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<BaseResponse> observable =
                apiManager.createObservable(apiManager.createService().postSponsorImage(body,eventId,sponsorId));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }

}
