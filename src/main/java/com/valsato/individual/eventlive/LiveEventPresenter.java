/*
 * Presenter for a live event screen that runs five independent requests through
 * LiveEventInteractor: documents, sponsors, organizer info, event details and profile flags. Each
 * request has a listener field that turns success or ApiError into the matching ILiveEventView
 * callback. Each also has a Subscription field, so destroy() can cancel whatever is still running.
 * The requests share only the view and the interactor, so they can be started in any order or
 * together.
 */
package com.valsato.individual.eventlive;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.DocumentResponse;
import com.valsato.common.network.models.response.LiveEventDetailsResponse;
import com.valsato.common.network.models.response.OrganizerResponse;
import com.valsato.common.network.models.response.ProfileFlagResponse;
import com.valsato.common.network.models.response.SponsorDataDetail;
import com.valsato.individual.eventlive.interfaces.ILiveEventPresenter;
import com.valsato.individual.eventlive.interfaces.ILiveEventView;

import java.util.List;

import rx.Subscription;

public class LiveEventPresenter implements ILiveEventPresenter {
    /**
     * These listeners are field initializers that refer to mView. They read it only when a
     * response arrives, after the constructor has assigned it.
     */
    private IApiListener<DocumentResponse> mDocumentApiListener = new IApiListener<DocumentResponse>() {
        public void onSuccess(DocumentResponse response) {
            mView.onDocumentComplete(response);
        }

        public void onError(ApiError e) {
            mView.onDocumentInfoFailure(e);
        }
    };
    /**
     * One Subscription per kind of request: starting the same kind again overwrites the field, so
     * only the newest one stays cancellable.
     */
    private Subscription mDocumentSubscription;
    private IApiListener<LiveEventDetailsResponse> mLiveEventApiListener = new IApiListener<LiveEventDetailsResponse>() {
        public void onSuccess(LiveEventDetailsResponse response) {
            mView.onLiveEventComplete(response);
        }

        public void onError(ApiError e) {
            mView.onLiveEventFailure(e);
        }
    };
    private IApiListener<OrganizerResponse> mOrganizerApiListener = new IApiListener<OrganizerResponse>() {
        public void onSuccess(OrganizerResponse response) {
            mView.onOrganizerComplete(response);
        }

        public void onError(ApiError e) {
            mView.onOrganizerFailure(e);
        }
    };
    private Subscription mOrganizerSubscription;
    private Subscription mLiveEventSubscription;
    private Subscription mProfileFlagsSubscription;
    private IApiListener<ProfileFlagResponse> mProfileFlagsApiListener = new IApiListener<ProfileFlagResponse>() {
        public void onSuccess(ProfileFlagResponse response) {
            mView.onUserProfileFlagsComplete(response);
        }

        public void onError(ApiError e) {
            mView.onUserProfileFlagsFailure(e);
        }
    };
    /**
     * The sponsor result arrives as a bare List, not inside a response wrapper.
     */
    private IApiListener<List<SponsorDataDetail>> mSponsorApiListener = new IApiListener<List<SponsorDataDetail>>() {
        public void onSuccess(List<SponsorDataDetail> response) {
            mView.onSponsorComplete(response);
        }

        public void onError(ApiError e) {
            mView.onSponsorFailure(e);
        }
    };
    private Subscription mSponsorSubscription;
    private LiveEventInteractor mInteractor;
    private ILiveEventView mView;

    /**
     * destroy() cancels the requests but keeps this view reference.
     */
    public LiveEventPresenter(ILiveEventView view) {
        this.mView = view;
        this.mInteractor = new LiveEventInteractor();
    }

    public void getDocument(String eventId) {
        this.mDocumentSubscription = this.mInteractor.getDocumentData(this.mDocumentApiListener, eventId);
    }

    /**
     * Takes no id: the interactor reads the checked-in event id from shared preferences.
     */
    public void getSponsor() {
        this.mSponsorSubscription = this.mInteractor.getSponsorsList(this.mSponsorApiListener);
    }

    public void getOrganizerData() {
        this.mOrganizerSubscription = this.mInteractor.getOrganizerInfoData(this.mOrganizerApiListener);
    }

    public void getLiveEeventData(int eventId) {
        this.mLiveEventSubscription = this.mInteractor.getLiveEventData(this.mLiveEventApiListener, eventId);
    }

    public void getUserProfileFlags() {
        this.mProfileFlagsSubscription = this.mInteractor.getUserProfileFlags(this.mProfileFlagsApiListener);
    }

    /**
     * Each Subscription is null-checked because its request may never have been started.
     * Unsubscribing stops the listeners from forwarding results to the view.
     */
    public void destroy() {
        if (this.mDocumentSubscription != null && !this.mDocumentSubscription.isUnsubscribed()) {
            this.mDocumentSubscription.unsubscribe();
        }
        if (this.mSponsorSubscription != null && !this.mSponsorSubscription.isUnsubscribed()) {
            this.mSponsorSubscription.unsubscribe();
        }
        if (this.mOrganizerSubscription != null && !this.mOrganizerSubscription.isUnsubscribed()) {
            this.mOrganizerSubscription.unsubscribe();
        }
        if (this.mLiveEventSubscription != null && !this.mLiveEventSubscription.isUnsubscribed()) {
            this.mLiveEventSubscription.unsubscribe();
        }
        if (this.mProfileFlagsSubscription != null && !this.mProfileFlagsSubscription.isUnsubscribed()) {
            this.mProfileFlagsSubscription.unsubscribe();
        }
    }
}
