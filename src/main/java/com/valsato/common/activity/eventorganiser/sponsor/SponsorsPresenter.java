/*
 * Sits between ISponsorsView and SponsorsInteractor: getSponsorsList starts a request, the inner
 * listener forwards its result to the view's complete or failure callback, and destroy cancels the
 * request still tracked.
 */
package com.valsato.common.activity.eventorganiser.sponsor;

import com.valsato.common.activity.eventorganiser.sponsor.interfaces.ISponsorsPresenter;
import com.valsato.common.activity.eventorganiser.sponsor.interfaces.ISponsorsView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.SponsorResponse;

import rx.Subscription;

public class SponsorsPresenter implements ISponsorsPresenter {
    private ISponsorsView mView;

    private SponsorsInteractor mInteractor;
    private Subscription mSponsorSubscription;

    public SponsorsPresenter(ISponsorsView view) {
        this.mView = view;
        this.mInteractor = new SponsorsInteractor();
    }

    @Override
    public void getSponsorsList(int eventId) {
        // Each call replaces the stored reference, so only the latest request is tracked and
        // destroy cancels just that one.
        mSponsorSubscription = mInteractor.getSponsorsList(mSponsorsApiListener, eventId);
    }


    /**
     * Though declared after the constructor, this field initializer runs before the constructor
     * body, so the listener exists whenever getSponsorsList is called.
     */
    private IApiListener<SponsorResponse> mSponsorsApiListener = new IApiListener<SponsorResponse>() {
        @Override
        public void onSuccess(SponsorResponse response) {
            mView.onSponsorsListComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onSponsorsListFailure(e);
        }
    };

    @Override
    public void destroy() {
        // Null means no request was ever started; an already unsubscribed subscription needs
        // nothing more.
        if (mSponsorSubscription != null && !mSponsorSubscription.isUnsubscribed())
            mSponsorSubscription.unsubscribe();
    }
}
