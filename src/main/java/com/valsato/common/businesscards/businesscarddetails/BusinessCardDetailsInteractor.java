/*
 * Builds and starts the network requests for the card detail screen. Each method gets a service
 * from the shared ApiManager, passes the call's Observable through createObservable, then
 * subscribes with a SubscriberCallback that forwards the result to the given listener. The
 * returned Subscription lets the caller cancel the request.
 */
package com.valsato.common.businesscards.businesscarddetails;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.BusinessNoteRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.BusinessCardDetailResponse;

import rx.Observable;
import rx.Subscription;

public class BusinessCardDetailsInteractor {

    /**
     * The request starts when subscribe is called here, so the caller only has to keep the
     * returned Subscription.
     */
    public Subscription getBusinessCardDetails( IApiListener<BusinessCardDetailResponse> callback, int pBusinessCardID) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<BusinessCardDetailResponse> observable = apiManager.createService().getBusinessCardDetail(pBusinessCardID);
        return apiManager.createObservable(observable).subscribe(new SubscriberCallback<BusinessCardDetailResponse>(callback));
    }

    /**
     * Same chain as getBusinessCardDetails, with the note request sent along with the card id.
     */
    public Subscription saveNote( IApiListener<BaseResponse> callback, int pBusinessCardID, BusinessNoteRequest pBusinessNote) {

        ApiManager apiManager = ApiManager.getInstance();
        Observable<BaseResponse> observable = apiManager.createService().saveNote(pBusinessCardID,pBusinessNote);
        return apiManager.createObservable(observable).subscribe(new SubscriberCallback<BaseResponse>(callback));
    }
}
