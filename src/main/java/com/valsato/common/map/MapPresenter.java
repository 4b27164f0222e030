/*
 * Links the map view to MapInteractor. getNearByEvents starts the call and keeps its Subscription,
 * and the listener field relays success or error back to the IMapView. destroy cancels a call that
 * is still in flight. Only the most recent subscription is held.
 */
package com.valsato.common.map;

import com.valsato.common.map.interfaces.IMapPresenter;
import com.valsato.common.map.interfaces.IMapView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.NearByEventRequest;
import com.valsato.common.network.models.response.NearByEventsResponse;

import java.util.List;

import rx.Subscription;

public class MapPresenter implements IMapPresenter {
    private Subscription mNearByEventsSubscription;
    private MapInteractor mInteractor;
    private IMapView mView;

    public MapPresenter(IMapView mView) {
        this.mView = mView;
        this.mInteractor = new MapInteractor();
    }

    @Override
    public void getNearByEvents(NearByEventRequest request) {
        mNearByEventsSubscription = mInteractor.getNearByEvents(mGetNearByEventsApiListener, request);
    }

    /**
     * Field initialisers run before the constructor body, so this listener exists before any
     * request can start. It is reused for every call.
     */
    private IApiListener<List<NearByEventsResponse>> mGetNearByEventsApiListener = new IApiListener<List<NearByEventsResponse>>() {
        @Override
        public void onSuccess(List<NearByEventsResponse> response) {
            mView.onNearByEventsComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onNearByEventsFailure(error);
        }
    };

    @Override
    public void destroy() {
        // Skips a null subscription, meaning no request was made, and also one that has already
        // finished or been cancelled.
        if (mNearByEventsSubscription != null && !mNearByEventsSubscription.isUnsubscribed())
            mNearByEventsSubscription.unsubscribe();
    }
}
