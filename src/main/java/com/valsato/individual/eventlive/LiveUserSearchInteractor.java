/*
 * Sends the checked-in user search for an event and keyword through ApiManager and returns the
 * Subscription so the caller can cancel it. The outcome reaches apiListener through
 * SubscriberCallback.
 */
package com.valsato.individual.eventlive;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.individual.eventlive.model.UserModel;

import rx.Subscription;

public class LiveUserSearchInteractor {
    public Subscription getSearchUserData(IApiListener<UserModel> apiListener, String eventId, String searchName, int page, int size) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getCheckedInUserSearchData(eventId, searchName)).subscribe(new SubscriberCallback(apiListener));
    }
}
