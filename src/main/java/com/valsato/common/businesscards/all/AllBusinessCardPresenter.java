/*
 * Sits between the card screen and AllBusinessCardInteractor. Each public method starts one
 * request with a fixed listener field and stores the returned Subscription, and each listener
 * forwards success or error to the matching view callback. Requests share three subscription
 * slots: one for the list fetches, one for star, accept and reject, and one for approve/reject. A
 * new request overwrites its slot's reference without cancelling the previous one, so destroy
 * cancels only the latest request in each slot.
 */
package com.valsato.common.businesscards.all;

import android.util.Log;

import com.valsato.common.businesscards.all.interfaces.IAllBusinessCardPresenter;
import com.valsato.common.businesscards.all.interfaces.IAllBusinessCardView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.ApproveBusinessCardRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.BusinessCardResponse;
import com.valsato.common.network.models.response.FollowEventResponse;

import rx.Subscription;

public class AllBusinessCardPresenter implements IAllBusinessCardPresenter {
    /**
     * Held until the presenter itself is dropped. destroy cancels requests but does not clear this
     * reference.
     */
    private IAllBusinessCardView mView;
    private AllBusinessCardInteractor mInteractor;
    /**
     * One slot for all, pending and sent fetches. Whichever was started last is the one destroy
     * can cancel.
     */
    private Subscription mGetCardListSubscription;
    private Subscription mApproveRejectSubscription;
    /**
     * Shared by star, accept and reject requests.
     */
    private Subscription mCardActionSubscription;

    public AllBusinessCardPresenter(IAllBusinessCardView pView) {
        this.mView = pView;
        mInteractor = new AllBusinessCardInteractor();
    }

    @Override
    public void getAllBusinessCardList() {
        // The listener fields below are initialized when the presenter is constructed, before the
        // constructor body runs, so they are never null here.
        mGetCardListSubscription = mInteractor.getAllBusinessCardList(mAllBusinessCardApiListener);
    }

    @Override
    public void getPendingBusinessCardList() {
        mGetCardListSubscription = mInteractor.getPendingBusinessCardList(mPendingBusinessCardApiListener);
    }

    @Override
    public void getSentBusinessCardList() {
        mGetCardListSubscription = mInteractor.getSentBusinessCardList(mSentBusinessCardApiListener);
    }

    @Override
    public void putBusinessCardStar(int businessCardId) {
        // The view must remember which card was starred. The reply carries only a BaseResponse,
        // not the card.
        mCardActionSubscription = mInteractor.putBusinessCardStar(mStarBusinessCardApiListener, businessCardId);
    }

    @Override
    public void putBusinessCardPendingAccept(int businessCardId) {
        mCardActionSubscription = mInteractor.putBusinessCardPendingAccept(mAcceptBusinessCardApiListener, businessCardId);
    }

    @Override
    public void putBusinessCardPendingReject(int businessCardId) {
        mCardActionSubscription = mInteractor.putBusinessCardPendingReject(mRejectBusinessCardApiListener, businessCardId);
    }

    @Override
    public void putApproveRejectBC(String userId, String businessCardId, String approve, int starred) {
        // The four arguments go into the request object unchanged, including the starred int.
        ApproveBusinessCardRequest request = new ApproveBusinessCardRequest(userId, businessCardId, approve, starred);
        mApproveRejectSubscription = mInteractor.putApproveRejectBC(mPutApproveApiListener, request);
    }

    @Override
    public void destroy() {
        // The null check covers a slot that was never started. isUnsubscribed skips requests that
        // have already finished or been cancelled.
        if (mGetCardListSubscription != null && !mGetCardListSubscription.isUnsubscribed()) {
            mGetCardListSubscription.unsubscribe();
        }
        if (mApproveRejectSubscription != null && !mApproveRejectSubscription.isUnsubscribed()) {
            mApproveRejectSubscription.unsubscribe();
        }
        if (mCardActionSubscription != null && !mCardActionSubscription.isUnsubscribed()) {
            mCardActionSubscription.unsubscribe();
        }
    }

    /**
     * Routes the "all" fetch to onAllBusinessCardComplete or onAllBusinessCardFailure.
     */
    private IApiListener<BusinessCardResponse> mAllBusinessCardApiListener = new IApiListener<BusinessCardResponse>() {
        @Override
        public void onSuccess(BusinessCardResponse allBusinessCardResponse) {
            mView.onAllBusinessCardComplete(allBusinessCardResponse);
        }

        @Override
        public void onError(ApiError pThrowable) {
            mView.onAllBusinessCardFailure(pThrowable);
        }
    };

    /**
     * Routes the pending fetch to its view callbacks and logs each outcome under the "TEST" tag.
     */
    private IApiListener<BusinessCardResponse> mPendingBusinessCardApiListener = new IApiListener<BusinessCardResponse>() {
        @Override
        public void onSuccess(BusinessCardResponse allBusinessCardResponse) {
            Log.i("TEST", "onSuccess: ");
            mView.onPendingBusinessCardComplete(allBusinessCardResponse);
        }

        @Override
        public void onError(ApiError pThrowable) {
            Log.i("TEST", "onError: ");
            mView.onPendingBusinessCardFailure(pThrowable);
        }
    };

    /**
     * Routes the sent fetch to its view callbacks.
     */
    private IApiListener<BusinessCardResponse> mSentBusinessCardApiListener = new IApiListener<BusinessCardResponse>() {
        @Override
        public void onSuccess(BusinessCardResponse allBusinessCardResponse) {
            mView.onSentBusinessCardComplete(allBusinessCardResponse);
        }

        @Override
        public void onError(ApiError pThrowable) {
            mView.onSentBusinessCardFailure(pThrowable);
        }
    };

    /**
     * Routes accept replies to onBusinessCardAcceptComplete or onBusinessCardAcceptFailure.
     */
    private IApiListener<BaseResponse> mAcceptBusinessCardApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            mView.onBusinessCardAcceptComplete(baseResponse);
        }

        @Override
        public void onError(ApiError pThrowable) {
            mView.onBusinessCardAcceptFailure(pThrowable);
        }
    };

    /**
     * Routes reject replies to onBusinessCardRejectComplete or onBusinessCardRejectFailure.
     */
    private IApiListener<BaseResponse> mRejectBusinessCardApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            mView.onBusinessCardRejectComplete(baseResponse);
        }

        @Override
        public void onError(ApiError pThrowable) {
            mView.onBusinessCardRejectFailure(pThrowable);
        }
    };

    /**
     * Routes star replies to the view, which decides whether to flip the local flag based on
     * isSuccess.
     */
    private IApiListener<BaseResponse> mStarBusinessCardApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            mView.onBusinessCardStarComplete(baseResponse);
        }

        @Override
        public void onError(ApiError pThrowable) {
            mView.onBusinessCardStarFailure(pThrowable);
        }
    };

    /**
     * Routes approve/reject replies, typed as FollowEventResponse, to onApproveRejectBCComplete or
     * onApproveRejectBCFailure.
     */
    private IApiListener<FollowEventResponse> mPutApproveApiListener = new IApiListener<FollowEventResponse>() {
        @Override
        public void onSuccess(FollowEventResponse followEventResponse) {
            mView.onApproveRejectBCComplete(followEventResponse);
        }

        @Override
        public void onError(ApiError pThrowable) {
            mView.onApproveRejectBCFailure(pThrowable);
        }
    };
}
