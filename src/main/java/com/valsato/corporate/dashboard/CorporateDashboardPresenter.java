/*
 * Connects the dashboard view to CorporateDashboardInteractor. getCorporateDashboardData starts a
 * request whose listener forwards either the response or the ApiError straight to the view.
 * destroy cancels the stored request so that no callback reaches a view that is going away.
 */
package com.valsato.corporate.dashboard;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.CorporateDashboardResponse;
import com.valsato.corporate.dashboard.interfaces.ICorporateDashboardPresenter;
import com.valsato.corporate.dashboard.interfaces.ICorporateDashboardView;

import rx.Subscription;

/**
 * Presenter of the corporate dashboard: fetches its counts and hands them to the view.
 */
public class CorporateDashboardPresenter implements ICorporateDashboardPresenter {

    private ICorporateDashboardView mView;
    private CorporateDashboardInteractor mInteractor;
    /**
     * Holds only the most recent request: a second call to getCorporateDashboardData overwrites
     * the first handle, so destroy can cancel only the latest one.
     */
    private Subscription mGetDashboardSubscription;

    public CorporateDashboardPresenter(ICorporateDashboardView view) {
        mView = view;
        mInteractor = new CorporateDashboardInteractor();
    }

    /**
     * One listener is shared by every request, and it calls the view without any checks, so the
     * view must stay usable until destroy has run.
     */
    private IApiListener<CorporateDashboardResponse> mGetDashboardApiListener = new IApiListener<CorporateDashboardResponse>() {

        @Override
        public void onSuccess(CorporateDashboardResponse corporateDashboardResponse) {
            mView.onDashboardComplete(corporateDashboardResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onDashboardFailure(error);
        }
    };

    @Override
    public void getCorporateDashboardData() {
        mGetDashboardSubscription = mInteractor.getCorporateDashboardData(mGetDashboardApiListener);
    }

    @Override
    public void destroy() {
        // The handle is null before any request has started, and a subscription that has already
        // finished or been cancelled is left untouched.
        if (mGetDashboardSubscription != null && !mGetDashboardSubscription.isUnsubscribed()) {
            mGetDashboardSubscription.unsubscribe();
        }
    }
}
