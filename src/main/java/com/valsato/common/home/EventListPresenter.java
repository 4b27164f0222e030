/*
 * Connects an event list view to EventListInteractor for five actions: fetching a page of events,
 * following, checking in, asking whether check-in is allowed, and reading events from the local
 * store. Each network action stores its Subscription in its own field and has its own listener,
 * and each listener forwards success or error to the matching IEventListView callback. The list
 * listener also passes the received events to the interactor's save method before notifying the
 * view. destroy() cancels whichever of the four network requests are still active.
 */
package com.valsato.common.home;

import com.valsato.common.home.interfaces.IEventListPresenter;
import com.valsato.common.home.interfaces.IEventListView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AllEventListResponse;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.EventListResponse;

import java.util.List;

import rx.Subscription;

public class EventListPresenter implements IEventListPresenter {

    private IEventListView mView;
    private EventListInteractor mInteractor;

    public EventListPresenter(IEventListView view) {
        mView = view;
        mInteractor = new EventListInteractor();
    }

    /**
     * One handle per request kind; each holds only the most recent call of that kind, and that is
     * the one destroy() can cancel.
     */
    private Subscription mGetEventListSubscription, mSetFollowSubscription, mSetCheckInSubscription, mCheckinAllowedSubscription;
    /**
     * Reports whether check-in is allowed; it is kept apart from mSetCheckInApiListener so each
     * result reaches its own view callback.
     */
    private IApiListener<BaseResponse> mCheckinApiListener=new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            mView.onCheckinAllowedComplete(baseResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onCheckinAllowedFailure(error);
        }
    };
    private IApiListener<AllEventListResponse> mGetEventApiListener = new IApiListener<AllEventListResponse>() {

        @Override
        public void onSuccess(AllEventListResponse response) {
            // The events go to saveEventsInDB before the view sees the response, so
            // onEventListComplete runs only after that call returns.
            mInteractor.saveEventsInDB(response.getData().getEvents());
            mView.onEventListComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onEventListFailure(error);
        }
    };


    private IApiListener<BaseResponse> mSetFollowApiListener = new IApiListener<BaseResponse>() {

        @Override
        public void onSuccess(BaseResponse response) {
            mView.onFollowComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onFollowFailure(error);
        }
    };


    private IApiListener<BaseResponse> mSetCheckInApiListener = new IApiListener<BaseResponse>() {

        @Override
        public void onSuccess(BaseResponse response) {
            mView.onCheckInComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onCheckInFailure(error);
        }
    };


    /**
     * Passes the interactor's DB result to the view on whatever thread it is called from, which
     * for getEventsFromDB is Realm's background transaction thread.
     */
    private IOnEventsFetchedListener mOnEventsFetchedListener = new IOnEventsFetchedListener() {
        @Override
        public void onEventsFetched(List<EventListResponse> events) {
            mView.onEventsFetchedFromDB(events);
        }
    };

    @Override
    public void getEventList(int page, int limit) {
        // page and limit go to the server unchanged; nothing here tracks which pages were already
        // loaded.
        mGetEventListSubscription = mInteractor.getEventListData(mGetEventApiListener, page, limit);
    }

    @Override
    public void setFollowEvent(int eventId) {
        // Follow and check-in have separate subscriptions and listeners, so starting one does not
        // replace the other.
        mSetFollowSubscription = mInteractor.setFollowEvent(mSetFollowApiListener, eventId);
    }

    @Override
    public void setCheckInEvent(int eventId) {
        // A new check-in call overwrites the previous check-in subscription.
        mSetCheckInSubscription = mInteractor.setCheckInEvent(mSetCheckInApiListener, eventId);
    }

    @Override
    public void getEventsFromDB() {
        mInteractor.getEventsFromDB(mOnEventsFetchedListener);
    }

    @Override
    public void isCheckinAllowed(String eventId) {
        mCheckinAllowedSubscription=mInteractor.isCheckinAllowed(mCheckinApiListener, eventId);
    }

    /**
     * Null fields are requests never started; isUnsubscribed skips ones already completed or
     * cancelled.
     */
    @Override
    public void destroy() {
        if (null != mGetEventListSubscription && !mGetEventListSubscription.isUnsubscribed()) {
            mGetEventListSubscription.unsubscribe();
        }
        if (null != mSetFollowSubscription && !mSetFollowSubscription.isUnsubscribed()) {
            mSetFollowSubscription.unsubscribe();
        }
        if (null != mSetCheckInSubscription && !mSetCheckInSubscription.isUnsubscribed()) {
            mSetCheckInSubscription.unsubscribe();
        }
        if (null != mCheckinAllowedSubscription && !mCheckinAllowedSubscription.isUnsubscribed()) {
            mCheckinAllowedSubscription.unsubscribe();
        }
    }

    /**
     * Callback for events read from the local store.
     */
    public interface IOnEventsFetchedListener {
        void onEventsFetched(List<EventListResponse> events);
    }


}
