/*
 * Connects the event info screen to the network layer. Each public request method starts a call
 * through EventInfoInteractor and keeps the returned Subscription. One listener per request type
 * forwards either the response or the ApiError to the matching view callback. destroy must be
 * called when the view goes away, so that pending requests are unsubscribed and their listeners no
 * longer call into the view.
 */
package com.valsato.common.home.event.eventinfo;

import com.valsato.common.home.event.eventinfo.interfaces.IEventInfoPresenter;
import com.valsato.common.home.event.eventinfo.interfaces.IEventInfoView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.EventDetailsResponse;

import rx.Subscription;

public class EventInfoPresenter implements IEventInfoPresenter {

    private EventInfoInteractor mInteractor;
    private IEventInfoView  mView;
    /**
     * There is one slot per request type; starting the same request again replaces the stored
     * subscription.
     */
    private Subscription mEventSubscription;
    private Subscription mSetFollowSubscription;
    private Subscription mSetCheckInSubscription;
    private Subscription mCheckinAllowedSubscription;

    /**
     * Each listener is created with the presenter and reused for every call of its request type.
     * It calls mView without a null check, so only the unsubscribing in destroy stops callbacks
     * from reaching a view that is gone.
     */
    private IApiListener<BaseResponse> mCheckinApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onCheckinAllowedComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onCheckinAllowedFailure(error);
        }
    };

    private IApiListener<EventDetailsResponse> mEventInfoApiListener = new IApiListener<EventDetailsResponse>() {
        @Override
        public void onSuccess(EventDetailsResponse response) {
            mView.onEventInfoComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onEventInfoFailure(error);
        }
    };

    private IApiListener<BaseResponse> mSetFollowApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onFollowComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onFollowFailure(error);
        }
    };

    private IApiListener<BaseResponse> mSetCheckInApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onCheckInComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onCheckInFailure(error);
        }
    };

    /**
     * The view is held for the presenter's whole lifetime and never cleared; the interactor is
     * created here rather than passed in.
     */
    public EventInfoPresenter(IEventInfoView mView) {
        this.mView = mView;
        this.mInteractor = new EventInfoInteractor();
    }

    @Override
    public void getEventInfo(int id) {
        mEventSubscription = mInteractor.getEventInfoData(mEventInfoApiListener,id);
    }

    @Override
    public void setFollowEvent(int id) {
        mSetFollowSubscription = mInteractor.setFollowEvent(mSetFollowApiListener, id);
    }

    @Override
    public void setCheckInEvent(int id) {
        mSetCheckInSubscription = mInteractor.setCheckInEvent(mSetCheckInApiListener, id);
    }

    /**
     * Unlike the other requests, this one takes the event id as a String and passes it on
     * unchanged.
     */
    @Override
    public void isCheckinAllowed(String id) {
        mCheckinAllowedSubscription = mInteractor.isCheckinAllowed(mCheckinApiListener, id);
    }

    /**
     * A subscription may still be null if its request was never started, and one that has already
     * completed or been cancelled is skipped. Unsubscribing the rest means their listeners are not
     * called afterwards.
     */
    @Override
    public void destroy() {
        if (mEventSubscription != null && !mEventSubscription.isUnsubscribed()) {
            mEventSubscription.unsubscribe();
        }
        if (mSetFollowSubscription != null && !mSetFollowSubscription.isUnsubscribed()) {
            mSetFollowSubscription.unsubscribe();
        }
        if (mSetCheckInSubscription != null && !mSetCheckInSubscription.isUnsubscribed()) {
            mSetCheckInSubscription.unsubscribe();
        }
        if (mCheckinAllowedSubscription != null && !mCheckinAllowedSubscription.isUnsubscribed()) {
            mCheckinAllowedSubscription.unsubscribe();
        }
    }
}
