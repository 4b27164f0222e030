/*
 * Starts the request for the corporate dashboard counts through the shared ApiManager and routes
 * its outcome to the caller's listener through SubscriberCallback.
 */
package com.valsato.corporate.dashboard;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.CorporateDashboardResponse;

import rx.Subscription;

/**
 * Fetches the corporate user's dashboard counts from the server.
 */
public class CorporateDashboardInteractor {

    public Subscription getCorporateDashboardData(IApiListener<CorporateDashboardResponse> listener) {
        ApiManager manager = ApiManager.getInstance();
        // The returned Subscription is the caller's only handle for cancelling this request; the
        // presenter stores it so that it can unsubscribe on destroy.
        return manager.createObservable(manager.createService().getCorporateDashboardCounts())
                .subscribe(new SubscriberCallback<>(listener));
    }
}
