/*
 * Requests the industry list through an IndustryInteractor and forwards the result or the error to
 * the view given at construction. getIndustryList stores the running subscription, and destroy
 * cancels it if it is still active.
 */
package com.valsato.individual.following.industry;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.ExhibitorsDetails;
import com.valsato.individual.following.industry.interfaces.IIndustryPresenter;
import com.valsato.individual.following.industry.interfaces.IIndustryView;

import java.util.List;

import rx.Subscription;

/**
 * Presenter that fetches the industry list and passes it to the view
 */
public class IndustryPresenter implements IIndustryPresenter {
    private IIndustryView mView;
    private IndustryInteractor mInteractor;
    /**
     * Holds only the most recent request: a second getIndustryList call replaces it, and destroy
     * then cancels only that one.
     */
    private Subscription mExhibitorSubscription;
    // API call back
    private IApiListener<List<ExhibitorsDetails>> mIndustryListApiListener = new
            IApiListener<List<ExhibitorsDetails>>() {
        @Override
        public void onSuccess(List<ExhibitorsDetails> industryList) {
            mView.onIndustryListComplete(industryList);
        }

        @Override
        public void onError(ApiError error) {
            mView.onIndustryListFailure(error);
        }
    };

    public IndustryPresenter(IIndustryView view) {
        mView = view;
        mInteractor = new IndustryInteractor();
    }

    @Override
    public void getIndustryList() {
        mExhibitorSubscription = mInteractor.getIndustryList(mIndustryListApiListener);
    }

    /**
     * Can be called before any request or more than once, because the null and isUnsubscribed
     * checks make it do nothing in those cases.
     */
    @Override
    public void destroy() {
        if (null != mExhibitorSubscription && !mExhibitorSubscription.isUnsubscribed()) {
            mExhibitorSubscription.unsubscribe();
        }
    }
}
