/*
 * Makes the two network calls behind the new-message screen through the shared ApiManager: posting
 * a message and loading an event's checked-in users. Each call returns its Rx Subscription and
 * reports the result to the given listener through SubscriberCallback.
 */
package com.valsato.individual.eventlive;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.SendMessageRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.individual.eventlive.model.UserModel;

import rx.Subscription;

public class NewMessageInteractor {

    public Subscription sendNewMessage(SendMessageRequest messageRequest, final IApiListener<BaseResponse> listener) {
        ApiManager apiManager = ApiManager.getInstance();
        // The service call is wrapped by createObservable and subscribed at once. The returned
        // Subscription lets the caller cancel the request.
        return apiManager.createObservable(apiManager.createService().sendNewMessage(messageRequest))
                .subscribe(new SubscriberCallback<>(listener));
    }

    public Subscription getCheckedInUserData(final IApiListener<UserModel> listener, String eventId) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getCheckedInUserData(eventId))
                .subscribe(new SubscriberCallback<>(listener));
    }


}
