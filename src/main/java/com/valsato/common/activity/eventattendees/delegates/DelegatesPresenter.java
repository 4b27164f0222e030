/*
 * Connects a delegates view to DelegatesInteractor for one event. The presenter starts each
 * request through the interactor and passes one of two fixed listeners, which forward each success
 * or ApiError to the matching view callback. The interactor returns an rx Subscription for each
 * request. The presenter keeps these so that destroy can cancel any request still running.
 */
package com.valsato.common.activity.eventattendees.delegates;

import com.valsato.common.activity.eventattendees.delegates.interfaces.IDelegatesPresenter;
import com.valsato.common.activity.eventattendees.delegates.interfaces.IDelegatesView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.DelegateResponse;

import rx.Subscription;

public class DelegatesPresenter implements IDelegatesPresenter {

    private IDelegatesView mView;
    private DelegatesInteractor mInteractor;
    private Subscription mDelegateSubscription;
    private Subscription mExchangeSubscription;

    public DelegatesPresenter(IDelegatesView mView) {
        this.mView = mView;
        mInteractor = new DelegatesInteractor();
    }

    /**
     * Shared by every exchange request; it only relays results, so the view decides how to react.
     */
    private IApiListener<BaseResponse> mExchangeApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onExchangeBusinessCardComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onExchangeBusinessCardFailure(e);
        }
    };

    private IApiListener<DelegateResponse> mDelegatesApiListener = new IApiListener<DelegateResponse>() {
        @Override
        public void onSuccess(DelegateResponse response) {
            mView.onDelegatesListComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onDelegatesListFailure(e);
        }
    };

    @Override
    public void getDelegatesList(int eventId) {
        // Each call replaces the stored subscription, so destroy can cancel only the most recent
        // list request.
        mDelegateSubscription = mInteractor.getDelegatesList(mDelegatesApiListener, eventId);
    }

    @Override
    public void exchangeBusinessCard(int eventId, int userId) {
        mExchangeSubscription = mInteractor.exchangeBusinessCard(mExchangeApiListener, eventId, userId);
    }

    @Override
    public void destroy() {
        // Either subscription is still null if its request was never started, and finished ones
        // are skipped.
        if (mDelegateSubscription != null && !mDelegateSubscription.isUnsubscribed())
            mDelegateSubscription.unsubscribe();
        if (mExchangeSubscription != null && !mExchangeSubscription.isUnsubscribed())
            mExchangeSubscription.unsubscribe();
    }
}
