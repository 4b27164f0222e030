/*
 * Connects the event dashboard view to EventDashboardInteractor. Each public request method starts
 * a call and stores its Subscription, and the matching listener field forwards either the response
 * or the ApiError to a view callback. The listeners call mView directly, so destroy has to run
 * when the view goes away, or a late response could reach a view that is no longer shown. Both
 * makeEventLive overloads share one listener and one subscription field.
 */
package com.valsato.corporate.dashboard.eventdashboard;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.CorporateMakeLiveUpdateRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateEventDashboardResponse;
import com.valsato.common.network.models.response.TagsResponse;
import com.valsato.corporate.dashboard.eventdashboard.interfaces.IEventDashboardPresenter;
import com.valsato.corporate.dashboard.eventdashboard.interfaces.IEventDashboardView;

import rx.Subscription;

public class EventDashboardPresenter implements IEventDashboardPresenter {
    private IEventDashboardView mView;
    private EventDashboardInteractor mInteractor;
    /**
     * One field per kind of call. Starting the same call again overwrites the field, so destroy
     * cancels only the latest subscription of each kind.
     */
    private Subscription mGetDashboardSubscription;
    private Subscription mGetTagsSubscription;
    private Subscription mGetMakeLiveSubscription;


    public EventDashboardPresenter(IEventDashboardView view) {
        mView = view;
        mInteractor = new EventDashboardInteractor();
    }

    /**
     * The listeners are field initializers, which run before the constructor body. They read mView
     * only when a response arrives, and by then the constructor has set it.
     */
    private IApiListener<CorporateEventDashboardResponse> mGetDashboardApiListener = new IApiListener<CorporateEventDashboardResponse>() {
        @Override
        public void onSuccess(CorporateEventDashboardResponse corporateEventDashboardResponse) {
            mView.onEventComplete(corporateEventDashboardResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onEventFailure(error);
        }
    };
    private IApiListener<TagsResponse> mGetTagsApiListener = new IApiListener<TagsResponse>() {
        @Override
        public void onSuccess(TagsResponse tagsResponse) {
            mView.onTagsComplete(tagsResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onTagsFailure(error);
        }
    };


    /**
     * Serves both makeEventLive overloads, so the view callbacks can't tell which variant produced
     * the result.
     */
    private IApiListener<BaseResponse> mGetMAkeLiveApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onMakeItLiveComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onMakeItLiveFailure(error);
        }
    };

    @Override
    public void getEventDashboardData(int eventId) {
        mGetDashboardSubscription = mInteractor.getEventDashboardData(mGetDashboardApiListener, eventId);
    }

    @Override
    public void getTags(int eventId) {
        mGetTagsSubscription = mInteractor.getTags(mGetTagsApiListener, eventId);
    }

    @Override
    public void makeEventLive(int eventId) {
        mGetMakeLiveSubscription = mInteractor.makeEventLive(mGetMAkeLiveApiListener, eventId);
    }

    @Override
    public void makeEventLive(int eventId, CorporateMakeLiveUpdateRequest request) {
        mGetMakeLiveSubscription = mInteractor.makeEventLive(mGetMAkeLiveApiListener, eventId, request);
    }

    /**
     * The null check covers a call that was never started. The isUnsubscribed check skips
     * subscriptions that already finished or were cancelled.
     */
    @Override
    public void destroy() {
        if (mGetDashboardSubscription != null && !mGetDashboardSubscription.isUnsubscribed()) {
            mGetDashboardSubscription.unsubscribe();
        }
        if (mGetTagsSubscription != null && !mGetTagsSubscription.isUnsubscribed()) {
            mGetTagsSubscription.unsubscribe();
        }
        if (mGetMakeLiveSubscription != null && !mGetMakeLiveSubscription.isUnsubscribed()) {
            mGetMakeLiveSubscription.unsubscribe();
        }
    }

}
