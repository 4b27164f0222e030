/*
 * Connects the ticket view to the interactor. getMyTickets starts the request with a listener that
 * forwards success or error to the view, and destroy cancels the request if it is still running.
 */
package com.valsato.individual.ticketdetails;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.MyTicketsResponse;
import com.valsato.individual.ticketdetails.interfaces.ITicketDetailsPresenter;
import com.valsato.individual.ticketdetails.interfaces.ITicketDetailsView;

import java.util.List;

import rx.Subscription;

/**
 * Presenter class to execute network calls and send result to the View
 */
public class TicketDetailsPresenter implements ITicketDetailsPresenter {


    private ITicketDetailsView mView;
    private TicketDetailsInteractor mInteractor;

    public TicketDetailsPresenter(ITicketDetailsView view) {
        this.mView = view;
        this.mInteractor = new TicketDetailsInteractor();
    }


    @Override
    public void getMyTickets(String id) {
        // Only the latest Subscription is kept, so a second call replaces the first and destroy
        // can then cancel only the newer request.
        mGetRegsiteredListSubscription = mInteractor.getMyTickets(mGetRegisteredApiListener, id);
    }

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



    private Subscription mGetRegsiteredListSubscription;

    @Override
    public void destroy() {
        // Skipping a null or already finished subscription lets destroy run before any request has
        // started, or more than once.
        if (mGetRegsiteredListSubscription != null && !mGetRegsiteredListSubscription.isUnsubscribed()) {
            mGetRegsiteredListSubscription.unsubscribe();
        }
    }
}
