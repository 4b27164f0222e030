/*
 * Connects the exhibitors view to the interactor: each request passes one of two listener fields,
 * and those forward success or error to the matching view callback. Only the list request's
 * subscription is kept, so destroy can unsubscribe it. destroy also nulls mView, which the
 * business card listener checks before calling back.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.exhibitors;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.ExhibitorResponse;
import com.valsato.common.network.models.response.StandardResponse;
import com.valsato.corporate.dashboard.eventdashboard.attendees.exhibitors.interfaces.IExhibitorsPresenter;
import com.valsato.corporate.dashboard.eventdashboard.attendees.exhibitors.interfaces.IExhibitorsView;

import rx.Subscription;

public class ExhibitorsPresenter implements IExhibitorsPresenter {

    private IExhibitorsView mView;
    private ExhibitorsInteractor mInteractor;
    /**
     * Holds only the latest list request; each getExhibitorsList call replaces it.
     */
    private Subscription mExhibitorSubscription;

    public ExhibitorsPresenter(IExhibitorsView view) {
        mView = view;
        mInteractor = new ExhibitorsInteractor();
    }

    /**
     * Reads mView when the response arrives, not when the listener is created.
     */
    private IApiListener<ExhibitorResponse> mExhibitorsApiListener = new IApiListener<ExhibitorResponse>() {
        @Override
        public void onSuccess(ExhibitorResponse exhibitorResponse) {
            mView.onExhibitorsListComplete(exhibitorResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onExhibitorsListFailure(error);
        }
    };

    private IApiListener<StandardResponse> mBusinessCardApiListener = new IApiListener<StandardResponse>() {
        @Override
        public void onSuccess(StandardResponse response) {
            if (mView != null)
                mView.onBusinessCardSendComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            if (mView != null)
                mView.onBusinessCardSendFailure(error);
        }
    };

    @Override
    public void getExhibitorsList(int event_id) {
        mExhibitorSubscription = mInteractor.getExhibitorsList(mExhibitorsApiListener, event_id);
    }

    @Override
    public void sentBusinessCard(String userId, String exhibitorId, String eventId, String cardType) {
        // The returned subscription is not kept, so after destroy this request still completes and
        // its result is dropped by the listener's null check.
        mInteractor.sentBusinessCard(mBusinessCardApiListener, userId, exhibitorId, eventId, cardType);
    }

    @Override
    public void destroy() {
        if (mExhibitorSubscription != null && !mExhibitorSubscription.isUnsubscribed())
            mExhibitorSubscription.unsubscribe();
        // From here on, business card callbacks are ignored.
        mView = null;
    }
}
