/*
 * Fetches announcement data for an event through AnnouncementInteractor and passes the success
 * response or ApiError to the IAnnouncementView. It keeps the request's Subscription so that
 * destroy() can cancel it.
 */
package com.valsato.individual.eventlive;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AnnouncementResponse;
import com.valsato.individual.eventlive.interfaces.IAnnouncementPresenter;
import com.valsato.individual.eventlive.interfaces.IAnnouncementView;

import rx.Subscription;

public class LiveAnnouncementPresenter implements IAnnouncementPresenter {
    /**
     * Turns network callbacks into view callbacks. It reads mView only when a result arrives, and
     * by then the constructor has set it.
     */
    private IApiListener<AnnouncementResponse> mAnnouncementApiListener = new IApiListener<AnnouncementResponse>() {
        public void onSuccess(AnnouncementResponse response) {
            mView.onAnnouncementDataComplete(response);
        }

        public void onError(ApiError e) {
            mView.onAnnouncementDataFailure(e);
        }
    };
    private Subscription mAnnouncementSubscription;
    private AnnouncementInteractor mInteractor;
    private IAnnouncementView mView;

    public LiveAnnouncementPresenter(IAnnouncementView view) {
        this.mView = view;
        this.mInteractor = new AnnouncementInteractor();
    }

    public void getAnnouncementData(String eventId) {
        // Each call replaces the stored Subscription, so destroy() can cancel only the most recent
        // request.
        this.mAnnouncementSubscription = this.mInteractor.getAnnouncementData(eventId, this.mAnnouncementApiListener);
    }

    public void destroy() {
        // The null check covers destroy() running before any request was made.
        if (this.mAnnouncementSubscription != null && !this.mAnnouncementSubscription.isUnsubscribed()) {
            this.mAnnouncementSubscription.unsubscribe();
        }
    }
}
