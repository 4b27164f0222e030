/*
 * Starts ticket and check-in acceptance requests on an EventTicketInteractor on behalf of an
 * IEventTicketView, stores the returned subscriptions, and passes each result or ApiError to the
 * matching view method. destroy should be called when the view goes away, so that pending results
 * are not delivered to it.
 */
package com.valsato.common.mytickets.ticketdetails;

import com.valsato.common.mytickets.ticketdetails.interfaces.IEventTicketPresenter;
import com.valsato.common.mytickets.ticketdetails.interfaces.IEventTicketView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.EventTicketsResponse;

import rx.Subscription;

/*
* Acts as a Bridge between View and Interactor
* */
public class EventTicketPresenter implements IEventTicketPresenter {
    private Subscription mEventTicketListSubscription;
    /**
     * Holds the request started by acceptRegistrantCheckin.
     */
    private Subscription mCheckInHistoryListSubscription;
    private IEventTicketView mView;
    private EventTicketInteractor mInteractor;

    public EventTicketPresenter(IEventTicketView view) {
        this.mView = view;
        mInteractor = new EventTicketInteractor();
    }

    @Override
    public void getEventTickets(int eventId, int registrantId) {
        // A repeated call replaces the stored subscription, so destroy reaches only the latest
        // ticket request.
        mEventTicketListSubscription = mInteractor.getEventTickets(mGetTicketApiListener, eventId, registrantId);
    }

    @Override
    public void acceptRegistrantCheckin(String eventId, String registrantId) {
        mCheckInHistoryListSubscription = mInteractor.acceptRegistrantCheckin(mAcceptRegistrantCheckinApiListener, eventId, registrantId);
    }

    /**
     * Null checks cover a request that was never started; isUnsubscribed skips ones already done.
     */
    @Override
    public void destroy() {
        if(mEventTicketListSubscription != null && !mEventTicketListSubscription.isUnsubscribed()) {
            mEventTicketListSubscription.unsubscribe();
        }
        if(mCheckInHistoryListSubscription != null && !mCheckInHistoryListSubscription.isUnsubscribed()) {
            mCheckInHistoryListSubscription.unsubscribe();
        }
    }

    /**
     * Initialized before the constructor body runs; mView is read only when a result arrives, so
     * it is set by then.
     */
    private IApiListener<EventTicketsResponse> mGetTicketApiListener = new IApiListener<EventTicketsResponse>() {
        @Override
        public void onSuccess(EventTicketsResponse response) {
            mView.onEventTicketComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onEventTicketFailure(error);
        }
    };

    /**
     * Acceptance results go to the view's acceptRegistrantCheckinComplete and
     * acceptRegistrantCheckinFailure methods.
     */
    private IApiListener<BaseResponse> mAcceptRegistrantCheckinApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.acceptRegistrantCheckinComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.acceptRegistrantCheckinFailure(error);
        }
    };
}
