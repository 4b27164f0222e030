/*
 * Connects the check-in view to CheckInInteractor. Each request method starts a call through the
 * interactor and keeps the returned Subscription; the anonymous listeners pass each success or
 * error to the matching view callback. destroy cancels the stored subscriptions so the view
 * receives no callbacks after it is torn down, and should be called when the view goes away.
 */
package com.valsato.individual.checkin;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.NearByEventRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.NearByEventsResponse;
import com.valsato.common.network.models.response.RegisteredResponse;
import com.valsato.individual.checkin.interfaces.ICheckInView;
import com.valsato.individual.checkin.interfaces.ICheckinPresenter;

import java.util.List;

import rx.Subscription;

public class CheckInPresenter implements ICheckinPresenter {

    private CheckInInteractor mInteractor;
    private ICheckInView mView;
    /**
     * Each field holds the most recent subscription assigned to it, so only the last call stored
     * there is cancelled by destroy.
     */
    private Subscription mGetRegsiteredListSubscription;
    private Subscription mCheckinSubscription;

    public CheckInPresenter(ICheckInView view) {
        this.mView = view;
        mInteractor = new CheckInInteractor();
    }

    @Override
    public void getRegisteredEvents(String id) {
        mGetRegsiteredListSubscription = mInteractor.getRegisteredList(mGetRegisteredApiListener);
    }

    @Override
    public void destroy() {
        // A field is null when its request was never started, and a finished or cancelled
        // subscription reports isUnsubscribed, so only live calls are cancelled.
        if (mGetRegsiteredListSubscription != null && !mGetRegsiteredListSubscription.isUnsubscribed()) {
            mGetRegsiteredListSubscription.unsubscribe();
        }
        if (mCheckinSubscription != null && !mCheckinSubscription.isUnsubscribed()) {
            mCheckinSubscription.unsubscribe();
        }
    }

    @Override
    public void getNearByEvents(NearByEventRequest nearByEventRequest) {
        mGetRegsiteredListSubscription = mInteractor.getNearByEvents(mGetNearByEventsApiListener, nearByEventRequest);
    }

    @Override
    public void isCheckinAllowed(String eventId) {
        mCheckinSubscription = mInteractor.isCheckinAllowed(mCheckinApiListener, eventId);
    }

    /**
     * These listeners are field initialisers, so they exist before the constructor body runs and
     * before any request method can pass them on.
     */
    private IApiListener<RegisteredResponse> mGetRegisteredApiListener = new IApiListener<RegisteredResponse>() {
        @Override
        public void onSuccess(RegisteredResponse response) {
            mView.onRegisteredEventsComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onRegisteredEventsFailure(error);
        }
    };

    private IApiListener<BaseResponse> mCheckinApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onCheckinAllowedComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onCheckinAllowedFailure(error);
        }
    };

    private IApiListener<List<NearByEventsResponse>> mGetNearByEventsApiListener = new IApiListener<List<NearByEventsResponse>>() {
        @Override
        public void onSuccess(List<NearByEventsResponse> response) {
            mView.onNearByEventsComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onNearByEventsFailure(error);
        }
    };
}
