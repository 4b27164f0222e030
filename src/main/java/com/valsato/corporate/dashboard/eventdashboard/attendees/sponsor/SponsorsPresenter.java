/*
 * Connects the sponsors view to the interactor. getSponsorsList starts a request and keeps its
 * subscription, and a single listener forwards success or error to the matching view callback.
 * destroy cancels the kept subscription if one exists and is still active.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.sponsor;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.SponsorResponse;
import com.valsato.corporate.dashboard.eventdashboard.attendees.sponsor.interfaces.ISponsorsPresenter;
import com.valsato.corporate.dashboard.eventdashboard.attendees.sponsor.interfaces.ISponsorsView;

import rx.Subscription;

public class SponsorsPresenter implements ISponsorsPresenter {

    private SponsorsInteractor mInteractor;
    private ISponsorsView mView;
    /**
     * Only the latest request is kept: calling getSponsorsList again replaces it, and destroy
     * cancels just that one.
     */
    private Subscription mSponsorSubscription;

    public SponsorsPresenter(ISponsorsView view) {
        mView = view;
        mInteractor = new SponsorsInteractor();
    }

    @Override
    public void getSponsorsList(int eventID) {

        mSponsorSubscription = mInteractor.getSponsorsList(mSponsorsApiListener,eventID);
    }

    private IApiListener<SponsorResponse> mSponsorsApiListener = new IApiListener<SponsorResponse>() {
        @Override
        public void onSuccess(SponsorResponse response) {
            mView.onSponsorsListComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onSponsorsListFailure(error);
        }
    };

    @Override
    public void destroy() {
        // Null when no request was ever made.
        if(mSponsorSubscription != null && !mSponsorSubscription.isUnsubscribed()){
            mSponsorSubscription.unsubscribe();
        }

    }
}
