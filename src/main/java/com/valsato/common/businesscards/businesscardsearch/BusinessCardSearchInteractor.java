/*
 * Sends a business card search request to the server through the shared ApiManager and reports the
 * outcome to a listener.
 */
package com.valsato.common.businesscards.businesscardsearch;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.BusinessCardSearchRequest;
import com.valsato.common.network.models.response.BusinessCardResponse;

import java.util.List;

import rx.Subscription;

public class BusinessCardSearchInteractor {
    public Subscription getBusinessCardSearchList(IApiListener<List<BusinessCardResponse>> listener, BusinessCardSearchRequest businessCardSearchRequest) {
        ApiManager apiManager = ApiManager.getInstance();
        // The returned Subscription is the caller's only handle for cancelling the request, and
        // the listener is wrapped in a SubscriberCallback for the result.
        return apiManager.createObservable(apiManager.createService().postBusinessCardSearchList(businessCardSearchRequest)).
                subscribe(new SubscriberCallback<>(listener));
    }
}
