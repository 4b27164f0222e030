/*
 * Starts the exhibitor-list request through the shared ApiManager and subscribes a
 * SubscriberCallback that passes the result or error to the given listener, returning the
 * Subscription so the caller can cancel it.
 */
package com.valsato.individual.following.tags;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.ExhibitorsDetails;

import java.util.List;

import rx.Subscription;

/**
 * This class handles backend network communication
 */
public class TagsInteractor {

    public Subscription getTagsList(IApiListener<List<ExhibitorsDetails>> mCallback) {
        ApiManager mApiManager = ApiManager.getInstance();
        return mApiManager.createObservable(mApiManager.createService().getExhibitorsList("31"))
                .subscribe(new SubscriberCallback<List<ExhibitorsDetails>>(mCallback));
    }
}
