/*
 * Starts the three search requests used by the attendee search flow. Each method takes the shared
 * ApiManager instance, builds a POST call for the request through its service, turns it into an
 * Observable and subscribes with a SubscriberCallback that passes the outcome to the given
 * listener. The returned Subscription lets the caller unsubscribe while the request is still
 * running.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch;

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

    /**
     * The event search has the same shape as the other two, but its listener receives a single
     * AllEventList object rather than a list.
     */
    public Subscription getEventSearchList(IApiListener<AllEventList> listener, EventSearchRequest mRequest) {
        ApiManager mApiManager = ApiManager.getInstance();
        Observable<AllEventList> observable = mApiManager.createObservable(mApiManager.createService().postEventSearchList(mRequest));
        return observable.subscribe(new SubscriberCallback(listener));
    }

    public Subscription getPersonSearchList(IApiListener<List<PersonSearchData>> listener, EventSearchRequest mRequest) {
        ApiManager mApiManager = ApiManager.getInstance();
        Observable<List<PersonSearchData>> observable = mApiManager.createObservable(mApiManager.createService().postPersonSearchList(mRequest));
        return observable.subscribe(new SubscriberCallback(listener));
    }

    /**
     * Takes the same request type as the person search; only the endpoint and the listener's
     * element type differ.
     */
    public Subscription getCompanySearchList(IApiListener<List<CompanySearchData>> listener, EventSearchRequest mRequest) {
        ApiManager mApiManager = ApiManager.getInstance();
        Observable<List<CompanySearchData>> observable = mApiManager.createObservable(mApiManager.createService().postCompanySearchList(mRequest));
        return observable.subscribe(new SubscriberCallback(listener));
    }
}
