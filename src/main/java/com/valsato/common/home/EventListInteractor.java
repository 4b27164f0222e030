/*
 * Wraps the event endpoints for the paged list, follow, check-in and check-in permission. Each one
 * is an ApiManager observable subscribed with a SubscriberCallback that relays the result to the
 * given listener, and each returns its Subscription for later cancellation. Two more methods open
 * the default Realm and run an asynchronous transaction for reading and for saving event lists.
 */
package com.valsato.common.home;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.AllEventListResponse;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.EventListResponse;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class EventListInteractor {

    /**
     * page and limit are passed through unchanged, with an empty string as the first argument of
     * getEvent.
     */
    public Subscription getEventListData(IApiListener<AllEventListResponse> apiListener, int page, int limit) {
        ApiManager manager = ApiManager.getInstance();
        return manager.createObservable(manager.createService().getEvent("", page, limit))
                .subscribe(new SubscriberCallback<>(apiListener));
    }

    public Subscription setFollowEvent(IApiListener<BaseResponse> apiListener, int eventId) {
        ApiManager manager = ApiManager.getInstance();
        return manager.createObservable(manager.createService().followEvent(eventId))
                .subscribe(new SubscriberCallback<>(apiListener));
    }

    public Subscription setCheckInEvent(IApiListener<BaseResponse> apiListener, int eventId) {
        ApiManager manager = ApiManager.getInstance();
        return manager.createObservable(manager.createService().checkInEvent(eventId))
                .subscribe(new SubscriberCallback<>(apiListener));
    }

    /**
     * The listener is invoked from inside execute, which Realm runs on a background thread, and it
     * receives the newly created eventLists with nothing added to it.
     */
    public void getEventsFromDB(final EventListPresenter.IOnEventsFetchedListener mOnEventsFetchedListener) {
        Realm realm = Realm.getDefaultInstance();
        final List<EventListResponse> eventLists = new ArrayList<>();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                mOnEventsFetchedListener.onEventsFetched(eventLists);
            }
        });
        realm.close();

    }
    /**
     * Takes the event id as a String, unlike follow and check-in, which take an int.
     */
    public Subscription isCheckinAllowed(IApiListener<BaseResponse> apiListener, String event_id){
        ApiManager manager=ApiManager.getInstance();
        return manager.createObservable(manager.createService().isCheckinAllowed(event_id))
        .subscribe(new SubscriberCallback<>(apiListener));
    }

    public void saveEventsInDB(final List<EventListResponse> events) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
            }
        });
        realm.close();

    }



}
