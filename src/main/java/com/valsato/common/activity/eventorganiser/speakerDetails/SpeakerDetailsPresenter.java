/*
 * Connects the speaker details screen to SpeakerDetailsInteractor. Each request passes a fixed
 * listener that forwards success or error to the matching view callback, and the presenter stores
 * the returned Subscription. destroy cancels the details and bookmark requests if they are still running.
 */
package com.valsato.common.activity.eventorganiser.speakerDetails;

import com.valsato.common.activity.eventorganiser.speakerDetails.interfaces.ISpeakerDetailsPresenter;
import com.valsato.common.activity.eventorganiser.speakerDetails.interfaces.ISpeakerDetailsView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SpeakerDetailsResponse;

import rx.Subscription;

public class SpeakerDetailsPresenter implements ISpeakerDetailsPresenter{

    private ISpeakerDetailsView mView;

    private SpeakerDetailsInteractor mInteractor;

    /**
     * Holds the handle of the latest details request and is replaced on each getSpeakerDetails
     * call.
     */
    private Subscription mSpeakerDetailsSubscription;
    private Subscription mBookmarkSubscription;


    public SpeakerDetailsPresenter(ISpeakerDetailsView view) {
        this.mView = view;
        this.mInteractor = new SpeakerDetailsInteractor();
    }

    /**
     * Shared by all details requests, it forwards the response or the ApiError to the view
     * unchanged.
     */
    private IApiListener<SpeakerDetailsResponse> mSpeakerDetailsApiListener = new IApiListener<SpeakerDetailsResponse>() {
        @Override
        public void onSuccess(SpeakerDetailsResponse response) {
            mView.onSpeakerDetailsComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onSpeakerDetailsFailure(e);
        }
    };

    /**
     * Forwards bookmark update results to the view in the same way.
     */
    private IApiListener<BaseResponse> mBookmarkApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onUpdateBookmarkComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onUpdateBookmarkFailure(e);
        }
    };


    @Override
    public void getSpeakerDetails(int speakerId) {
        mSpeakerDetailsSubscription = mInteractor.getSpeakerData(mSpeakerDetailsApiListener, speakerId);
    }

    @Override
    public void updateBookmark(int speakerId) {
        mBookmarkSubscription = mInteractor.updateBookmark(mBookmarkApiListener, speakerId);
    }

    @Override
    public void destroy() {
        // Unsubscribing keeps the listener from calling the view after the screen goes away, and
        // the null check covers a destroy that comes before any request.
        if (mSpeakerDetailsSubscription != null && !mSpeakerDetailsSubscription.isUnsubscribed())
            mSpeakerDetailsSubscription.unsubscribe();
        if (mBookmarkSubscription != null && !mBookmarkSubscription.isUnsubscribed())
            mBookmarkSubscription.unsubscribe();
    }
}
