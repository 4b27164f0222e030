/*
 * Provides the dashboard counts from two sources: a network request that delivers a
 * DashboardResponse to an IApiListener, and a local Realm store that is read and written with
 * asynchronous transactions. Both Realm methods open the default instance on the calling thread
 * and close it in the transaction's success or error callback, so the instance lives as long as
 * the transaction.
 */
package com.valsato.common.home;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.DashboardDetails;
import com.valsato.common.network.models.response.DashboardResponse;

import io.realm.Realm;

import rx.Subscription;

public class DashboardInteractor {

    /**
     * The returned Subscription is the caller's handle for cancelling; results reach apiListener
     * through SubscriberCallback.
     */
    public Subscription getDashboardCount(IApiListener<DashboardResponse> apiListener, int userId) {
        ApiManager manager = ApiManager.getInstance();
        return manager.createObservable(manager.createService().getUserDashboardCounts())
                .subscribe(new SubscriberCallback<>(apiListener));
    }

    public void getDashboardFromDB(final DashboardPresenter.IOnDashboardFetchedListener onDashboardFetchedListener) {
        final Realm realm = Realm.getDefaultInstance();
        // A one-element array lets the background transaction hand its result to the success
        // callback, because the anonymous classes can capture only effectively final locals.
        final DashboardDetails[] fetchedDashboard = new DashboardDetails[1];
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Only the first stored DashboardDetails row is read; with no rows the value stays
                // null and the listener receives null.
                DashboardDetails dashboardDetail = realm.where(DashboardDetails.class).findFirst();
                DashboardDetails DashboardDetailsCopy = null;
                if (null != dashboardDetail) {
                    // copyFromRealm makes an unmanaged copy, so the object stays usable after the
                    // realm is closed and off the background thread.
                    DashboardDetailsCopy = realm.copyFromRealm(dashboardDetail);
                }

                fetchedDashboard[0] = DashboardDetailsCopy;
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // The listener is called only here; on error the realm is closed and no callback
                // reaches the caller.
                realm.close();
                onDashboardFetchedListener.onDashboardFetched(fetchedDashboard[0]);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                realm.close();
            }
        });
    }

    public void saveDashboardInDB(final DashboardDetails dashboardDetails) {
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // copyToRealmOrUpdate inserts the object or replaces the row with the same primary
                // key, so repeated saves keep one row per key.
                DashboardDetails dashboardDetails_realm = realm.copyToRealmOrUpdate(dashboardDetails);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                realm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                realm.close();
            }
        });
    }
}
