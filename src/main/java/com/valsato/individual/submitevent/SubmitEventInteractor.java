/*
 * Starts the three network calls the submit-event screen needs: posting a submission, and fetching
 * the industry list and the event-type list. Each method takes the ApiManager singleton, wraps the
 * service call with createObservable, and subscribes a SubscriberCallback that forwards the result
 * or error to the given listener. The Subscription is returned so the caller can stop delivery
 * later.
 */
package com.valsato.individual.submitevent;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.SubmitEventRequest;
import com.valsato.common.network.models.response.EventTypeResponse;
import com.valsato.common.network.models.response.IndustryResponse;
import com.valsato.common.network.models.response.StandardResponse;

import java.util.List;

import rx.Subscription;

public class SubmitEventInteractor {

    /**
     * The request is sent when subscribe runs, and the listener receives the StandardResponse or
     * the error.
     */
    public Subscription postSubmitEvent(IApiListener<StandardResponse> listener,
                                        SubmitEventRequest request) {

        final ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().postSubmitEvent(request))
                .subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Same pattern for the industry list; the listener gets a list of IndustryResponse.
     */
    public Subscription getIndustryList(IApiListener<List<IndustryResponse>> listener) {

        final ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getIndustry())
                .subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Same pattern for the event-type list.
     */
    public Subscription getEventTypeList(IApiListener<List<EventTypeResponse>> listener) {

        final ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getEventType())
                .subscribe(new SubscriberCallback<>(listener));
    }
}
