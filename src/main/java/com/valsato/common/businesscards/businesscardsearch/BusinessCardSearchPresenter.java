/*
 * Validates the search keyword and runs the card search for a view, passing results back through
 * the view's callbacks. validateData reads the keyword from the view and calls either
 * onValidationFailure or onValidationComplete. The view then builds the request and calls
 * getBusinessCardSearchList. That call's Subscription is kept so destroy can cancel it.
 */
package com.valsato.common.businesscards.businesscardsearch;

import android.text.TextUtils;

import com.valsato.common.businesscards.businesscardsearch.interfaces.IBusinessCardSearchPresenter;
import com.valsato.common.businesscards.businesscardsearch.interfaces.IBusinessCardSearchView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.BusinessCardSearchRequest;
import com.valsato.common.network.models.response.BusinessCardResponse;

import java.util.List;

import rx.Subscription;

public class BusinessCardSearchPresenter implements IBusinessCardSearchPresenter {
    private IBusinessCardSearchView mView;
    private Subscription mSearchSubscription;

    private BusinessCardSearchInteractor mInteractor;

    public BusinessCardSearchPresenter(IBusinessCardSearchView egnyteSearchView) {
        this.mView = egnyteSearchView;
        mInteractor = new BusinessCardSearchInteractor();
    }


    @Override
    public void validateData() {

        // Only an empty string fails, because the text is not trimmed here.
        if (TextUtils.isEmpty(mView.getSearchName())) {
            mView.onValidationFailure("Keyword field cannot be empty.");
            return;
        }
        mView.onValidationComplete();
    }

    @Override
    public void getBusinessCardSearchList(BusinessCardSearchRequest businessCardSearchRequest) {
        // Each call replaces the stored Subscription, so destroy cancels only the most recent
        // search.
        mSearchSubscription = mInteractor.getBusinessCardSearchList(mSearchApiListener, businessCardSearchRequest);
    }


    @Override
    public void destroy() {
        // Skips the unsubscribe when no search was started or the last one has already ended.
        if (mSearchSubscription != null && !mSearchSubscription.isUnsubscribed()) {
            mSearchSubscription.unsubscribe();
        }
    }

    /**
     * A single listener serves every search and passes success lists and ApiErrors straight to the
     * view unchanged.
     */
    private IApiListener<List<BusinessCardResponse>> mSearchApiListener = new IApiListener<List<BusinessCardResponse>>() {
        @Override
        public void onSuccess(List<BusinessCardResponse> businessCardResponses) {
            mView.onBusinessCardSearchComplete(businessCardResponses);
        }

        @Override
        public void onError(ApiError error) {
            mView.onBusinessCardSearchFailure(error);
        }
    };
}
