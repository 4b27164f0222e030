/*
 * Links the attended-events view to AttendedInteractor. getAttendedList starts the request and
 * keeps its Subscription, and the listener passes the response or error on to IAttendedView.
 * destroy cancels the request if it is still running.
 */
package com.valsato.common.myevents.attended;

import com.valsato.common.myevents.attended.interfaces.IAttendedPresenter;
import com.valsato.common.myevents.attended.interfaces.IAttendedView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AttendedResponse;

import rx.Subscription;

public class AttendedPresenter implements IAttendedPresenter {
    /**
     * Holds only the latest request, since each getAttendedList call overwrites it.
     */
    private Subscription mGetAttendedListSubscription;
    private AttendedInteractor mInteractor;
    private IAttendedView mView;

    public AttendedPresenter(IAttendedView mView) {
        this.mView = mView;
        this.mInteractor = new AttendedInteractor();
    }

    @Override
    public void getAttendedList() {
        mGetAttendedListSubscription = mInteractor.getAttendedList(mGetAttendedEventApiListener);
    }

    /**
     * Field initialisers run before the constructor body, so this listener is ready before any
     * request can start.
     */
    private IApiListener<AttendedResponse> mGetAttendedEventApiListener = new IApiListener<AttendedResponse>() {
        @Override
        public void onSuccess(AttendedResponse response) {
            mView.onAttendedComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onAttendedFailure(error);
        }
    };

    @Override
    public void destroy() {
        // A null subscription means no request was started yet, and one already finished or
        // cancelled needs no unsubscribe.
        if (mGetAttendedListSubscription != null && !mGetAttendedListSubscription.isUnsubscribed()) {
            mGetAttendedListSubscription.unsubscribe();
        }
    }
}
