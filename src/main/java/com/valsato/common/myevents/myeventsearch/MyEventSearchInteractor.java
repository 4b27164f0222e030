/*
 * Sends the search request to the server through the shared ApiManager and delivers the reply to
 * the given listener through a SubscriberCallback.
 */
package com.valsato.common.myevents.myeventsearch;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.MyEventSearchRequest;
import com.valsato.common.network.models.response.RegisteredResponse;

import java.util.List;

import rx.Subscription;

public class MyEventSearchInteractor {

    public Subscription getMyEventSearchList(IApiListener<List<RegisteredResponse>> apiListener,
                                             MyEventSearchRequest request) {
        ApiManager apiManager = ApiManager.getInstance();
        // The caller keeps the returned Subscription so it can cancel delivery to the listener
        // later.
        return apiManager.createObservable(apiManager.createService().postMyEventSearchList(request))
                .subscribe(new SubscriberCallback(apiListener));
    }


}
