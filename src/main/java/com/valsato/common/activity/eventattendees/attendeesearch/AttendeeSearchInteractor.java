/*
 * Starts the event, person and company search requests as RxJava subscriptions. Each method takes
 * the ApiManager instance and wraps the matching service call in an Observable with
 * createObservable. It then subscribes a SubscriberCallback that passes the outcome to the given
 * listener. The Subscription is returned so the caller can track or cancel it.
 */
package com.valsato.common.activity.eventattendees.attendeesearch;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.EventSearchRequest;
import com.valsato.common.network.models.response.AllEventList;
import com.valsato.common.network.models.response.CompanySearchData;
import com.valsato.common.network.models.response.PersonSearchData;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public class AttendeeSearchInteractor {

    /*
    * This is used to fetch event information
    * */
    public Subscription getEventSearchList(IApiListener<AllEventList> listener, EventSearchRequest searchRequest) {
        final ApiManager apiManager = ApiManager.getInstance();
        Observable<AllEventList> observable = apiManager.createObservable(
                apiManager.createService().postEventSearchList(searchRequest));
        // The returned Subscription lets the caller unsubscribe, so results stop reaching the
        // listener, e.g. once the screen is closed.
        return observable.subscribe(new SubscriberCallback<>(listener));
    }

    /*
    * This is used to fetch person name search information
    * */
    public Subscription getPersonSearchList(IApiListener<List<PersonSearchData>> listener, EventSearchRequest searchRequest) {
        final ApiManager apiManager = ApiManager.getInstance();
        Observable<List<PersonSearchData>> observable = apiManager.createObservable(
                apiManager.createService().postPersonSearchList(searchRequest));
        // Same flow as the event search; the listener's type parameter must match the Observable's
        // element type, here a list of person results.
        return observable.subscribe(new SubscriberCallback<>(listener));
    }

    /*
    * This is used to fetch company search information
    * */
    public Subscription getCompanySearchList(IApiListener<List<CompanySearchData>> listener, EventSearchRequest searchRequest) {
        final ApiManager apiManager = ApiManager.getInstance();
        Observable<List<CompanySearchData>> observable = apiManager.createObservable(
                apiManager.createService().postCompanySearchList(searchRequest));
        // Same flow for companies; the request object is sent as given, with no change made here.
        return observable.subscribe(new SubscriberCallback<>(listener));
    }


}
