/*
 * Sits between an IBookmarkView and BookmarkInteractor. Each request method starts an interactor
 * call and keeps the returned Subscription. The matching listener field then forwards success or
 * error to one view callback. Both listeners are created once per presenter and reused for every
 * call, and destroy() cancels whichever stored subscriptions are still active.
 */
package com.valsato.common.home;

import com.valsato.common.home.interfaces.IBookmarkPresenter;
import com.valsato.common.home.interfaces.IBookmarkView;
import com.valsato.common.home.model.BookmarkInteractor;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SpeakerBookmarkResponse;

import rx.Subscription;

public class BookmarkPresenter implements IBookmarkPresenter {

    private IBookmarkView mView;
    private BookmarkInteractor mInteractor;

    public BookmarkPresenter(IBookmarkView view) {
        mView = view;
        mInteractor = new BookmarkInteractor();
    }

    private Subscription mSpeakerSubscription;
    private Subscription mBookmarkSubscription;
    /**
     * Shared by every updateBookmark call; it forwards the response or error to the view without
     * checking isSuccess().
     */
    private IApiListener<BaseResponse> mBookmarkApiListener = new IApiListener<BaseResponse>() {

        @Override
        public void onSuccess(BaseResponse baseResponse) {
            mView.onUpdateBookmarkComplete(baseResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onUpdateBookmarkFailure(error);
        }
    };

    private IApiListener<SpeakerBookmarkResponse> mGetBookmarkedApiListener = new IApiListener<SpeakerBookmarkResponse>() {

        @Override
        public void onSuccess(SpeakerBookmarkResponse speakerBookmarkResponse) {
            mView.onBookmarkedSpeakersListComplete(speakerBookmarkResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onBookmarkedSpeakersListFailure(error);
        }
    };

    @Override
    public void getBookmarkedSpeakersList() {
        // Each call overwrites the stored subscription, so if two fetches overlap, destroy() can
        // cancel only the later one.
        mSpeakerSubscription = mInteractor.getBookmarkedSpeakersList(mGetBookmarkedApiListener);
    }

    @Override
    public void updateBookmark(int speakerId) {
        // Like the list fetch, only the most recent update's subscription is kept.
        mBookmarkSubscription = mInteractor.updateBookmark(mBookmarkApiListener, speakerId);
    }


    @Override
    public void destroy() {
        // The null check covers a request that was never made; the isUnsubscribed check skips ones
        // already finished or cancelled.
        if (null != mSpeakerSubscription && !mSpeakerSubscription.isUnsubscribed()) {
            mSpeakerSubscription.unsubscribe();
        }
        if (null != mBookmarkSubscription && !mBookmarkSubscription.isUnsubscribed()) {
            mBookmarkSubscription.unsubscribe();
        }
    }
}
