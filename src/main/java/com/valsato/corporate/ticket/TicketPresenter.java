/*
 * Sits between the ticket screens and TicketInteractor. It validates form input read from the
 * view, starts each network call, keeps that call's Subscription, and passes results back through
 * view callbacks. One listener field per call type maps success and error to the matching
 * ITicketView method. destroy must be called when the view goes away, to cancel calls still in
 * flight.
 */
package com.valsato.corporate.ticket;

import android.text.TextUtils;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.AddTicketRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CurrencyResponse;
import com.valsato.common.network.models.response.ExhibitorResponse;
import com.valsato.common.network.models.response.TicketResponse;
import com.valsato.corporate.ticket.interfaces.ITicketPresenter;
import com.valsato.corporate.ticket.interfaces.ITicketView;

import java.util.List;

import rx.Subscription;

public class TicketPresenter implements ITicketPresenter {

    private ITicketView mView;
    private TicketInteractor mInteractor;
    /**
     * There is one Subscription per call type; a new call overwrites the stored one, so destroy
     * cancels only the most recent call of each kind.
     */
    private Subscription mCurrencySubscription;
    private Subscription mTicketListSubscription;
    private Subscription mAddTicketSubscription;
    private Subscription mDeleteSubscription;

    public TicketPresenter(ITicketView view) {
        mView = view;
        mInteractor = new TicketInteractor();
    }

    @Override
    public void validateData() {
        // Name is checked before description, and only the first failure is reported;
        // TextUtils.isEmpty treats null and "" alike. For example, name "VIP" with an empty
        // description yields "Description cannot be empty".
        String name = mView.getName();
        String description = mView.getDescription();

        if (TextUtils.isEmpty(name)) {
            mView.onValidationFailure("Ticket name cannot be empty");
        } else if (TextUtils.isEmpty(description)) {
            mView.onValidationFailure("Description cannot be empty");
        } else {
            mView.onValidationComplete();
        }
    }

    @Override
    public void getCurrency() {
        // The result arrives at onCurrencyComplete or at onCurrencyFailure through
        // mGetCurrencyApiListener.
        mCurrencySubscription = mInteractor.getCurrency(mGetCurrencyApiListener);
    }

    @Override
    public void getTicketList(int eventId) {
        mTicketListSubscription = mInteractor.getTicketList(mTicketListApiListener, eventId);
    }

    @Override
    public void addTicket(int eventId, AddTicketRequest request) {
        mAddTicketSubscription = mInteractor.addTicket(mAddTicketApiListener, eventId, request);
    }

    @Override
    public void deleteTicket(int eventId, int ticketId) {
        mDeleteSubscription = mInteractor.deleteTicket(mDeleteTicketApiListener, eventId, ticketId);
    }

    @Override
    public void destroy() {
        // The null checks cover call types that were never started; subscriptions already finished
        // or cancelled are left alone.
        if (mTicketListSubscription != null && !mTicketListSubscription.isUnsubscribed()) mTicketListSubscription.unsubscribe();
        if (mAddTicketSubscription != null && !mAddTicketSubscription.isUnsubscribed()) mAddTicketSubscription.unsubscribe();
        if (mCurrencySubscription != null && !mCurrencySubscription.isUnsubscribed()) mCurrencySubscription.unsubscribe();
        if (mDeleteSubscription != null && !mDeleteSubscription.isUnsubscribed()) mDeleteSubscription.unsubscribe();
    }

    /**
     * The listener fields are initialised before the constructor body runs, so they exist before
     * any request can be started.
     */
    private IApiListener<List<CurrencyResponse>> mGetCurrencyApiListener = new IApiListener<List<CurrencyResponse>>() {
        @Override
        public void onSuccess(List<CurrencyResponse> responses) {
            mView.onCurrencyComplete(responses);
        }

        @Override
        public void onError(ApiError e) {
            mView.onCurrencyFailure(e);
        }
    };

    private IApiListener<TicketResponse> mTicketListApiListener = new IApiListener<TicketResponse>() {
        @Override
        public void onSuccess(TicketResponse response) {
            // Passes the whole response on; the view extracts the ticket list itself.
            mView.onTicketListComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onTicketListFailure(e);
        }
    };

    private IApiListener<ExhibitorResponse> mAddTicketApiListener = new IApiListener<ExhibitorResponse>() {
        @Override
        public void onSuccess(ExhibitorResponse response) {
            mView.onAddTicketComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onAddTicketFailure(e);
        }
    };

    private IApiListener<BaseResponse> mDeleteTicketApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            // Any delivered response counts as success here, even one reporting a failed delete;
            // the view checks isSuccess itself.
            mView.onDeleteTicketComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onDeleteTicketFailure(e);
        }
    };
}
