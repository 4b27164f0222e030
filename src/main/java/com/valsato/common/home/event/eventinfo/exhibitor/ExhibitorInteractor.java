/*
 * Starts the two exhibitor network requests and returns their Subscription so the caller can
 * cancel them. Each method gets the ApiManager instance, builds the service call and wraps it with
 * createObservable. It then subscribes a SubscriberCallback built around the given listener.
 */
package com.valsato.common.home.event.eventinfo.exhibitor;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.ContactOrganizerRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.ExhibitorResponse;

import rx.Subscription;

public class ExhibitorInteractor {

    public Subscription getExibitorDetail(IApiListener<ExhibitorResponse> iApiListener, int id) {

        ApiManager apiManager = ApiManager.getInstance();

        // The returned Subscription is the caller's only handle for cancelling this request.
        return apiManager.createObservable(apiManager.createService().getExhibitorData(id)).subscribe(new SubscriberCallback(iApiListener));
    }

    public Subscription contactOrganizer(IApiListener<BaseResponse> iApiListener, int id, ContactOrganizerRequest request) {

        ApiManager apiManager = ApiManager.getInstance();

        return apiManager.createObservable(apiManager.createService().contactOrganizer(id, request)).subscribe(new SubscriberCallback(iApiListener));
    }
}
