/*
 * Starts the two attendee-filter network calls through the shared ApiManager instance. Each call
 * wraps a service request in an observable and subscribes a SubscriberCallback, which passes the
 * result or error to the given listener. The Subscription is returned so the caller can cancel a
 * call that is still pending.
 */
package com.valsato.common.activity.eventattendees.filters;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.AttendeeFilterRequest;
import com.valsato.common.network.models.response.AllUserResponse;
import com.valsato.common.network.models.response.AttendeeFilterOptionResponse;

import java.util.List;

import rx.Subscription;

/**
 * Handling api call logic, defines in contract
 */
public class FilterInteractor {

    /**
     * Fetches the option lists for the filter categories; no request body is sent.
     */
    public Subscription getAttendeeOptionList(IApiListener<AttendeeFilterOptionResponse> listener) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getAttendeeFilterOptions()).subscribe(new
                SubscriberCallback<>(listener));
    }

    /**
     * Sends the request, with its comma-separated selections, and expects the matching attendees
     * back as a list.
     */
    public Subscription getAttendeeFilterList(IApiListener<List<AllUserResponse>> listener, AttendeeFilterRequest request) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().postAttendeeFilterList(request)).subscribe
                (new SubscriberCallback<>(listener));
    }
}
