/*
 * Sits between an exhibitors view and the interactor. A load request goes to the interactor, and
 * one shared listener forwards the success or the error back to the view. The latest subscription
 * is kept so that destroy can cancel it.
 */
package com.valsato.corporate.dashboard.myevents.exhibitor;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.ExhibitorsDetails;
import com.valsato.corporate.dashboard.myevents.exhibitor.interfaces.IAsExhibitorsPresenter;
import com.valsato.corporate.dashboard.myevents.exhibitor.interfaces.IAsExhibitorsView;

import java.util.List;

import rx.Subscription;

public class AsExhibitorsPresenter implements IAsExhibitorsPresenter {

    private AsExhibitorsInteractor mInteractor;
    private IAsExhibitorsView mView;
    private Subscription mExhibitorSubscription;

    /**
     * Every request reuses this one listener, so the results go to the view given in the
     * constructor.
     */
    private IApiListener<List<ExhibitorsDetails>> mExhibitorsApiListener = new IApiListener<List<ExhibitorsDetails>>() {
        @Override
        public void onSuccess(List<ExhibitorsDetails> response) {
            mView.onExhibitorsListComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onExhibitorsListFailure(error);
        }
    };

    public AsExhibitorsPresenter(IAsExhibitorsView view) {
        mView = view;
        mInteractor = new AsExhibitorsInteractor();
    }

    @Override
    public void getExhibitorsList(String eventId) {
        // Each call overwrites the stored subscription, so destroy cancels only the most recent
        // request.
        mExhibitorSubscription = mInteractor.getExhibitorsList(mExhibitorsApiListener, eventId);
    }

    @Override
    public void destroy() {
        // The null check covers destroy being called before any load, and the isUnsubscribed check
        // skips requests that have already finished or been cancelled.
        if (mExhibitorSubscription != null && !mExhibitorSubscription.isUnsubscribed()) {
            mExhibitorSubscription.unsubscribe();
        }
    }
}
