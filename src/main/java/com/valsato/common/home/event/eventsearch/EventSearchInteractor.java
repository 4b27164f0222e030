/*
 * Runs the three paged searches (events, persons and companies) against the shared API service and
 * hands each result to a listener the caller supplies. Each method gets the ApiManager singleton
 * and builds the service call from the same search text, page and size. It wraps that call with
 * createObservable and subscribes a SubscriberCallback, which forwards success or error to the
 * listener. The returned Subscription is the caller's handle for cancelling; EventSearchPresenter
 * keeps one per search kind and cancels them in destroy.
 */
package com.valsato.common.home.event.eventsearch;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.AllEventListResponse;
import com.valsato.common.network.models.response.CompanySearchResponse;
import com.valsato.common.network.models.response.PersonSearchResponse;

import rx.Subscription;

public class EventSearchInteractor {

    public Subscription getEventSearchList(final IApiListener<AllEventListResponse> apiListener,
                                           String search,
                                           int page,
                                           int size) {

        ApiManager apiManager = ApiManager.getInstance();

        // The interactor keeps no fields, so overlapping calls share nothing and each request is
        // tracked only by the Subscription it returns.
        return apiManager.createObservable(apiManager.createService().getEvent(search, page, size))
                .subscribe(new SubscriberCallback(apiListener));

    }

    public Subscription getPersonSearchList(final IApiListener<PersonSearchResponse> apiListener,
                                            String search,
                                            int page,
                                            int size) {

        ApiManager apiManager = ApiManager.getInstance();

        return apiManager.createObservable(apiManager.createService().getPersonSearch(search, page, size))
                .subscribe(new SubscriberCallback(apiListener));

    }

    public Subscription getCompanySearchList(final IApiListener<CompanySearchResponse> apiListener,
                                             String search,
                                             int page,
                                             int size) {

        ApiManager apiManager = ApiManager.getInstance();

        return apiManager.createObservable(apiManager.createService().getCompanySearch(search, page, size))
                .subscribe(new SubscriberCallback(apiListener));

    }

}
