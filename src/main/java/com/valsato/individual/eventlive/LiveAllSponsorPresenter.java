/*
 * Connects the sponsor screen to LiveAllSponsorInteractor. Each getSponsorsList overload starts a
 * request with its own listener. Each listener passes a success to the matching complete method on
 * the view, and an error to the matching failure method. destroy unsubscribes the stored request.
 */
package com.valsato.individual.eventlive;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.EventSponsorResponse;
import com.valsato.common.network.models.response.SponsorResponse;
import com.valsato.individual.eventlive.interfaces.ILiveAllSponsorPresenter;
import com.valsato.individual.eventlive.interfaces.ILiveAllSponsorView;

import rx.Subscription;

public class LiveAllSponsorPresenter implements ILiveAllSponsorPresenter {
    private LiveAllSponsorInteractor mInteractor;
    /**
     * Both overloads write to this one field. Starting a second request replaces the first, so
     * destroy cancels only the most recent one.
     */
    private Subscription mSponsorSubscription;
    /**
     * The listener reads mView when it is invoked, not when it is built, so it sees the view set
     * in the constructor.
     */
    private IApiListener<SponsorResponse> mSponsorApiListener = new IApiListener<SponsorResponse>() {
        @Override
        public void onSuccess(SponsorResponse response) {
            mView.onSponsorsListComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onSponsorsListFailure(error);
        }
    };
    private ILiveAllSponsorView mView;
    private IApiListener<EventSponsorResponse> mLiveSponsorApiListener = new IApiListener<EventSponsorResponse>() {
        @Override
        public void onSuccess(EventSponsorResponse responses) {
            mView.onLiveSponsorsListComplete(responses);
        }

        @Override
        public void onError(ApiError error) {
            mView.onLiveSponsorsListFailure(error);
        }
    };

    public LiveAllSponsorPresenter(ILiveAllSponsorView view) {
        this.mView = view;
        mInteractor = new LiveAllSponsorInteractor();
    }


    @Override
    public void destroy() {
        // Skips a request that was never started or is already unsubscribed.
        if (mSponsorSubscription != null && !mSponsorSubscription.isUnsubscribed()) {
            mSponsorSubscription.unsubscribe();
        }
    }

    @Override
    public void getSponsorsList(String eventCode) {
        mSponsorSubscription = mInteractor.getSponsorsList(mLiveSponsorApiListener, eventCode);
    }

    @Override
    public void getSponsorsList(int eventId) {
        mSponsorSubscription = mInteractor.getSponsorsList(mSponsorApiListener, eventId);
    }
}
