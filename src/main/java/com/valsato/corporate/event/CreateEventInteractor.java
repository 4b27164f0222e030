/*
 * Starts each event-related network call and returns its Subscription so the caller can cancel it
 * later. Every method follows the same steps: take the ApiManager singleton, build the matching
 * service call, wrap it with createObservable, and subscribe a SubscriberCallback around the given
 * listener, which receives the result. The class holds no state, so calls are independent and may
 * run in any order.
 */
package com.valsato.corporate.event;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.CreateEventRequest;
import com.valsato.common.network.models.request.UpdateEventRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CreateEventResponse;
import com.valsato.common.network.models.response.EventTypeResponse;
import com.valsato.common.network.models.response.ProfileFlagResponse;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Subscription;

public class CreateEventInteractor {
    /**
     * Backs the event list type; it calls getEventList, not getEventType.
     */
    public Subscription getEventListType(IApiListener<List<EventTypeResponse>> apiListener) {
        ApiManager mApiManager = ApiManager.getInstance();
        return mApiManager.createObservable(mApiManager.createService().getEventList())
                .subscribe(new SubscriberCallback<>(apiListener));
    }

    public Subscription getEventType(IApiListener<List<EventTypeResponse>> apiListener) {
        ApiManager mApiManager = ApiManager.getInstance();
        return mApiManager.createObservable(mApiManager.createService().getEventType())
                .subscribe(new SubscriberCallback<>(apiListener));
    }

    /**
     * The event id goes to the service next to the request body to name the event being changed.
     */
    public Subscription updateEvent(IApiListener<BaseResponse> apiListener, UpdateEventRequest updateEventRequest, int event) {
        ApiManager mApiManager = ApiManager.getInstance();
        return mApiManager.createObservable(mApiManager.createService().updateEvent(updateEventRequest,event))
                .subscribe(new SubscriberCallback<>(apiListener));
    }

    public Subscription createEvent(IApiListener<CreateEventResponse> apiListener, CreateEventRequest createEventRequest) {
        ApiManager mApiManager = ApiManager.getInstance();
        return mApiManager.createObservable(mApiManager.createService().createEvent(createEventRequest))
                .subscribe(new SubscriberCallback<>(apiListener));
    }

    /**
     * The tags result is parsed as a ProfileFlagResponse, not as a list.
     */
    public Subscription getTags(IApiListener<ProfileFlagResponse> apiListener) {
        ApiManager mApiManager = ApiManager.getInstance();
        return mApiManager.createObservable(mApiManager.createService().getTags())
                .subscribe(new SubscriberCallback<>(apiListener));
    }

    public Subscription getGathering(IApiListener<List<EventTypeResponse>> apiListener) {
        ApiManager mApiManager = ApiManager.getInstance();
        return mApiManager.createObservable(mApiManager.createService().getGathering())
                .subscribe(new SubscriberCallback<>(apiListener));
    }

    /**
     * Takes a ready multipart part. Building it from the file is left to the caller.
     */
    public Subscription uploadImage(IApiListener<BaseResponse> apiListener, MultipartBody.Part organiserImage, int event_id) {
        ApiManager mApiManager = ApiManager.getInstance();
        return mApiManager.createObservable(mApiManager.createService().postEventImages(organiserImage, event_id))
                .subscribe(new SubscriberCallback<>(apiListener));
    }
}
