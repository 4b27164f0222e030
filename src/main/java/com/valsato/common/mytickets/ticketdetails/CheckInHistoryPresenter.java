/*
 * Connects an ICheckInHistoryView to CheckInHistoryInteractor. Each public method starts one
 * request, keeps its Subscription in a field and hands over one of the listener fields below,
 * which passes the result or the ApiError to the paired success or failure method of the view. The
 * view is held for the presenter's whole life, so destroy should be called when the view goes
 * away, to unsubscribe whatever is still stored.
 */
package com.valsato.common.mytickets.ticketdetails;

import com.valsato.common.mytickets.ticketdetails.interfaces.ICheckInHistoryPresenter;
import com.valsato.common.mytickets.ticketdetails.interfaces.ICheckInHistoryView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.EventRegistrantDetailResponse;
import com.valsato.common.network.models.response.MyTicketsResponse;
import com.valsato.common.network.models.response.RegistrantCheckinHistoryResponse;

import java.util.List;

import rx.Subscription;

public class CheckInHistoryPresenter implements ICheckInHistoryPresenter {
    /**
     * Shared by getRegistrantDetailForTicket, acceptRegistrantCheckin and
     * getRegistrantCheckinHistory, so it holds only whichever of those requests was started last.
     */
    private Subscription mCheckInHistoryListSubscription;
    private Subscription mTicketSubscription;
    private Subscription mGoLiveSubscription;
    private ICheckInHistoryView mView;
    private CheckInHistoryInteractor mInteractor;

    public CheckInHistoryPresenter(ICheckInHistoryView view) {
        this.mView = view;
        // One interactor per presenter; it keeps no state, so it serves every request.
        mInteractor = new CheckInHistoryInteractor();
    }

    @Override
    public void getMyTickets(String eventId) {
        // A repeated call replaces the stored subscription, so destroy reaches only the latest
        // ticket request.
        mTicketSubscription = mInteractor.getMyTickets(mGetTicketApiListener, eventId);
    }

    @Override
    public void getRegistrantDetailForTicket(String eventId, String registrantId) {
        mCheckInHistoryListSubscription = mInteractor.getRegistrantDetailForTicket(mRegistrantDetailApiListener, eventId, registrantId);
    }

    @Override
    public void acceptRegistrantCheckin(String eventId, String registrantId) {
        mCheckInHistoryListSubscription = mInteractor.acceptRegistrantCheckin(mAcceptRegistrantCheckinApiListener, eventId, registrantId);
    }

    @Override
    public void getRegistrantCheckinHistory(String registrantId) {
        mCheckInHistoryListSubscription = mInteractor.getRegistrantCheckinHistory(mGetRegistrantCheckinHistoryApiListener, registrantId);
    }

    @Override
    public void registrantGoLive(String eventId) {
        mGoLiveSubscription = mInteractor.goLive(mRegistrantGoLiveApiListener, eventId);
    }

    /**
     * Null checks cover requests that were never started, and isUnsubscribed skips those already
     * finished or cancelled; once unsubscribed, the listeners below no longer call the view for
     * that request.
     */
    @Override
    public void destroy() {
        if(mCheckInHistoryListSubscription != null && !mCheckInHistoryListSubscription.isUnsubscribed()) {
            mCheckInHistoryListSubscription.unsubscribe();
        }
        if(mTicketSubscription != null && !mTicketSubscription.isUnsubscribed()) {
            mTicketSubscription.unsubscribe();
        }
        if(mGoLiveSubscription != null && !mGoLiveSubscription.isUnsubscribed()) {
            mGoLiveSubscription.unsubscribe();
        }
    }

    /**
     * Listener fields are initialized before the constructor body runs, while mView is still null;
     * this works because they read mView only when a result arrives.
     */
    private IApiListener<List<MyTicketsResponse>> mGetTicketApiListener = new IApiListener<List<MyTicketsResponse>>() {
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
     * Success and failure of a registrant detail request go to onRegistrantDetailComplete and
     * onRegistrantDetailFailure; each listener below maps its request to its own pair of view
     * methods in the same way.
     */
    private IApiListener<EventRegistrantDetailResponse> mRegistrantDetailApiListener = new IApiListener<EventRegistrantDetailResponse>() {
        @Override
        public void onSuccess(EventRegistrantDetailResponse response) {
            mView.onRegistrantDetailComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onRegistrantDetailFailure(error);
        }
    };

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

    private IApiListener<RegistrantCheckinHistoryResponse> mGetRegistrantCheckinHistoryApiListener = new IApiListener<RegistrantCheckinHistoryResponse>() {
        @Override
        public void onSuccess(RegistrantCheckinHistoryResponse response) {
            mView.onRegistrantCheckinHistoryComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onRegistrantCheckinHistoryFailure(error);
        }
    };

    /**
     * Used by registrantGoLive; its results go to the view's go-live methods.
     */
    private IApiListener<BaseResponse> mRegistrantGoLiveApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onRegistrantGoLiveComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onRegistrantGoLiveFailure(error);
        }
    };
}
