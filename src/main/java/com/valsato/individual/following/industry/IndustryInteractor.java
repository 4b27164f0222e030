/*
 * Starts a network request for a list of ExhibitorsDetails and delivers the outcome to the given
 * listener through a SubscriberCallback.
 */
package com.valsato.individual.following.industry;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.ExhibitorsDetails;

import java.util.List;

import rx.Observable;
import rx.Subscription;

/**
 * Interactor layer to fetch data from the network
 */
public class IndustryInteractor {

    public Subscription getIndustryList(IApiListener<List<ExhibitorsDetails>> apiListener){
        ApiManager apiManager = ApiManager.getInstance();
        Observable<List<ExhibitorsDetails>> observable = apiManager
                .createService().getExhibitorsList("31");
        // The request begins on subscribe. The returned Subscription is the caller's handle for
        // cancelling it, and the argument "31" is the same for every call.
        return apiManager.createObservable(observable).subscribe(new
                SubscriberCallback<>(apiListener));
    }
}
