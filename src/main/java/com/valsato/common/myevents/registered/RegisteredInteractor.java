/*
 * Makes the two server calls for registered events: each service call is turned into an observable
 * by ApiManager and subscribed at once with a SubscriberCallback that forwards results to the
 * given listener. The returned Subscription lets the caller cancel a call still in progress.
 */
package com.valsato.common.myevents.registered;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.RegisteredResponse;

import rx.Subscription;

public class RegisteredInteractor {

    public Subscription getRegisteredList(IApiListener<RegisteredResponse> mListener) {
        return ApiManager.getInstance()
                .createObservable(ApiManager.getInstance().createService().getRegistered())
                .subscribe(new SubscriberCallback<>(mListener));
    }

    public Subscription isCheckinAllowed(IApiListener<BaseResponse> mListener , String eventId) {
        return ApiManager.getInstance()
                .createObservable(ApiManager.getInstance().createService().isCheckinAllowed(eventId))
                .subscribe(new SubscriberCallback<>(mListener));
    }
}
