/*
 * Presenter for the delegates screen: it asks DelegatesInteractor for the delegates list or a
 * business-card exchange, passing one of its own listener fields. Each success or error is relayed
 * to the matching IDelegatesView callback. Each kind of request keeps its own Subscription, so
 * destroy can cancel both.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.delegates;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateUserResponse;
import com.valsato.corporate.dashboard.eventdashboard.attendees.delegates.interfaces.IDelegatesPresenter;
import com.valsato.corporate.dashboard.eventdashboard.attendees.delegates.interfaces.IDelegatesView;

import rx.Subscription;

public class DelegatesPresenter implements IDelegatesPresenter {

    private IDelegatesView mView;
    /**
     * Each field holds the latest request of its kind; a new call overwrites it, and destroy
     * cancels only the request the field currently holds.
     */
    private Subscription mDelegatesSubscription;
    private Subscription mBusinessCardSubscription;
    private DelegatesInteractor mInteractor;

    /**
     * Field initializers run before this body, so both listener fields are ready for the first
     * request.
     */
    public DelegatesPresenter(IDelegatesView iDelegatesView) {
        mView = iDelegatesView;
        mInteractor = new DelegatesInteractor();
    }

    @Override
    public void getDelegatesList(int eventId) {
        mDelegatesSubscription = mInteractor.getDelegatesList(mDelegatesApiListener, eventId);
    }

    @Override
    public void exchangeBusinessCard(int eventId, int userId) {
        mBusinessCardSubscription = mInteractor.exchangeBusinessCard(mBusinessCardApiListener, eventId, userId);
    }

    @Override
    public void destroy() {
        // Each subscription is checked on its own, since either request may never have been made
        // or may already be finished.
        if (null != mDelegatesSubscription && !mDelegatesSubscription.isUnsubscribed()) {
            mDelegatesSubscription.unsubscribe();
        }
        if (null != mBusinessCardSubscription && !mBusinessCardSubscription.isUnsubscribed()) {
            mBusinessCardSubscription.unsubscribe();
        }
    }

    private IApiListener<CorporateUserResponse> mDelegatesApiListener = new IApiListener<CorporateUserResponse>() {
        @Override
        public void onSuccess(CorporateUserResponse data) {
            // The response is passed on unchanged; DelegatesFragment copies its data into the list
            // the adapter shows.
            mView.onDelegatesListComplete(data);
        }

        @Override
        public void onError(ApiError e) {
            mView.onDelegatesListFailure(e);
        }
    };

    private IApiListener<BaseResponse> mBusinessCardApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse data) {
            // Only the view is told; DelegatesFragment just hides its progress on success.
            mView.onBusinessCardSendComplete(data);
        }

        @Override
        public void onError(ApiError e) {
            mView.onBusinessCardSendFailure(e);
        }
    };
}
