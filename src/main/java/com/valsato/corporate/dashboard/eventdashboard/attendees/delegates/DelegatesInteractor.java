/*
 * Makes the two delegate API calls, the checked-in users of an event and a business-card exchange,
 * through the ApiManager singleton. Each method wraps the service call in an observable and
 * subscribes a SubscriberCallback that forwards the result to the given listener. It then returns
 * the Subscription so the caller can cancel the request.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.delegates;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateUserResponse;

import rx.Subscription;

public class DelegatesInteractor {

    public Subscription getDelegatesList(IApiListener<CorporateUserResponse> apiListener, int eventId) {
        ApiManager apiManager = ApiManager.getInstance();
        // Delegates are fetched with getCheckedIn, so the list holds the users checked in to the
        // given event.
        return apiManager.createObservable(apiManager.createService().getCheckedIn(eventId))
                         .subscribe(new SubscriberCallback<>(apiListener));
    }

    public Subscription exchangeBusinessCard(IApiListener<BaseResponse> apiListener, int eventId, int userId) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().exchangeBusinessCard(eventId, userId))
                         .subscribe(new SubscriberCallback<>(apiListener));

    }

}
