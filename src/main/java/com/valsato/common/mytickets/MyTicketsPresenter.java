/*
 * Connects the my-tickets screen to three ticket requests, all made through
 * TicketDetailsInteractor, and forwards each success or ApiError to the matching callback on the
 * view. Each request has its own listener object, created once with the presenter and reused on
 * every call. The latest Subscription of each request is kept in a field so destroy can cancel
 * what is still running. The view should call destroy when it goes away, since the listeners reach
 * the view through this presenter.
 */
package com.valsato.common.mytickets;

import com.valsato.common.mytickets.interfaces.IMyTicketsPresenter;
import com.valsato.common.mytickets.interfaces.IMyTicketsView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.MyEventTicketsResponse;
import com.valsato.common.network.models.response.MyRegisteredEventsResponse;
import com.valsato.common.network.models.response.MyTicketsResponse;
import com.valsato.individual.ticketdetails.TicketDetailsInteractor;

import java.util.List;

import rx.Subscription;

/**
 * Presenter class for my tickets view
 */

public class MyTicketsPresenter implements IMyTicketsPresenter {

    private TicketDetailsInteractor mInteractor;
    private IMyTicketsView mView;
    /**
     * Shared by getMyTickets and getAllMyRegisteredEvent: whichever of the two ran last owns this
     * field.
     */
    private Subscription mGetRegsiteredListSubscription;
    /**
     * Holds the request made for the most recently asked event.
     */
    private Subscription mGetEventTicketsSubscription;

    public MyTicketsPresenter(IMyTicketsView ticketsView) {
        mView = ticketsView;
        mInteractor = new TicketDetailsInteractor();
    }

    /**
     * Initialising and Implementing my registered ticket Api Listener
     */
    private IApiListener<List<MyTicketsResponse>> mGetRegisteredApiListener = new IApiListener<List<MyTicketsResponse>>() {
        @Override
        public void onSuccess(List<MyTicketsResponse> response) {
            mView.onMyTicketComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onMyTicketFailure(error);
        }
    };

    /**
     * Initialising and Implementing my registered event ticket Api Listener which will be use to show tickets in particular event
     */
    private IApiListener<MyEventTicketsResponse> mGetEventTicketsApiListener = new IApiListener<MyEventTicketsResponse>() {
        @Override
        public void onSuccess(MyEventTicketsResponse response) {
            mView.onMyEventTicketComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onMyEventTicketFailure(error);
        }
    };

    /**
     * Initialising and Implementing my registered  events Api Listener which will be use to show list for all registered events
     */
    private IApiListener<MyRegisteredEventsResponse> mGetAllRegisteredEventApiListener = new IApiListener<MyRegisteredEventsResponse>() {
        @Override
        public void onSuccess(MyRegisteredEventsResponse response) {
            mView.onAllMyRegisteredEventComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onAllMyRegisteredEventFailure(error);
        }
    };


    /**
     * Method to get my tickets
     */
    @Override
    public void getMyTickets(String eventId) {
        // Unlike getMyTicketsForEvent, an earlier request is not cancelled here before the new one
        // starts.
        mGetRegsiteredListSubscription =
                mInteractor.getMyTickets(mGetRegisteredApiListener, eventId);
    }

    /**
     * Method to get registered tickets for a particular event
     */
    @Override
    public void getMyTicketsForEvent(String eventId) {
        // A request for an earlier event that is still in flight is cancelled first, so a slow
        // older response cannot overwrite the list for the newly chosen event. For example, asking
        // for event A and then B before A answers delivers only B's tickets to the view.
        if (mGetEventTicketsSubscription != null && !mGetEventTicketsSubscription.isUnsubscribed()) {
            mGetEventTicketsSubscription.unsubscribe();
        }
        mGetEventTicketsSubscription =
                mInteractor.getMyTicketsForEvent(mGetEventTicketsApiListener, eventId);
    }

    @Override
    public void getAllMyRegisteredEvent() {
        // Stored in the same field as getMyTickets, so destroy reaches whichever of the two
        // requests was stored last.
        mGetRegsiteredListSubscription =
                mInteractor.getAllMyRegisteredEvent(mGetAllRegisteredEventApiListener);
    }

    @Override
    public void destroy() {
        // Unsubscribing the subscription
        if (mGetRegsiteredListSubscription != null && !mGetRegsiteredListSubscription.isUnsubscribed()) {
            // Skipped when the request was never started or is already unsubscribed, so destroy
            // can be called more than once.
            mGetRegsiteredListSubscription.unsubscribe();
        }
        if (mGetEventTicketsSubscription != null && !mGetEventTicketsSubscription.isUnsubscribed()) {
            mGetEventTicketsSubscription.unsubscribe();
        }
    }
}
