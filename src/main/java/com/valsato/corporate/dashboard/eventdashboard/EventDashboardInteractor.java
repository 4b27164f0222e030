/*
 * Wraps the backend calls for the corporate event dashboard: dashboard details, tags, and two ways
 * of making an event live. Each method gets the service from the ApiManager singleton, builds the
 * call, wraps it with createObservable and subscribes a SubscriberCallback that forwards the
 * outcome to the given listener. The returned Subscription is the only handle for cancelling the
 * request, so callers keep it to unsubscribe later.
 */
package com.valsato.corporate.dashboard.eventdashboard;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.CorporateMakeLiveUpdateRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateEventDashboardResponse;
import com.valsato.common.network.models.response.TagsResponse;

import rx.Subscription;

public class EventDashboardInteractor {
    public Subscription getEventDashboardData(IApiListener<CorporateEventDashboardResponse> listener, int eventId) {
        return ApiManager.getInstance().createObservable(ApiManager.getInstance().createService()
                .getCorporateMyEventDetails(eventId)).subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Sends only the event id. The overload below also sends a CorporateMakeLiveUpdateRequest for
     * the same event.
     */
    public Subscription makeEventLive(IApiListener<BaseResponse> listener, int eventId) {
        return ApiManager.getInstance().createObservable(ApiManager.getInstance().createService()
                .liveEvent(eventId)).subscribe(new SubscriberCallback<>(listener));
    }

    public Subscription makeEventLive(IApiListener<BaseResponse> listener, int eventId, CorporateMakeLiveUpdateRequest request) {
        return ApiManager.getInstance().createObservable(ApiManager.getInstance().createService()
                .liveEvent(eventId, request)).subscribe(new SubscriberCallback<>(listener));
    }

    public Subscription getTags(IApiListener<TagsResponse> listener, int eventId) {
        return ApiManager.getInstance().createObservable(ApiManager.getInstance().createService()
                .getTags(eventId)).subscribe(new SubscriberCallback<>(listener));
    }
}
