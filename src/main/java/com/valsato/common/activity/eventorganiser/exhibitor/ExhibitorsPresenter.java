/*
 * Connects the exhibitors view to the interactor. getExhibitorsList starts a request and keeps its
 * Subscription, one listener forwards either the response or the ApiError to the view, and destroy
 * cancels the kept subscription if it is still active.
 */
package com.valsato.common.activity.eventorganiser.exhibitor;

import com.valsato.common.activity.eventorganiser.exhibitor.interfaces.IExhibitorsPresenter;
import com.valsato.common.activity.eventorganiser.exhibitor.interfaces.IExhibitorsView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.ExhibitorResponse;

import rx.Subscription;

public class ExhibitorsPresenter implements IExhibitorsPresenter {

    private ExhibitorsInteractor mInteractor;
    private IExhibitorsView mView;
    /**
     * Holds only the most recent request; a second getExhibitorsList call overwrites it, so
     * destroy then cancels only that newest one.
     */
    private Subscription mExhibitorSubscription;

    public ExhibitorsPresenter(IExhibitorsView iExhibitorsView) {
        mView = iExhibitorsView;
        mInteractor = new ExhibitorsInteractor();
    }

    @Override
    public void getExhibitorsList(int eventId) {
        mExhibitorSubscription = mInteractor.getExhibitorsList(mExhibitorsApiListener,eventId);
    }

    /**
     * Field initialisers run before the constructor body, so this listener exists before any
     * request can be made.
     */
    private IApiListener<ExhibitorResponse> mExhibitorsApiListener =  new IApiListener<ExhibitorResponse>() {
        @Override
        public void onSuccess(ExhibitorResponse exhibitorResponse) {
            mView.onExhibitorsListComplete(exhibitorResponse);
        }
        @Override
        public void onError(ApiError e) {
            mView.onExhibitorsListFailure(e);
        }
    };

    @Override
    public void destroy() {
        // The null check covers destroy being called before any request was started.
        if (mExhibitorSubscription != null && !mExhibitorSubscription.isUnsubscribed()){
            mExhibitorSubscription.unsubscribe();
        }
    }
}
