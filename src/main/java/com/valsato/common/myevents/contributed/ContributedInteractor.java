/*
 * Starts the request for one page of a user's contributed events. It wraps the service call with
 * ApiManager's createObservable and subscribes a SubscriberCallback that passes the result or
 * error to the listener. The returned Subscription lets the caller cancel it.
 */
package com.valsato.common.myevents.contributed;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.ContributedResponse;

import java.util.List;

import rx.Subscription;

public class ContributedInteractor {

    public Subscription getContributedList(IApiListener<List<ContributedResponse>> listener,
                                           String userId, int page) {
        ApiManager instance = ApiManager.getInstance();
        return instance.createObservable(instance.createService().getContributed(userId, page))
                .subscribe(new SubscriberCallback<List<ContributedResponse>>(listener));
    }
}
