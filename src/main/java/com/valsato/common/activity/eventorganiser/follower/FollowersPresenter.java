/*
 * Links FollowersFragment to FollowersInteractor: getFollowersList starts a request whose result
 * the inner listener forwards to the view, and destroy cancels that request.
 */
package com.valsato.common.activity.eventorganiser.follower;

import com.valsato.common.activity.eventorganiser.follower.interfaces.IFollowersPresenter;
import com.valsato.common.activity.eventorganiser.follower.interfaces.IFollowersView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.FollowerResponse;

import rx.Subscription;

public class FollowersPresenter implements IFollowersPresenter {

    private IFollowersView mView;
    private FollowersInteractor mInteractor;
    /**
     * Holds only the latest request; calling getFollowersList again overwrites it, so destroy can
     * cancel just that one.
     */
    private Subscription mFollowerSubscription;

    public FollowersPresenter(IFollowersView iFollowersView) {
        this.mView = iFollowersView;
        this.mInteractor = new FollowersInteractor();
    }

    @Override
    public void getFollowersList(int eventId) {
        mFollowerSubscription = mInteractor.getFollowersList(mFollowersApiListener, eventId);
    }

    @Override
    public void destroy() {
        // Null until the first request; the isUnsubscribed check skips a subscription that has
        // already ended.
        if (mFollowerSubscription != null && !mFollowerSubscription.isUnsubscribed()) {
            mFollowerSubscription.unsubscribe();
        }
    }


    // Followers listener
    private IApiListener<FollowerResponse> mFollowersApiListener = new IApiListener<FollowerResponse>() {
        @Override
        public void onSuccess(FollowerResponse response) {
            // Forwards the response unchanged; the view decides how to show an empty list.
            mView.onFollowersListComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onFollowersListFailure(error);
        }
    };

}
