/*
 * Sits between the search screen and the network: it checks the keyword, forwards requests to the
 * interactor and passes results back to the view. Only the latest request's Subscription is kept,
 * so destroy cancels only the most recent request.
 */
package com.valsato.common.myevents.myeventsearch;

import android.text.TextUtils;

import com.valsato.common.myevents.myeventsearch.interfaces.IMyEventSeacrhView;
import com.valsato.common.myevents.myeventsearch.interfaces.IMyEventSearchPresenter;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.MyEventSearchRequest;
import com.valsato.common.network.models.response.RegisteredResponse;

import java.util.List;

import rx.Subscription;

public class MyEventSearchPresenter implements IMyEventSearchPresenter {

    private Subscription mMyEventSearchSubscription;
    private IMyEventSeacrhView mView;
    private MyEventSearchInteractor mInteractor;

    public MyEventSearchPresenter(IMyEventSeacrhView view) {
        mView = view;
        mInteractor = new MyEventSearchInteractor();
    }

    @Override
    public void validateData() {
        // Empty here means null or zero length; the view decides in onValidationComplete how the
        // request is built.
        if (TextUtils.isEmpty(mView.getSearchName())) {
            mView.onValidationFailure("Keyword field cannot be empty.");
        }
        else {
            mView.onValidationComplete();
        }
    }

    @Override
    public void getMyEventSearchList(MyEventSearchRequest request) {
        mMyEventSearchSubscription = mInteractor.getMyEventSearchList(mGetRegisteredApiListener, request);
    }

    @Override
    public void destroy() {
        // The Subscription is null before any request and is skipped once already unsubscribed, so
        // destroy can be called at any time, even more than once.
        if (mMyEventSearchSubscription != null && !mMyEventSearchSubscription.isUnsubscribed()) {
            mMyEventSearchSubscription.unsubscribe();
        }
    }

    /**
     * Declared as a field so every request reports to the same listener, which relays success or
     * error straight to the view.
     */
    private IApiListener<List<RegisteredResponse>> mGetRegisteredApiListener = new IApiListener<List<RegisteredResponse>>() {
        @Override
        public void onSuccess(List<RegisteredResponse> objects) {
            mView.onMyEventSearchComplete(objects);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onMyEventSearchFailure(apiError);
        }
    };
}
