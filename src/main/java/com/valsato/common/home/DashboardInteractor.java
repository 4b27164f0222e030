package com.valsato.common.home;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.DashboardDetails;
import com.valsato.common.network.models.response.DashboardResponse;

import io.realm.Realm;

import rx.Subscription;

public class DashboardInteractor {

    public Subscription getDashboardCount(IApiListener<DashboardResponse> apiListener, int speakerId) {
        ApiManager manager = ApiManager.getInstance();
        return manager.createObservable(manager.createService().getUserDashboardCounts())
                .subscribe(new SubscriberCallback<>(apiListener));
    }

    public void getDashboardFromDB(final DashboardPresenter.IOnDashboardFetchedListener mOnEventsFetchedListener) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                DashboardDetails dashboardDetail = realm.where(DashboardDetails.class).findFirst();
                DashboardDetails DashboardDetailsCopy = null;
                if (null != dashboardDetail) {
                    DashboardDetailsCopy = realm.copyFromRealm(dashboardDetail);
                }

                mOnEventsFetchedListener.onDashboardFetched(DashboardDetailsCopy);
            }
        });
    }

    public void saveDashboardInDB(final DashboardDetails dashboardDetails) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                DashboardDetails dashboardDetails_realm = realm.copyToRealmOrUpdate(dashboardDetails);
            }
        });
    }
}
