/*
 * Drives the home screen's server actions: logout, the app version check and going live for an
 * event. Each public method starts the matching HomeInteractor request with a listener field
 * created once per presenter and stores the returned Subscription. That listener passes success or
 * error to one IHomeView callback without inspecting the response. destroy() unsubscribes
 * whichever of the three are still active.
 */
package com.valsato.common.home;

import com.valsato.common.home.interfaces.IHomePresenter;
import com.valsato.common.home.interfaces.IHomeView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.VersionResponse;

import rx.Subscription;

public class HomePresenter implements IHomePresenter {

    private IHomeView mView;
    private HomeInteractor mInteractor;

    public HomePresenter(IHomeView view) {
        mView = view;
        mInteractor = new HomeInteractor();
    }

    /**
     * Each field holds only the latest request of its kind, so if two calls of the same kind
     * overlap, destroy() can cancel only the later one.
     */
    private Subscription mLogoutSubscription, mCheckVersionSubscription, mGoLiveSubscription;
    /**
     * Serves registrantGoLive; both outcomes go to the view unchanged.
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

    private IApiListener<BaseResponse> mLogoutApiListener = new IApiListener<BaseResponse>() {

        @Override
        public void onSuccess(BaseResponse response) {
            mView.onLogoutComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onLogoutFailure(error);
        }
    };

    /**
     * Typed to VersionResponse, unlike the other two listeners, which receive a BaseResponse.
     */
    private IApiListener<VersionResponse> mCheckVersionApiListener = new IApiListener<VersionResponse>() {

        @Override
        public void onSuccess(VersionResponse response) {
            mView.onCheckVersionComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onCheckVersionFailure(error);
        }
    };

    @Override
    public void doLogout() {
            mLogoutSubscription = mInteractor.getLogout(mLogoutApiListener);
    }

    @Override
    public void checkVersion(int currentVersion) {
        mCheckVersionSubscription = mInteractor.checkVersion(mCheckVersionApiListener, currentVersion);
    }

    @Override
    public void registrantGoLive(String eventId) {
        // The event id is forwarded as a String without any checks.
        mGoLiveSubscription = mInteractor.goLive(mRegistrantGoLiveApiListener, eventId);
    }

    /**
     * Null means the request was never made; isUnsubscribed skips ones already completed or
     * cancelled.
     */
    @Override
    public void destroy() {
        if (null != mLogoutSubscription && !mLogoutSubscription.isUnsubscribed()) {
            mLogoutSubscription.unsubscribe();
        }
        if (null != mCheckVersionSubscription && !mCheckVersionSubscription.isUnsubscribed()) {
            mCheckVersionSubscription.unsubscribe();
        }
        if (null != mGoLiveSubscription && !mGoLiveSubscription.isUnsubscribed()) {
            mGoLiveSubscription.unsubscribe();
        }
    }



}
