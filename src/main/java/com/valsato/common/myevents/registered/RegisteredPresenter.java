/*
 * Links an IRegisteredView to RegisteredInteractor: each request keeps its Subscription, and two
 * listener fields turn success and error into the matching view calls. destroy cancels whichever
 * subscriptions are still active, so the view calls it when it goes away.
 */
package com.valsato.common.myevents.registered;

import com.valsato.common.myevents.registered.interfaces.IRegisteredPresenter;
import com.valsato.common.myevents.registered.interfaces.IRegisteredView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.RegisteredResponse;

import rx.Subscription;

public class RegisteredPresenter implements IRegisteredPresenter {
    private RegisteredInteractor mInteractor;
    private IRegisteredView mView;
    private Subscription mGetRegsiteredListSubscription;
    private Subscription mCheckinSubscription;

    public RegisteredPresenter(IRegisteredView mView) {
        this.mView = mView;
        this.mInteractor = new RegisteredInteractor();
    }

    @Override
    public void getRegisteredList() {
        // A repeated request overwrites the stored subscription, so destroy can cancel only the
        // latest one.
        mGetRegsiteredListSubscription = mInteractor.getRegisteredList(mGetRegisteredApiListener);
    }

    @Override
    public void isCheckinAllowed(String eventId) {
        mCheckinSubscription = mInteractor.isCheckinAllowed(mCheckinApiListener, eventId);
    }

    @Override
    public void destroy() {
        // The null check covers destroy being called before any request was made.
        if (mGetRegsiteredListSubscription != null && !mGetRegsiteredListSubscription.isUnsubscribed())
            mGetRegsiteredListSubscription.unsubscribe();
        if (mCheckinSubscription != null && !mCheckinSubscription.isUnsubscribed())
            mCheckinSubscription.unsubscribe();
    }

    /**
     * Instance field initialisers run before the constructor body, so both listeners exist before
     * any request can use them.
     */
    private IApiListener<RegisteredResponse> mGetRegisteredApiListener = new IApiListener<RegisteredResponse>() {
        @Override
        public void onSuccess(RegisteredResponse mResponse) {
            mView.onRegisteredComplete(mResponse);
        }

        @Override
        public void onError(ApiError mError) {
            mView.onRegisteredFailure(mError);
        }
    };

    private IApiListener<BaseResponse> mCheckinApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse mResponse) {
            mView.onCheckinAllowedComplete(mResponse);
        }

        @Override
        public void onError(ApiError mError) {
            mView.onCheckinAllowedFailure(mError);
        }
    };
}
