/*
 * Links the contributed-events view to ContributedInteractor. getContributedList starts a request
 * whose listener forwards success to onContributedComplete and errors to onContributedFailure.
 * destroy cancels the stored request if it is still active.
 */
package com.valsato.common.myevents.contributed;

import com.valsato.common.myevents.contributed.interfaces.IContributedPresenter;
import com.valsato.common.myevents.contributed.interfaces.IContributedView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.ContributedResponse;

import java.util.List;

import rx.Subscription;

public class ContributedPresenter implements IContributedPresenter {

    private IContributedView mView;
    private ContributedInteractor mInteractor;
    /**
     * Only the most recent request is kept, and destroy cancels that one.
     */
    private Subscription mGetContributedListSubscription;

    public ContributedPresenter(IContributedView hostView) {
        mView = hostView;
        mInteractor = new ContributedInteractor();
    }

    /**
     * The listener calls mView directly, so callbacks reach the view until the subscription is
     * cancelled.
     */
    private IApiListener<List<ContributedResponse>> mGetContributedApiListener = new IApiListener<List<ContributedResponse>>() {
        @Override
        public void onSuccess(List<ContributedResponse> contributedList) {
            mView.onContributedComplete(contributedList);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onContributedFailure(apiError);
        }
    };

    @Override
    public void getContributedList(String userId, int page) {
        mGetContributedListSubscription = mInteractor.getContributedList(mGetContributedApiListener, userId, page);
    }

    @Override
    public void destroy() {
        // The field is null if no request was started, and an already finished subscription is
        // skipped.
        if (mGetContributedListSubscription != null && !mGetContributedListSubscription.isUnsubscribed()) {
            mGetContributedListSubscription.unsubscribe();
        }
    }
}
