/*
 * Connects the search view and the interactor. validateData checks the view's keyword and calls
 * back success or failure. The two search methods start requests, and the listener fields forward
 * their results to the matching view callbacks. The latest subscription of each kind is kept so
 * destroy can cancel it.
 */
package com.valsato.common.activity.eventorganiser.eventorganizersearch;

import android.text.TextUtils;

import com.valsato.common.activity.eventorganiser.eventorganizersearch.interfaces.IEventOrganizerSearchPresenter;
import com.valsato.common.activity.eventorganiser.eventorganizersearch.interfaces.IEventOrganizerSearchView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.FollowerSearchRequest;
import com.valsato.common.network.models.request.SpeakerSearchRequest;
import com.valsato.common.network.models.response.FollowerDetails;
import com.valsato.common.network.models.response.SpeakerDetails;

import java.util.List;

import rx.Subscription;

public class EventOrganizerSearchPresenter implements IEventOrganizerSearchPresenter {

    private IEventOrganizerSearchView mView;
    private EventOrganizerSearchInteractor mInteractor;
    /**
     * Only the most recent request of each kind is tracked, since starting another one overwrites
     * the reference.
     */
    private Subscription mSpeakerSubscription, mFollowerSubscription;

    public EventOrganizerSearchPresenter(IEventOrganizerSearchView view) {
        this.mView = view;
        this.mInteractor = new EventOrganizerSearchInteractor();
    }

    @Override
    public void validateData() {
        // TextUtils.isEmpty treats null and "" as empty. Whitespace is not trimmed before this
        // check.
        if (TextUtils.isEmpty(mView.getSearchName())) {
            mView.onValidationFailure("Keyword field cannot be empty.");
            return;
        }
        mView.onValidationComplete();
    }

    @Override
    public void getSpeakerSearchList(SpeakerSearchRequest speakerSearchRequest) {
        mSpeakerSubscription = mInteractor.getSpeakerSearchList(mSpeakerApiListener, speakerSearchRequest);
    }

    @Override
    public void getFollowerSearchList(FollowerSearchRequest followerSearchRequest) {
        mFollowerSubscription = mInteractor.getFollowerSearchList(mFollowerApiListener, followerSearchRequest);
    }

    @Override
    public void destroy() {
        // The null checks cover a destroy before any search has started. The isUnsubscribed checks
        // skip requests that have already finished or been cancelled.
        if (mSpeakerSubscription != null && !mSpeakerSubscription.isUnsubscribed()) {
            mSpeakerSubscription.unsubscribe();
        }
        if (mFollowerSubscription != null && !mFollowerSubscription.isUnsubscribed()) {
            mFollowerSubscription.unsubscribe();
        }
    }

    /**
     * Field initializers run before the constructor body, so this listener exists before any
     * search can start.
     */
    private IApiListener<List<SpeakerDetails>> mSpeakerApiListener = new IApiListener<List<SpeakerDetails>>() {
        @Override
        public void onSuccess(List<SpeakerDetails> responseModel) {
            mView.onSpeakerSearchComplete(responseModel);
        }

        @Override
        public void onError(ApiError error) {
            mView.onSpeakerSearchFailure(error);
        }
    };

    /**
     * Mirrors the speaker listener, forwarding follower results and errors to the view.
     */
    private IApiListener<List<FollowerDetails>> mFollowerApiListener = new IApiListener<List<FollowerDetails>>() {
        @Override
        public void onSuccess(List<FollowerDetails> responseModel) {
            mView.onFollowerSearchComplete(responseModel);
        }

        @Override
        public void onError(ApiError error) {
            mView.onFollowerSearchFailure(error);
        }
    };
}
