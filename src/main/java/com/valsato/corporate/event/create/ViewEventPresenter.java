/*
 * Connects an event-details screen to the interactor. getEventInfo starts a request and keeps its
 * subscription, the inner listener relays success or error to the view, and destroy cancels the
 * stored request if it is still active.
 */
package com.valsato.corporate.event.create;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.EventDetailsResponse;
import com.valsato.corporate.event.create.interfaces.IViewEventPresenter;
import com.valsato.corporate.event.create.interfaces.IViewEventView;

import rx.Subscription;

public class ViewEventPresenter implements IViewEventPresenter {

    private IViewEventView mView;
    private ViewEventInteractor mInteractor;
    private Subscription mEventSubscription;

    public ViewEventPresenter(IViewEventView mView) {
        this.mView = mView;
        mInteractor = new ViewEventInteractor();
    }

    @Override
    public void getEventInfo(int eventId) {
        // A second call replaces the stored subscription without cancelling the earlier one, so
        // destroy cancels only the latest request.
        mEventSubscription = mInteractor.getEventInfoData(mEventInfoApiListener, eventId);
    }

    @Override
    public void destroy() {
        // The null check covers destroy being called before any request was made.
        if (mEventSubscription != null && !mEventSubscription.isUnsubscribed()) {
            mEventSubscription.unsubscribe();
        }
    }

    private IApiListener<EventDetailsResponse> mEventInfoApiListener = new IApiListener<EventDetailsResponse>() {

        @Override
        public void onSuccess(EventDetailsResponse response) {
            mView.onEventInfoComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onEventInfoFailure(e);
        }
    };
}
