/*
 * Connects the event update screen to the publish call. publishEvent passes the id to the
 * interactor with a listener that forwards success or ApiError to the view. destroy() cancels the
 * stored subscription if it is still live.
 */
package com.valsato.corporate.eventupdate;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.corporate.eventupdate.interfaces.IEventUpdatePresenter;
import com.valsato.corporate.eventupdate.interfaces.IEventUpdateView;

import rx.Subscription;

public class EventUpdatePresenter implements IEventUpdatePresenter {

    private IEventUpdateView mView;
    private EventUpdateInteractor mInteractor;

    private Subscription mPublishEventSubscription;

    public EventUpdatePresenter(IEventUpdateView view) {
        this.mView = view;
        mInteractor = new EventUpdateInteractor();
    }

    @Override
    public void publishEvent(int eventId) {
        // Each call replaces the stored subscription, so destroy() reaches only the latest
        // request.
        mPublishEventSubscription = mInteractor.publishEvent(publishEventApiListener, eventId);
    }

    private IApiListener<IndividualSignupResponse> publishEventApiListener = new IApiListener<IndividualSignupResponse>() {
        @Override
        public void onSuccess(IndividualSignupResponse individualSignupResponse) {
            mView.onPublishEventComplete(individualSignupResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onPublishEventFailure(error);
        }
    };

    @Override
    public void destroy() {
        // Skips a null subscription, when nothing was ever published, and one that has already
        // ended.
        if (mPublishEventSubscription != null && !mPublishEventSubscription.isUnsubscribed()) {
            mPublishEventSubscription.unsubscribe();
        }
    }
}
