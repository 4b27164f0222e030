package com.valsato.corporate.dashboard.eventdashboard.attendees.delegates;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateUserResponse;

import rx.Subscription;

public class DelegatesInteractor {

    public Subscription getDelegatesList(IApiListener<CorporateUserResponse> apiListener, int event) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getCheckedIn(event))
                         .subscribe(new SubscriberCallback<>(apiListener));
    }

    public Subscription exchangeBusinessCard(IApiListener<BaseResponse> apiListener, int event, int user) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().exchangeBusinessCard(event, user))
                         .subscribe(new SubscriberCallback<>(apiListener));

    }

}
