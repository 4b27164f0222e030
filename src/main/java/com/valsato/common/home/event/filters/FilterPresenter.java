/*
 * Sits between the filter view and FilterInteractor. Each request method starts a call through the
 * interactor with a fixed listener, and that listener routes success or error to the matching view
 * callback. The latest Subscription of each request kind is kept so destroy can cancel whichever
 * one is still running. Calling a request again overwrites the stored Subscription, so destroy
 * cancels only the most recent one of each kind.
 */
package com.valsato.common.home.event.filters;

import com.valsato.common.home.event.filters.interfaces.IFilterPresenter;
import com.valsato.common.home.event.filters.interfaces.IFilterView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AllEventListResponse;
import com.valsato.common.network.models.response.EventFilterOptionResponse;

import rx.Subscription;

public class FilterPresenter implements IFilterPresenter {

    private Subscription mGetEventOptionListSubscription;
    private Subscription mGetEventFilterListSubscription;
    private FilterInteractor mInteractor;
    private IFilterView mView;

    public FilterPresenter(IFilterView view) {
        mView = view;
        mInteractor = new FilterInteractor();
    }

    /**
     * The listener is built once, when the field is initialized, and reused for every option-list
     * request. It reads mView only when a result arrives, so the view passed to the constructor is
     * the one called.
     */
    private IApiListener<EventFilterOptionResponse> mGetEventOptionListApiListener =
            new IApiListener<EventFilterOptionResponse>() {
                @Override
                public void onSuccess(EventFilterOptionResponse responseBody) {
                    mView.onEventOptionListComplete(responseBody);
                }

                @Override
                public void onError(ApiError error) {
                    mView.onEventOptionListFailure(error);
                }
            };

    @Override
    public void getEventOptionList() {
        mGetEventOptionListSubscription =
                mInteractor.getEventOptionList(mGetEventOptionListApiListener);
    }

    private IApiListener<AllEventListResponse> mGetEventFilterListApiListener =
            new IApiListener<AllEventListResponse>() {
        @Override
        public void onSuccess(AllEventListResponse responseBody) {
            mView.onEventFilterListComplete(responseBody);
        }

        @Override
        public void onError(ApiError error) {
            mView.onEventFilterListFailure(error);
        }
    };

    @Override
    public void getEventFilterList(String eventType, String industry, String organizer, String location) {
        // The criteria reach the interactor unchanged, in the order eventType, industry,
        // organizer, location.
        mGetEventFilterListSubscription =
                mInteractor.getEventFilterList(mGetEventFilterListApiListener, eventType, industry, organizer, location);
    }

    @Override
    public void destroy() {
        // The null check covers a destroy before any request was made, and the isUnsubscribed
        // check skips subscriptions that have already finished or been cancelled.
        if(mGetEventOptionListSubscription != null && !mGetEventOptionListSubscription.isUnsubscribed()) {
            mGetEventOptionListSubscription.unsubscribe();
        }
        if (mGetEventFilterListSubscription != null && !mGetEventFilterListSubscription.isUnsubscribed()) {
            mGetEventFilterListSubscription.unsubscribe();
        }
    }

}
