/*
 * Links the filter screen to FilterInteractor. Each view request starts a call, and that call's
 * listener passes success or error to the matching view callback. The latest Subscription of each
 * call is kept so that destroy can unsubscribe any call still pending.
 */
package com.valsato.common.activity.eventattendees.filters;

import com.valsato.common.activity.eventattendees.filters.interfaces.IFilterPresenter;
import com.valsato.common.activity.eventattendees.filters.interfaces.IFilterView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.AttendeeFilterRequest;
import com.valsato.common.network.models.response.AllUserResponse;
import com.valsato.common.network.models.response.AttendeeFilterOptionResponse;

import java.util.List;

import rx.Subscription;

/**
 * Filter listing thru API methods
 */
public class FilterPresenter implements IFilterPresenter {

    private FilterInteractor mInteractor;
    private IFilterView mView;

    // Manage objects
    private Subscription mGetOptionListSubscription;
    /**
     * Each field holds only the most recent subscription; starting the same call again replaces
     * it, so destroy can only cancel the last one.
     */
    private Subscription mGetFilterListSubscription;

    public FilterPresenter(IFilterView view) {
        this.mView = view;
        mInteractor = new FilterInteractor();
    }

    /**
     * Created once per presenter and reused for every options call; field initializers run before
     * the constructor body, so both listeners exist before any call starts.
     */
    private IApiListener<AttendeeFilterOptionResponse> mGetOptionListApiListener = new IApiListener<AttendeeFilterOptionResponse>() {
        @Override
        public void onSuccess(AttendeeFilterOptionResponse result) {
            mView.onAttendeeOptionListComplete(result);
        }

        @Override
        public void onError(ApiError e) {
            mView.onAttendeeOptionListFailure(e);

        }
    };

    @Override
    public void getAttendeeOptionList() {
        mGetOptionListSubscription = mInteractor.getAttendeeOptionList(mGetOptionListApiListener);
    }

    // ***************** API and API Callback listeners *****************//

    private IApiListener<List<AllUserResponse>> mGetFilterListApiListener = new IApiListener<List<AllUserResponse>>() {
        @Override
        public void onSuccess(List<AllUserResponse> result) {
            mView.onAttendeeFilterListComplete(result);
        }

        @Override
        public void onError(ApiError e) {
            mView.onAttendeeFilterListFailure(e);

        }
    };

    @Override
    public void getAttendeeFilterList(AttendeeFilterRequest attendeeFilterRequest) {
        mGetFilterListSubscription = mInteractor.getAttendeeFilterList(mGetFilterListApiListener, attendeeFilterRequest);
    }

    /**
     * The null check covers a call that was never started, and the isUnsubscribed check skips
     * subscriptions that are already finished or cancelled.
     */
    @Override
    public void destroy() {
        if (mGetOptionListSubscription != null && !mGetOptionListSubscription.isUnsubscribed()) {
            mGetOptionListSubscription.unsubscribe();
        }
        if (mGetFilterListSubscription != null && !mGetFilterListSubscription.isUnsubscribed()) {
            mGetFilterListSubscription.unsubscribe();
        }
    }
}
