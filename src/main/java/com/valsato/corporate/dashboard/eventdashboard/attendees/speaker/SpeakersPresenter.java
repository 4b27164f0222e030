/*
 * Connects the speakers view to SpeakersInteractor. Each request method starts a call with a
 * listener field, and that listener forwards success or error to the matching view callback. The
 * latest Subscription of each request is stored so destroy can cancel it, and destroy must be
 * called when the view goes away.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.speaker;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.SpeakerResponse;
import com.valsato.common.network.models.response.StandardResponse;
import com.valsato.corporate.dashboard.eventdashboard.attendees.speaker.interfaces.ISpeakersPresenter;
import com.valsato.corporate.dashboard.eventdashboard.attendees.speaker.interfaces.ISpeakersView;

import rx.Subscription;

public class SpeakersPresenter implements ISpeakersPresenter {
    private ISpeakersView mView;
    private SpeakersInteractor mInteractor;

    private Subscription mSpeakerSubscription;
    private Subscription mBusinessCardSubscription;

    public SpeakersPresenter(ISpeakersView view) {
        mView = view;
        mInteractor = new SpeakersInteractor();
    }

    /**
     * Created once per presenter and reused for every list request, so all responses go to the
     * same view.
     */
    private IApiListener<SpeakerResponse> mSpeakersApiListener = new IApiListener<SpeakerResponse>() {
        @Override
        public void onSuccess(SpeakerResponse response) {
            mView.onSpeakersListComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onSpeakersListFailure(e);
        }
    };

    private IApiListener<StandardResponse> mBusinessCardApiListener = new IApiListener<StandardResponse>() {
        @Override
        public void onSuccess(StandardResponse response) {
            mView.onBusinessCardSendComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onBusinessCardSendFailure(e);
        }
    };

    @Override
    public void getSpeakersList(int eventId) {
        // Overwrites any earlier subscription, so destroy cancels only the most recent list
        // request.
        mSpeakerSubscription = mInteractor.getSpeakerList(mSpeakersApiListener, eventId);
    }

    @Override
    public void sentBusinessCard(String userId, String speakerId, String eventId, String cardType) {
        mBusinessCardSubscription = mInteractor.sentBusinessCard(mBusinessCardApiListener, userId, speakerId, eventId, cardType);
    }

    @Override
    public void destroy() {
        // The null checks cover a request that was never started, and subscriptions that are
        // already unsubscribed are skipped.
        if (null!=mSpeakerSubscription && !mSpeakerSubscription.isUnsubscribed())
            mSpeakerSubscription.unsubscribe();
        if (null!=mBusinessCardSubscription && !mBusinessCardSubscription.isUnsubscribed())
            mBusinessCardSubscription.unsubscribe();
    }
}
