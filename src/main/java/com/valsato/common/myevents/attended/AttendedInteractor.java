/*
 * Fetches the attended events through the shared ApiManager service. It subscribes a
 * SubscriberCallback that forwards the AttendedResponse or an ApiError to the listener, and
 * returns the Subscription for cancelling.
 */
package com.valsato.common.myevents.attended;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.AttendedResponse;

import rx.Subscription;

public class AttendedInteractor {
    public Subscription getAttendedList(IApiListener<AttendedResponse> listener) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getAttended())
                .subscribe(new SubscriberCallback(listener));
    }
}
