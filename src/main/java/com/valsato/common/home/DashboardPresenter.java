/*
 * Connects a dashboard view to DashboardInteractor. getDashboardCount starts a network request
 * whose listener first stores the returned details in Realm and then hands the response to the
 * view, while getDashboardFromDB reads the stored copy and passes it to the view. Only the network
 * request yields a Subscription, so destroy() has just that one to cancel.
 */
package com.valsato.common.home;

import com.valsato.common.home.interfaces.IDashboardPresenter;
import com.valsato.common.home.interfaces.IDashboardView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.DashboardDetails;
import com.valsato.common.network.models.response.DashboardResponse;

import rx.Subscription;

public class DashboardPresenter implements IDashboardPresenter {

    private IDashboardView mView;
    private DashboardInteractor mInteractor;

    public DashboardPresenter(IDashboardView view) {
        mView = view;
        mInteractor = new DashboardInteractor();
    }

    private Subscription mGetDashboardSubscription;

    private IApiListener<DashboardResponse> mGetDashboardApiListener = new IApiListener<DashboardResponse>() {

        @Override
        public void onSuccess(DashboardResponse dashboardResponse) {
            // The save is asynchronous, so the view is notified without waiting for the write to
            // finish.
            mInteractor.saveDashboardInDB(dashboardResponse.getData());
            mView.onDashboardCountComplete(dashboardResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onDashboardCountFailure(error);
        }
    };

    /**
     * Receives a detached copy from the Realm read, or null when nothing has been stored yet.
     */
    private IOnDashboardFetchedListener mOnDashboardFetchedListener = new IOnDashboardFetchedListener() {
        @Override
        public void onDashboardFetched(DashboardDetails dashboardDetails) {
            mView.onDashboardFetchedFromDB(dashboardDetails);
        }
    };


    @Override
    public void getDashboardCount(int userId) {
        // Repeated calls replace the stored subscription, leaving only the latest one cancellable.
        mGetDashboardSubscription = mInteractor.getDashboardCount(mGetDashboardApiListener, userId);
    }

    @Override
    public void getDashboardFromDB() {
        mInteractor.getDashboardFromDB(mOnDashboardFetchedListener);
    }


    @Override
    public void destroy() {
        if (null != mGetDashboardSubscription && !mGetDashboardSubscription.isUnsubscribed()) {
            mGetDashboardSubscription.unsubscribe();
        }
    }

    /**
     * Callback for the Realm read; the interactor fires it only on the success path.
     */
    public interface IOnDashboardFetchedListener {
        void onDashboardFetched(DashboardDetails dashboardDetails);
    }
}
