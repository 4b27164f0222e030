/*
 * Starts network requests through ApiManager and reads or writes TagsDetails records in the
 * default Realm. Each request method builds a service call, wraps it in ApiManager's observable,
 * subscribes a SubscriberCallback around the given listener and returns the Subscription so the
 * caller can cancel it. The two Realm methods run an async transaction and close their Realm
 * instance in both the success and the error callback.
 */
package com.valsato.individual.following;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.TagsDetails;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Interactor which interacts with Data sources
 */

public class FollowingInteractor {

    /**
     * Results reach iApiListener through SubscriberCallback. FollowingPresenter keeps the returned
     * Subscription to unsubscribe later.
     */
    public Subscription getIndustryList(IApiListener<List<TagsDetails>> iApiListener, String eventId) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getIndustryList("31")).subscribe(
                new SubscriberCallback<>(iApiListener));
    }

    public Subscription getTagsList(IApiListener<List<TagsDetails>> iApiListener, String userId) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getUserTags(userId)).subscribe(
                new SubscriberCallback<>(iApiListener));
    }

    public Subscription setIndustryTagFollow(IApiListener<List<TagsDetails>> iApiListener) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getUserTags("31")).subscribe(
                new SubscriberCallback<>(iApiListener));
    }

    public Subscription searchIndustryTags(IApiListener<List<TagsDetails>> iApiListener) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getUserTags("31")).subscribe(
                new SubscriberCallback<>(iApiListener));
    }

    public Subscription getAllTags(IApiListener<List<TagsDetails>> iApiListener) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getAllTags()).subscribe(
                new SubscriberCallback<>(iApiListener));
    }

    public void getMyTagsFromDB(final FollowingPresenter.IOnTagsFetchedListener onTagsFetchedListener) {
        // executeTransactionAsync with callbacks needs a Looper thread. The callbacks run on the
        // calling thread, where this instance is closed, and the transaction body receives its own
        // background Realm as its parameter.
        final Realm realm = Realm.getDefaultInstance();
        // Filled on Realm's background thread and read in onSuccess only after the transaction has
        // completed.
        final List<TagsDetails> tagsList = new ArrayList<>();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<TagsDetails> realmResults = realm.where(TagsDetails.class).findAll();
                // copyFromRealm detaches the objects, so they stay usable after the background
                // Realm closes.
                tagsList.addAll(realm.copyFromRealm(realmResults));
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                realm.close();
                // The Realm is closed before the listener runs; the list holds detached copies, so
                // closing it does not invalidate them.
                onTagsFetchedListener.onMyTagsFetched(tagsList);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // On error the Realm is closed and onTagsFetchedListener is never called, so the
                // caller receives no result.
                realm.close();
            }
        });
    }

    public void saveMyTagsInDB(final List<TagsDetails> tags) {
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealmOrUpdate inserts or overwrites records by primary key, so TagsDetails
                // must have one. Stored records that are absent from tags remain in the database.
                realm.copyToRealmOrUpdate(tags);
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
