/*
 * Connects the exhibitors view to the interactor: getExhibitorsList starts a request whose success
 * or error is forwarded by one shared listener to the matching view callback, and destroy cancels
 * that request.
 */
package com.valsato.common.activity.eventattendees.exhibitors;

import com.valsato.common.activity.eventattendees.exhibitors.interfaces.IExhibitorsPresenter;
import com.valsato.common.activity.eventattendees.exhibitors.interfaces.IExhibitorsView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.ExhibitorResponse;

import rx.Subscription;

public class ExhibitorsPresenter implements IExhibitorsPresenter
{
    private IExhibitorsView mView;
    private ExhibitorsInteractor mInteractor;
    /**
     * Only the latest request is kept; a new getExhibitorsList call replaces the reference to the
     * earlier one.
     */
    private Subscription mExhibitorSubscription;

    public ExhibitorsPresenter(IExhibitorsView view)
    {
        this.mView = view;
        this.mInteractor = new ExhibitorsInteractor();
    }

    private IApiListener<ExhibitorResponse> mExhibitorsApiListener = new IApiListener<ExhibitorResponse>() {
        @Override
        public void onSuccess(ExhibitorResponse response) {
            mView.onExhibitorsListComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onExhibitorsListFailure(e);
        }
    };

    @Override
    public void getExhibitorsList(int eventId) {
        mExhibitorSubscription = mInteractor.getExhibitorsList(mExhibitorsApiListener, eventId);
    }

    @Override
    public void destroy() {
        // Null before any request and skipped once finished or cancelled, so destroy can be called
        // before any fetch or after completion.
        if (mExhibitorSubscription != null && !mExhibitorSubscription.isUnsubscribed())
            mExhibitorSubscription.unsubscribe();
    }
}
