/*
 * Sends the network requests behind spot registration: fetching an event's tickets, posting a
 * registration, and looking up an email address or a barcode for an event. Each method takes the
 * ApiManager from getInstance, wraps the service call with createObservable, and subscribes a
 * SubscriberCallback built around the caller's listener, so results reach the listener rather than
 * the return value. The returned Subscription is the caller's handle for cancelling, and the class
 * keeps no state of its own.
 */
package com.valsato.corporate.spotregister;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.SpotRegisterRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CheckEmailResponse;
import com.valsato.common.network.models.response.TicketResponse;

import rx.Subscription;

public class SpotRegisterInteractor {

    public SpotRegisterInteractor() {

    }

    public Subscription getTicket(IApiListener<TicketResponse> listener, int eventId) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getTicketList(eventId))
                .subscribe(new SubscriberCallback<>(listener));
    }

    public Subscription postSpotRegister(IApiListener<BaseResponse> listener, SpotRegisterRequest request, int eventId) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().spotRegister(eventId, request))
                .subscribe(new SubscriberCallback<>(listener));
    }

    public Subscription checkEmail(IApiListener<CheckEmailResponse> listener,int eventId, String emailAddress) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getSearchEmail(eventId, emailAddress))
                .subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Barcode lookups answer with the same CheckEmailResponse type as email lookups.
     */
    public Subscription checkBarcode(IApiListener<CheckEmailResponse> listener,int eventId, int barcodeId) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getSearchBarcode(eventId, barcodeId))
                .subscribe(new SubscriberCallback<>(listener));
    }
}
