/*
 * Wraps two tag calls of the shared ApiManager service: fetching an event's tags, and sending a
 * tag list for an event. Each method builds the service call and turns it into an Observable
 * through createObservable. It then subscribes a SubscriberCallback that hands results to the
 * given listener, and returns the Subscription so the caller can cancel it.
 */
package com.valsato.individual.tags;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.TagsDetails;
import com.valsato.common.network.models.response.TagsResponse;

import java.util.List;

import rx.Observable;
import rx.Subscription;

/**
 * The type Add tags interactor.
 */
public class AddTagsInteractor {


    /**
     * Gets all tags.
     *
     * @param networkListener the network listener
     * @param eventId         the id
     * @return the all tags
     */
    public Subscription getAllTags( IApiListener<TagsResponse> networkListener, int eventId) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<TagsResponse> observable =
                apiManager.createObservable(
                        apiManager.createService()
                                .getTags( eventId));

        // The returned Subscription is the caller's only handle for cancelling this request.
        return observable.subscribe(new SubscriberCallback<>(networkListener));
    }


    /**
     * Add tags.
     *
     * @param networkListener the network listener
     * @param tagsDetails     the tags to save
     * @param id              the id
     * @return the subscription
     */
    public Subscription addTags(IApiListener<BaseResponse> networkListener, List<TagsDetails> tagsDetails, int id
    ) {

        ApiManager apiManager = ApiManager.getInstance();
        Observable<BaseResponse> observable =
                apiManager.createObservable(
                        apiManager.createService()
                                .updateTag(tagsDetails, id));
        // The list and event id go to updateTag exactly as received.
        return observable.subscribe(new SubscriberCallback<>(networkListener));
    }
}
