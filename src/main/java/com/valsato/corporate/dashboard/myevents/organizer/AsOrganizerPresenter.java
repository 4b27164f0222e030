/*
 * Sits between the fragment's view interface and the interactor. Each request method starts a call
 * through the interactor and keeps its Subscription, and the listener fields pass each success or
 * error to the matching view callback. The subscriptions are kept so that destroy can cancel calls
 * still running, which keeps late results away from a view that is gone.
 */
package com.valsato.corporate.dashboard.myevents.organizer;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.CorporateMyEventOrganizerResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.corporate.dashboard.myevents.organizer.interfaces.IAsOrganizerPresenter;
import com.valsato.corporate.dashboard.myevents.organizer.interfaces.IAsOrganizerView;

import rx.Subscription;

public class AsOrganizerPresenter implements IAsOrganizerPresenter {

    private IAsOrganizerView mView;
    private AsOrganizerInteractor mInteractor;
    /**
     * Each field holds only the latest call of its kind. Starting the same request again replaces
     * the reference, so destroy cancels only the newest one.
     */
    private Subscription mGetMyEventListSubscription, mPublishEventSubscription;

    public AsOrganizerPresenter(IAsOrganizerView view) {

        mView = view;
        mInteractor = new AsOrganizerInteractor();
    }


    /**
     * A single listener instance serves every list request, and each reply is passed straight to
     * mView.
     */
    private IApiListener<CorporateMyEventOrganizerResponse> mGetMyEventListApiListener = new IApiListener<CorporateMyEventOrganizerResponse>() {
        @Override
        public void onSuccess(CorporateMyEventOrganizerResponse response) {
            mView.onMyEventComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onMyEventFailure(e);
        }
    };

    private IApiListener<IndividualSignupResponse> mPublishEventApiListener = new IApiListener<IndividualSignupResponse>() {
        @Override
        public void onSuccess(IndividualSignupResponse response) {
            mView.onPublishEventComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onPublishEventFailure(e);
        }
    };

    private IOnEventsFetchedListener mOnEventsFetchedListener = new IOnEventsFetchedListener() {
        @Override
        public void onEventsFetched(CorporateMyEventOrganizerResponse response) {
            mView.onEventsFetchedFromDB(response);
        }
    };

    @Override
    public void getEventsFromDB() {

    }

    @Override
    public void getOrganizerEventList() {
        mGetMyEventListSubscription = mInteractor.getMyEventList(mGetMyEventListApiListener);
    }

    @Override
    public void publishEvent(int eventId) {
        // The subscription is kept only so destroy can cancel the call.
        mPublishEventSubscription = mInteractor.publishEvent(mPublishEventApiListener, eventId);
    }

    @Override
    public void destroy() {
        // The null check covers a request that was never started, and isUnsubscribed skips calls
        // that have already finished or been cancelled.
        if (mGetMyEventListSubscription != null && !mGetMyEventListSubscription.isUnsubscribed()) {
            mGetMyEventListSubscription.unsubscribe();
        }
        if (mPublishEventSubscription != null && !mPublishEventSubscription.isUnsubscribed()) {
            mPublishEventSubscription.unsubscribe();
        }
    }

    /**
     * Callback shape for delivering locally stored events. Its results are relayed to
     * onEventsFetchedFromDB on the view.
     */
    public interface IOnEventsFetchedListener {
        void onEventsFetched(CorporateMyEventOrganizerResponse response);
    }
}
