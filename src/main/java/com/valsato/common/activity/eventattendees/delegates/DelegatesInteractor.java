/*
 * Sends the two delegate requests through the ApiManager singleton. Each method builds a service
 * call, wraps it with createObservable and subscribes a SubscriberCallback that passes the outcome
 * to the given listener.
 */
package com.valsato.common.activity.eventattendees.delegates;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.DelegateResponse;

import rx.Subscription;

public class DelegatesInteractor {

    /**
     * The returned Subscription lets the caller cancel the request, for example when its screen is
     * destroyed.
     */
    public Subscription getDelegatesList(IApiListener<DelegateResponse> pListener, int checkinEventId) {
        ApiManager manager = ApiManager.getInstance();
        return manager.createObservable(manager.createService().getDelegateList(checkinEventId))
                .subscribe(new SubscriberCallback(pListener));
    }

    public Subscription exchangeBusinessCard(IApiListener<BaseResponse> pListener, int checkinEventId, int delegateId) {
        ApiManager manager = ApiManager.getInstance();
        return manager.createObservable(manager.createService().exchangeBusinessCard(checkinEventId, delegateId))
                .subscribe(new SubscriberCallback(pListener));
    }
}
