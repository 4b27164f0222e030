/*
 * Implements the live event presenter contract. Each request method starts a call on a
 * LiveEventInteractor created in the constructor and stores the Subscription it returns. A
 * dedicated listener for each request type forwards either the result or the ApiError to the
 * matching ILiveEventView callback. destroy unsubscribes every stored subscription that is still
 * active, so it needs to run after the requests it should cancel have been started.
 */
package com.valsato.individual.eventlive.utils;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.LiveEventDetailsResponse;
import com.valsato.common.network.models.response.OrganizerResponse;
import com.valsato.common.network.models.response.ProfileFlagResponse;
import com.valsato.common.network.models.response.SponsorDataDetail;
import com.valsato.individual.eventlive.LiveEventInteractor;
import com.valsato.individual.eventlive.interfaces.ILiveEventPresenter;
import com.valsato.individual.eventlive.interfaces.ILiveEventView;

import java.util.List;

import rx.Subscription;

public class AnnouncementPresenter implements ILiveEventPresenter {

    /**
     * The view that every listener calls back into; it is set once in the constructor.
     */
    private ILiveEventView mView;
    private LiveEventInteractor mInteractor;
    private Subscription mDocumentSubscription;
    private Subscription mSponsorSubscription;
    private Subscription mOrganizerSubscription;
    private Subscription mLiveEventSubscription;
    private Subscription mProfileFlagsSubscription;

    /**
     * Each listener is created along with the presenter and reused for every request of its kind.
     * It only relays to the view: one view method for success and one for failure.
     */
    private IApiListener<List<SponsorDataDetail>> mSponsorApiListener = new IApiListener<List<SponsorDataDetail>>() {
        @Override
        public void onSuccess(List<SponsorDataDetail> sponsorDataDetailList) {
            mView.onSponsorComplete(sponsorDataDetailList);

        }

        @Override
        public void onError(ApiError error) {
            mView.onSponsorFailure(error);
        }
    };

    private IApiListener<OrganizerResponse> mOrganizerApiListener = new IApiListener<OrganizerResponse>() {
        @Override
        public void onSuccess(OrganizerResponse organizerResponse) {
            mView.onOrganizerComplete(organizerResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onOrganizerFailure(error);
        }
    };

    private IApiListener<LiveEventDetailsResponse> mLiveEventApiListener = new IApiListener<LiveEventDetailsResponse>() {
        @Override
        public void onSuccess(LiveEventDetailsResponse liveEventDetailsResponse) {
            mView.onLiveEventComplete(liveEventDetailsResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onLiveEventFailure(error);
        }
    };

    private IApiListener<ProfileFlagResponse> mProfileFlagsApiListener = new IApiListener<ProfileFlagResponse>() {
        @Override
        public void onSuccess(ProfileFlagResponse profileFlagResponse) {
            mView.onUserProfileFlagsComplete(profileFlagResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onUserProfileFlagsFailure(error);
        }
    };

    /**
     * Builds its own LiveEventInteractor instead of receiving one, so each presenter instance has
     * a separate interactor.
     */
    public AnnouncementPresenter(ILiveEventView view){
        this.mView = view;
        this.mInteractor = new LiveEventInteractor();
    }


    @Override
    public void getDocument(String url) {
    }

    @Override
    public void getSponsor() {
        // Overwrites any earlier sponsor subscription. If this runs twice, only the latest
        // subscription is held, so destroy cancels only that one; the same holds for the other
        // request methods.
        mSponsorSubscription = mInteractor.getSponsorsList(mSponsorApiListener);
    }

    @Override
    public void getOrganizerData() {
        mOrganizerSubscription = mInteractor.getOrganizerInfoData(mOrganizerApiListener);
    }

    @Override
    public void getLiveEeventData(int eventId) {
        // Passes the listener first and the event id second, the reverse of this method's own
        // parameter order.
        mLiveEventSubscription = mInteractor.getLiveEventData(mLiveEventApiListener,eventId);
    }

    @Override
    public void getUserProfileFlags() {
        mProfileFlagsSubscription = mInteractor.getUserProfileFlags(mProfileFlagsApiListener);
    }

    /**
     * Each check skips a subscription that was never started (null) or is already unsubscribed,
     * and calls unsubscribe only on those still active. Calling destroy again after that does
     * nothing more.
     */
    @Override
    public void destroy() {
        if(mDocumentSubscription != null && !mDocumentSubscription.isUnsubscribed()){
            mDocumentSubscription.unsubscribe();
        }
        if(mSponsorSubscription != null && !mSponsorSubscription.isUnsubscribed()){
            mSponsorSubscription.unsubscribe();
        }
        if(mOrganizerSubscription != null && !mOrganizerSubscription.isUnsubscribed()){
            mOrganizerSubscription.unsubscribe();
        }
        if(mLiveEventSubscription != null && !mLiveEventSubscription.isUnsubscribed()){
            mLiveEventSubscription.unsubscribe();
        }
        if(mProfileFlagsSubscription != null && !mProfileFlagsSubscription.isUnsubscribed()){
            mProfileFlagsSubscription.unsubscribe();
        }
    }
}
