/*
 * Connects a followers view to FollowersInteractor. Each request is subscribed with one shared
 * listener that passes success or error on to the view, and destroy cancels the request if it is
 * still running.
 */
package com.valsato.common.activity.eventattendees.folllowers;

import com.valsato.common.activity.eventattendees.folllowers.interfaces.IFollowersPresenter;
import com.valsato.common.activity.eventattendees.folllowers.interfaces.IFollowersView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.FollowerResponse;

import rx.Subscription;

public class FollowersPresenter implements IFollowersPresenter {

    private IFollowersView mView;
    private Subscription mFollowerSubscription;
    private FollowersInteractor mInteractor;

    public FollowersPresenter(IFollowersView view) {
        this.mView = view;
        this.mInteractor = new FollowersInteractor();
    }

    @Override
    public void getFollowersList(int eventId) {
        // Only the latest Subscription is kept, so destroy cancels only the most recent request.
        mFollowerSubscription = mInteractor.getFollowersList(mFollowersApiListener, eventId);
    }

    /**
     * As a field initializer, this is set before the constructor body runs, so it already exists
     * when the first request uses it.
     */
    private IApiListener<FollowerResponse> mFollowersApiListener = new IApiListener<FollowerResponse>() {
        @Override
        public void onSuccess(FollowerResponse response) {
            mView.onFollowersListComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onFollowersListFailure(error);
        }
    };

    @Override
    public void destroy() {
        // Null means no request was ever made, and a subscription that has already finished or
        // been cancelled is left alone.
        if (mFollowerSubscription != null && !mFollowerSubscription.isUnsubscribed()) {
            mFollowerSubscription.unsubscribe();
        }
    }
}
