/*
 * Issues the business-card network requests. Each method takes an ApiService from the singleton
 * ApiManager, wraps the chosen endpoint call with createObservable, and subscribes a
 * SubscriberCallback that forwards the outcome to the given listener. The class keeps no state.
 * Each call starts its own request and returns the Subscription, so the caller can cancel it.
 * Every method except putApproveRejectBC first writes an info log under the "TEST" tag.
 */
package com.valsato.common.businesscards.all;

import android.util.Log;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.ApiService;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.ApproveBusinessCardRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.BusinessCardResponse;
import com.valsato.common.network.models.response.FollowEventResponse;

import rx.Subscription;

public class AllBusinessCardInteractor {
    /**
     * Subscribing starts the request before this method returns. The result reaches pApiListener
     * asynchronously through SubscriberCallback.
     */
    public Subscription getAllBusinessCardList(IApiListener<BusinessCardResponse> pApiListener) {
        ApiManager apiManager = ApiManager.getInstance();
        ApiService apiService = apiManager.createService();
        Log.i("TEST", "getAllBusinessCardList: ");
        return apiManager.createObservable(apiService.getAllBusinessCard())
                .subscribe(new SubscriberCallback<>(pApiListener));
    }

    /**
     * Same pattern as the "all" fetch, against the pending-cards endpoint.
     */
    public Subscription getPendingBusinessCardList(IApiListener<BusinessCardResponse> pApiListener) {
        ApiManager apiManager = ApiManager.getInstance();
        ApiService apiService = apiManager.createService();
        Log.i("TEST", "getPendingBusinessCardList: ");
        return apiManager.createObservable(apiService.getPendingBusinessCard())
                .subscribe(new SubscriberCallback<>(pApiListener));
    }

    /**
     * Same pattern as the "all" fetch, against the sent-cards endpoint.
     */
    public Subscription getSentBusinessCardList(IApiListener<BusinessCardResponse> pApiListener) {
        ApiManager apiManager = ApiManager.getInstance();
        ApiService apiService = apiManager.createService();
        Log.i("TEST", "getSentBusinessCardList: ");
        return apiManager.createObservable(apiService.getSentBusinessCard())
                .subscribe(new SubscriberCallback<>(pApiListener));
    }

    /**
     * The card id is passed straight to the endpoint. The reply is a plain BaseResponse.
     */
    public Subscription putBusinessCardStar(IApiListener<BaseResponse> pApiListener, int businessCardId) {
        ApiManager apiManager = ApiManager.getInstance();
        ApiService apiService = apiManager.createService();
        Log.i("TEST", "putBusinessCardStar: ");
        return apiManager.createObservable(apiService.putBusinessCardStar(businessCardId))
                .subscribe(new SubscriberCallback<>(pApiListener));
    }

    /**
     * Accepts the pending card with the given id. The reply goes to the listener as a
     * BaseResponse.
     */
    public Subscription putBusinessCardPendingAccept(IApiListener<BaseResponse> pApiListener, int businessCardId) {
        ApiManager apiManager = ApiManager.getInstance();
        ApiService apiService = apiManager.createService();
        Log.i("TEST", "putBusinessCardStar: ");
        return apiManager.createObservable(apiService.putBusinessCardPendingAccept(businessCardId))
                .subscribe(new SubscriberCallback<>(pApiListener));
    }

    /**
     * Rejects the pending card with the given id. The reply goes to the listener as a
     * BaseResponse.
     */
    public Subscription putBusinessCardPendingReject(IApiListener<BaseResponse> pApiListener, int businessCardId) {
        ApiManager apiManager = ApiManager.getInstance();
        ApiService apiService = apiManager.createService();
        Log.i("TEST", "putBusinessCardStar: ");
        return apiManager.createObservable(apiService.putBusinessCardPendingReject(businessCardId))
                .subscribe(new SubscriberCallback<>(pApiListener));
    }

    /**
     * Takes a fully built request object rather than an id. The reply is typed as
     * FollowEventResponse.
     */
    public Subscription putApproveRejectBC(IApiListener<FollowEventResponse> pApiListener, ApproveBusinessCardRequest request) {
        ApiManager apiManager = ApiManager.getInstance();
        ApiService apiService = apiManager.createService();
        return apiManager.createObservable(apiService.putApproveRejectBC(request))
                .subscribe(new SubscriberCallback<>(pApiListener));
    }
}
