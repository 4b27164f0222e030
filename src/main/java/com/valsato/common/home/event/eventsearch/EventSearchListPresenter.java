/*
 * Connects EventSearchListActivity's follow and check-in actions to EventSearchListInteractor.
 * Each action starts a request with a listener held in a field, and that listener forwards success
 * or error to the matching view callback. The returned Subscription is kept so destroy can cancel
 * a request that is still running.
 */
package com.valsato.common.home.event.eventsearch;

import com.valsato.common.home.event.eventsearch.interfaces.IEventSeacrhListView;
import com.valsato.common.home.event.eventsearch.interfaces.IEventSearchListPresenter;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;

import rx.Subscription;

public class EventSearchListPresenter implements IEventSearchListPresenter {

    private IEventSeacrhListView mView;
    private EventSearchListInteractor mInteractor;
    /**
     * Holds only the latest follow request; a new one replaces the handle, so destroy can cancel
     * just that latest one.
     */
    private Subscription mEventSubscription;
    private Subscription mCheckSubscription;

    public EventSearchListPresenter(IEventSeacrhListView view) {

        this.mView = view;
        mInteractor = new EventSearchListInteractor();
    }

    /**
     * Created once per presenter and reused for every request; it reads mView when the reply
     * arrives, and the constructor has set mView by then.
     */
    private IApiListener<BaseResponse> mSetFollowApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse data) {
            mView.onFollowComplete(data);
        }

        @Override
        public void onError(ApiError error) {
            mView.onFollowFailure(error);
        }
    };

    private IApiListener<BaseResponse> mCheckinApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse data) {
            mView.onCheckInComplete(data);
        }

        @Override
        public void onError(ApiError error) {
            mView.onCheckInFailure(error);
        }
    };


    @Override
    public void setFollowEvent(int eventId) {
        mEventSubscription = mInteractor.setFollowEvent(mSetFollowApiListener, eventId);
    }

    @Override
    public void setCheckInEvent(int eventId) {
        // Check-in goes through isCheckinAllowed, and its reply is what reaches onCheckInComplete.
        mCheckSubscription = mInteractor.isCheckinAllowed(mCheckinApiListener, eventId);
    }

    @Override
    public void destroy() {

        // The null check covers destroy before any request was made; the isUnsubscribed check
        // skips requests that already finished.
        if (mEventSubscription != null && !mEventSubscription.isUnsubscribed()) {
            mEventSubscription.unsubscribe();
        }
        if (mCheckSubscription != null && !mCheckSubscription.isUnsubscribed()) {
            mCheckSubscription.unsubscribe();
        }
    }
}
