/*
 * Wraps two bookmark API calls in Rx subscriptions. Each method takes the shared ApiManager
 * instance, builds a service call, turns it into an observable and subscribes a SubscriberCallback
 * that forwards the outcome to the given listener.
 */
package com.valsato.common.home.model;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SpeakerBookmarkResponse;

import rx.Subscription;

public class BookmarkInteractor {
    /**
     * Returns the live Subscription so the caller can unsubscribe if its screen goes away before
     * the response arrives.
     */
    public Subscription getBookmarkedSpeakersList(IApiListener<SpeakerBookmarkResponse> listener) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getBookmarkedSpeakersList())
                .subscribe(new SubscriberCallback(listener));
    }

    public Subscription updateBookmark(IApiListener<BaseResponse> listener, int id) {
        ApiManager apiManager = ApiManager.getInstance();
        // The id is passed unchanged to bookmarkUser, and no check is made here on its value.
        return apiManager.createObservable(apiManager.createService().bookmarkUser(id))
                .subscribe(new SubscriberCallback(listener));
    }
}
