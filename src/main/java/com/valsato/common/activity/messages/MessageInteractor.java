/*
 * Sends a new message by getting the shared ApiManager, wrapping the service's sendNewMessage call
 * in its observable and subscribing a SubscriberCallback that hands the result or error to the
 * given listener.
 */
package com.valsato.common.activity.messages;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.SendMessageRequest;
import com.valsato.common.network.models.response.BaseResponse;

import rx.Subscription;

public class MessageInteractor {

  public MessageInteractor() {

  }

  public Subscription sendNewMessage(SendMessageRequest request, IApiListener<BaseResponse> listener) {
    ApiManager apiManager = ApiManager.getInstance();
    return apiManager.createObservable(apiManager.createService().sendNewMessage(request))
        .subscribe(new SubscriberCallback(listener));
  }
}
