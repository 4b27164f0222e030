/*
 * Connects the speakers view to SpeakersInteractor. Each request method passes one of two fixed
 * listeners to the interactor, and those listeners forward success or error straight to the
 * matching ISpeakersView callback. The latest Subscription of each kind is kept so destroy can
 * cancel it.
 */
package com.valsato.common.activity.eventorganiser.speaker;

import com.valsato.common.activity.eventorganiser.speaker.interfaces.ISpeakersPresenter;
import com.valsato.common.activity.eventorganiser.speaker.interfaces.ISpeakersView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SpeakerResponse;

import rx.Subscription;

public class SpeakersPresenter implements ISpeakersPresenter {
    private ISpeakersView mView;
    private SpeakersInteractor mInteractor;
    /**
     * Each new request overwrites its field, so destroy can only cancel the most recent list
     * request and the most recent bookmark request.
     */
    private Subscription mSpeakerSubscription, mBookmarkSubscription;
    /**
     * Created once with the presenter and reused for every list request; a bookmark success also
     * triggers a list request that comes back through this listener.
     */
    private IApiListener<SpeakerResponse> mSpeakerApiListener = new IApiListener<SpeakerResponse>() {
        @Override
        public void onSuccess(SpeakerResponse response) {
            mView.onSpeakersListComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onSpeakersListFailure(error);
        }
    };
    private IApiListener<BaseResponse> mBookmarkApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onUpdateBookmarkComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onUpdateBookmarkFailure(error);
        }
    };

    public SpeakersPresenter(ISpeakersView view) {
        this.mView = view;
        mInteractor = new SpeakersInteractor();
    }

    @Override
    public void getSpeakersList(int eventId) {
        mSpeakerSubscription = mInteractor.getSpeakerList(mSpeakerApiListener, eventId);
    }

    @Override
    public void updateBookmark(Integer id) {
        mBookmarkSubscription = mInteractor.updateBookmark(mBookmarkApiListener, id);

    }

    @Override
    public void destroy() {
        // The null check covers a destroy call made before any request; isUnsubscribed skips
        // subscriptions already marked unsubscribed.
        if (mSpeakerSubscription != null && !mSpeakerSubscription.isUnsubscribed())
            mSpeakerSubscription.unsubscribe();
        if (mBookmarkSubscription != null && !mBookmarkSubscription.isUnsubscribed())
            mBookmarkSubscription.unsubscribe();

    }
}
