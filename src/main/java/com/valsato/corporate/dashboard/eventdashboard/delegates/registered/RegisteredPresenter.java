/*
 * Forwards each request from the view to a RegisteredInteractor, passing one of its own listener
 * fields, and each listener sends the interactor's success model or ApiError back to the matching
 * callback on the view. The four list loads (registered, checked in, no shows, spot registered)
 * and the two check-in actions keep the Subscription the interactor returns, so that destroy can
 * unsubscribe whatever is still held. The business-card request uses a listener that does nothing
 * with either outcome. After destroy, the fields still refer to their old subscriptions, and a new
 * request made after that is not covered until destroy runs again.
 */
package com.valsato.corporate.dashboard.eventdashboard.delegates.registered;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateUserResponse;
import com.valsato.common.network.models.response.StandardResponse;
import com.valsato.corporate.dashboard.eventdashboard.delegates.registered.interfaces.IRegisteredPresenter;
import com.valsato.corporate.dashboard.eventdashboard.delegates.registered.interfaces.IRegisteredView;

import rx.Subscription;

public class RegisteredPresenter implements IRegisteredPresenter {

    /**
     * Each field holds only the most recent Subscription for its kind of request. Calling the same
     * method again replaces the reference, and destroy unsubscribes only what the fields hold at
     * that moment.
     */
    private Subscription mRegisteredSubscription, mCheckedInSubscription, mNoShowSubscription, mSpotRegisterSubscription,
            mAcceptCheckInSubscription,mSetAcceptCheckInSubscription;

    private IRegisteredView mView;

    private RegisteredInteractor mInteractor;

    /**
     * The interactor is created here rather than passed in, so every presenter owns its own
     * RegisteredInteractor.
     */
    public RegisteredPresenter(IRegisteredView view) {
        mView = view;
        mInteractor = new RegisteredInteractor();
    }

    @Override
    public void getRegisteredList(int eventId) {
        mRegisteredSubscription = mInteractor.getRegisteredList(mRegisteredApiListener,eventId);
    }

    @Override
    public void getCheckedInList(int eventId) {
        mCheckedInSubscription = mInteractor.getCheckedInList(mCheckedInApiListener,eventId);
    }

    @Override
    public void getNoShowsList(int eventId) {
        mNoShowSubscription = mInteractor.getNoShowsList(mNoShowsApiListener,eventId);
    }

    @Override
    public void getSpotRegisteredList(int eventId) {
        mSpotRegisterSubscription = mInteractor.getSpotRegisteredList(mSpotRegisterApiListener,eventId);
    }

    /**
     * Nothing from this interactor call is stored, and its listener ignores both outcomes, so the
     * view gets no callback for this request.
     */
    @Override
    public void sentBusinessCard(String eventId, String email, String name, String number) {
        mInteractor.sentBusinessCard(mBusinessCardApiListener, eventId, email, name, number);
    }

    /**
     * Sends the event, delegate and registrant ticket ids to the interactor's acceptCheckIn. The
     * result reaches the view through onAcceptCheckInComplete or onAcceptCheckInFailure.
     */
    @Override
    public void getAcceptCheckIn(int eventId, int delegateId, int registrantTicketId) {
        mAcceptCheckInSubscription = mInteractor.acceptCheckIn(mAcceptCheckInApiListener,eventId,delegateId,registrantTicketId);
    }

    @Override
    public void setAcceptCheckIn(String eventId,String registrantId) {
        mSetAcceptCheckInSubscription = mInteractor.setAcceptCheckIn(mSetAcceptCheckInApiListener,eventId, registrantId);
    }

    /**
     * The null checks skip requests that were never started, and isUnsubscribed skips
     * subscriptions that are already unsubscribed. Calling destroy twice is harmless because the
     * second pass finds every held subscription unsubscribed.
     */
    @Override
    public void destroy() {
        if (mRegisteredSubscription != null && !mRegisteredSubscription.isUnsubscribed()) {
            mRegisteredSubscription.unsubscribe();
        }
        if (mCheckedInSubscription != null && !mCheckedInSubscription.isUnsubscribed()) {
            mCheckedInSubscription.unsubscribe();
        }
        if (mNoShowSubscription != null && !mNoShowSubscription.isUnsubscribed()) {
            mNoShowSubscription.unsubscribe();
        }
        if (mSpotRegisterSubscription != null && !mSpotRegisterSubscription.isUnsubscribed()) {
            mSpotRegisterSubscription.unsubscribe();
        }
        if (mAcceptCheckInSubscription != null && !mAcceptCheckInSubscription.isUnsubscribed()) {
            mAcceptCheckInSubscription.unsubscribe();
        }
        if (mSetAcceptCheckInSubscription != null && !mSetAcceptCheckInSubscription.isUnsubscribed()) {
            mSetAcceptCheckInSubscription.unsubscribe();
        }
    }

    /**
     * The listener fields are created with the instance, before the constructor body runs, but
     * they read mView only when a result arrives, so they always see the assigned view.
     */
    private IApiListener<CorporateUserResponse> mRegisteredApiListener = new IApiListener<CorporateUserResponse>() {
        @Override
        public void onSuccess(CorporateUserResponse model) {
            mView.onRegisteredListComplete(model);
        }

        @Override
        public void onError(ApiError e) {
            mView.onRegisteredListFailure(e);
        }
    };

    private IApiListener<CorporateUserResponse> mCheckedInApiListener = new IApiListener<CorporateUserResponse>() {
        @Override
        public void onSuccess(CorporateUserResponse model) {
            mView.onCheckedInListComplete(model);
        }

        @Override
        public void onError(ApiError e) {
            mView.onCheckedInListFailure(e);
        }
    };

    private IApiListener<CorporateUserResponse> mNoShowsApiListener = new IApiListener<CorporateUserResponse>() {
        @Override
        public void onSuccess(CorporateUserResponse model) {
            mView.onNoShowsListComplete(model);
        }

        @Override
        public void onError(ApiError e) {
            mView.onNoShowsListFailure(e);
        }
    };

    private IApiListener<CorporateUserResponse> mSpotRegisterApiListener = new IApiListener<CorporateUserResponse>() {
        @Override
        public void onSuccess(CorporateUserResponse model) {
            mView.onSpotRegisteredListComplete(model);
        }

        @Override
        public void onError(ApiError e) {
            mView.onSpotRegisteredListFailure(e);
        }
    };

    // Result of sending a business card is ignored
    private IApiListener<StandardResponse> mBusinessCardApiListener = new IApiListener<StandardResponse>() {
        @Override
        public void onSuccess(StandardResponse model) {
        }

        @Override
        public void onError(ApiError e) {
        }
    };

    /**
     * Both check-in listeners take BaseResponse and report to separate view callbacks, so the view
     * can tell which of the two check-in calls finished.
     */
    private IApiListener<BaseResponse> mAcceptCheckInApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse model) {
            mView.onAcceptCheckInComplete(model);
        }

        @Override
        public void onError(ApiError e) {
            mView.onAcceptCheckInFailure(e);
        }
    };

    private IApiListener<BaseResponse> mSetAcceptCheckInApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse model) {
            mView.onSetAcceptCheckInComplete(model);
        }

        @Override
        public void onError(ApiError e) {
            mView.onSetAcceptCheckInFailure(e);
        }
    };
}
