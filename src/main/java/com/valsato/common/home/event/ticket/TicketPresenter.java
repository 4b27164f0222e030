/*
 * Connects a ticket view to the interactor: getTicket starts a request, one shared listener
 * forwards either the response or the API error to the view, and destroy cancels the latest
 * request if it is still running.
 */
package com.valsato.common.home.event.ticket;

import com.valsato.common.home.event.ticket.interfaces.ITicketPresenter;
import com.valsato.common.home.event.ticket.interfaces.ITicketView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.TicketResponse;

import rx.Subscription;

public class TicketPresenter implements ITicketPresenter {

    private ITicketView mView;
    private TicketInteractor mInteractor;
    /**
     * Only the most recent request is kept here, so destroy can cancel just that one.
     */
    private Subscription mTicketSubscription;


    public TicketPresenter(ITicketView view) {
        this.mView = view;
        this.mInteractor = new TicketInteractor();
    }

    @Override
    public void getTicket(int eventId) {
        mTicketSubscription = mInteractor.getTicketList(mTicketApiListener, eventId);
    }

    /**
     * Created as the presenter is constructed, so it exists before getTicket can pass it to the
     * interactor.
     */
    private IApiListener<TicketResponse> mTicketApiListener = new IApiListener<TicketResponse>() {
        @Override
        public void onSuccess(TicketResponse data) {
            mView.onTicketComplete(data);
        }

        @Override
        public void onError(ApiError e) {
            mView.onTicketFailure(e);
        }
    };



    @Override
    public void destroy() {
        // Skips a request that was never started or has already ended.
        if (mTicketSubscription != null && !mTicketSubscription.isUnsubscribed()) {
            mTicketSubscription.unsubscribe();
        }
    }
}
