/*
 * Holds one method per server request. Each method gets the API service from the ApiManager
 * singleton and passes the call through createObservable. It then subscribes a SubscriberCallback
 * that forwards the outcome to the given listener. The returned Subscription lets the presenter
 * cancel the request later.
 */
package com.valsato.individual.flag;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.MyTicketsResponse;
import com.valsato.common.network.models.response.ProfileFlag;
import com.valsato.common.network.models.response.ProfileFlagResponse;
import com.valsato.common.network.models.response.TagsDetails;

import java.util.List;

import rx.Observable;
import rx.Subscription;

/**
 * Has no state of its own; every call gets the ApiManager singleton again.
 */
public class AddFlagsInteractor {

    /**
     * The event's tags are fetched through the service's getFlags call with the given event id.
     */
    public Subscription getEventTags(IApiListener<List<TagsDetails>> apiListener, String eventId) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<List<TagsDetails>> observable = apiManager.createService().getFlags(eventId);
        observable = apiManager.createObservable(observable);
        return observable.subscribe(new SubscriberCallback<>(apiListener));
    }

    /**
     * No arguments are needed because the full tag list is fetched.
     */
    public Subscription getAllTags(IApiListener<ProfileFlagResponse> apiListener) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<ProfileFlagResponse> observable = apiManager.createService().getTags();
        observable = apiManager.createObservable(observable);
        return observable.subscribe(new SubscriberCallback<>(apiListener));
    }

    public Subscription updateProfileFlags(IApiListener<BaseResponse> apiListener, List<ProfileFlag> profileFlagList) {
        ApiManager apiManager = ApiManager.getInstance();
        // The wildcard type lets the service return any BaseResponse subtype; results still reach
        // a BaseResponse listener.
        Observable<? extends BaseResponse> observable = apiManager.createService().updateProfileFlags(profileFlagList);
        observable = apiManager.createObservable(observable);
        return observable.subscribe(new SubscriberCallback<>(apiListener));
    }

    /**
     * Despite its name, this requests the tickets for the given id through getMyTickets and
     * reports them as a ticket list.
     */
    public Subscription addTags(IApiListener<List<MyTicketsResponse>> apiListener, String ticketId) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<List<MyTicketsResponse>> observable = apiManager.createService().getMyTickets(ticketId);
        observable = apiManager.createObservable(observable);
        return observable.subscribe(new SubscriberCallback<>(apiListener));
    }
}
