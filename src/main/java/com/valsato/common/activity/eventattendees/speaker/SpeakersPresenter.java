/*
 * Sits between a speaker view and SpeakersInteractor. Each request method starts a call through
 * the interactor with one of three listener fields, and each listener forwards success or error to
 * the matching ISpeakersView callback. The latest Subscription of each kind is stored so destroy
 * can cancel whatever is still running. The listeners call the view directly, so destroy should be
 * called before the view goes away.
 */
package com.valsato.common.activity.eventattendees.speaker;

import com.valsato.common.activity.eventattendees.speaker.interfaces.ISpeakersPresenter;
import com.valsato.common.activity.eventattendees.speaker.interfaces.ISpeakersView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SpeakerResponse;

import rx.Subscription;

public class SpeakersPresenter implements ISpeakersPresenter {

    private ISpeakersView mView;
    private SpeakersInteractor mInteractor;
    /**
     * There is one field per request kind, and a new request replaces the stored Subscription, so
     * destroy reaches only the most recent call of each kind.
     */
    private Subscription mSpeakerSubscription;
    private Subscription mBookmarkSubscription;
    private Subscription mExchangeSubscription;

    public SpeakersPresenter(ISpeakersView view) {
        mView = view;
        mInteractor = new SpeakersInteractor();
    }

    @Override
    public void getSpeakersList(int mEventId) {
        mSpeakerSubscription = mInteractor.getSpeakerList(mSpeakersApiListener, mEventId);
    }

    @Override
    public void exchangeBusinessCard(int mEventId, int mAttendeeId) {
        mExchangeSubscription = mInteractor.exchangeBusinessCard(mExchangeApiListener, mEventId, mAttendeeId);
    }

    /**
     * Listener fields are set by field initializers, which run before the constructor body, so
     * they exist before any request can be made.
     */
    private IApiListener<SpeakerResponse> mSpeakersApiListener = new IApiListener<SpeakerResponse>() {
        @Override
        public void onSuccess(SpeakerResponse response) {
            mView.onSpeakersListComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onSpeakersListFailure(error);
        }
    };

    @Override
    public void updateBookmark(int userPrimaryId) {
        mBookmarkSubscription = mInteractor.updateBookmark(mBookmarkApiListener, userPrimaryId);
    }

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

    @Override
    public void destroy() {
        // The null checks cover kinds never requested, and isUnsubscribed skips calls already
        // finished or cancelled, so calling destroy more than once does no harm.
        if (mSpeakerSubscription != null && !mSpeakerSubscription.isUnsubscribed()) {
            mSpeakerSubscription.unsubscribe();
        }
        if (mBookmarkSubscription != null && !mBookmarkSubscription.isUnsubscribed()) {
            mBookmarkSubscription.unsubscribe();
        }
        if (mExchangeSubscription != null && !mExchangeSubscription.isUnsubscribed()) {
            mExchangeSubscription.unsubscribe();
        }
    }

    private IApiListener<BaseResponse> mExchangeApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onExchangeBusinessCardComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onExchangeBusinessCardFailure(error);
        }
    };
}
