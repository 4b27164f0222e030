/*
 * Issues three independent requests through ApiManager: logout, a version check and going live for
 * an event. Each is subscribed with a SubscriberCallback that relays success or error to the given
 * listener, and each returns its Subscription so the caller can cancel it.
 */
package com.valsato.common.home;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.VersionResponse;

import rx.Subscription;

public class HomeInteractor {

    public Subscription getLogout(IApiListener<BaseResponse> apiListener) {
        ApiManager manager = ApiManager.getInstance();
        return manager.createObservable(manager.createService().deleteLogout())
                .subscribe(new SubscriberCallback<>(apiListener));
    }

    /**
     * currentVersion is sent as given; the server's answer comes back to the listener as a
     * VersionResponse.
     */
    public Subscription checkVersion(IApiListener<VersionResponse> apiListener, int currentVersion) {
        ApiManager manager = ApiManager.getInstance();
        return manager.createObservable(manager.createService().checkVersion(currentVersion))
                .subscribe(new SubscriberCallback<>(apiListener));
    }

    /**
     * eventId is passed as a String straight to the service's goLive call.
     */
    public Subscription goLive(IApiListener<BaseResponse> apiListener, String eventId) {
        ApiManager manager = ApiManager.getInstance();
        return manager.createObservable(manager.createService().goLive(eventId))
                .subscribe(new SubscriberCallback<>(apiListener));
    }
}
