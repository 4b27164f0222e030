/*
 * Sends schedule requests for an event through the shared ApiManager: fetch the schedule, follow,
 * check in, or delete one schedule entry. Each method takes the same path. It builds the service
 * call, turns it into an observable with createObservable, and subscribes a SubscriberCallback
 * that passes the outcome to the given listener. It then returns the Subscription so the caller
 * can cancel it. The class keeps no fields, so its methods may be called in any order.
 */
package com.valsato.common.home.event.schedule;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.ScheduleResponse;

import rx.Subscription;

public class ScheduleInteractor {

    /**
     * The result and any error reach the caller only through listener; the returned Subscription
     * is the caller's only handle for stopping that delivery.
     */
    public Subscription getScheduleData(IApiListener<ScheduleResponse> listener, int eventId) {
        ApiManager manager = ApiManager.getInstance();
        Subscription s = manager
                .createObservable(manager.createService().getSchedule(eventId))
                .subscribe(new SubscriberCallback<>(listener));
        return s;
    }

    public Subscription setFollowEvent(IApiListener<BaseResponse> listener, int eventId) {
        ApiManager manager = ApiManager.getInstance();
        Subscription s = manager
                .createObservable(manager.createService().followEvent(eventId))
                .subscribe(new SubscriberCallback<>(listener));
        return s;
    }

    public Subscription setCheckInEvent(IApiListener<BaseResponse> listener, int eventId) {
        ApiManager manager = ApiManager.getInstance();
        Subscription s = manager
                .createObservable(manager.createService().checkInEvent(eventId))
                .subscribe(new SubscriberCallback<>(listener));
        return s;
    }

    public Subscription deleteSchedule(IApiListener<BaseResponse> listener, int eventId, int scheduleId) {
        ApiManager manager = ApiManager.getInstance();
        Subscription s = manager
                .createObservable(manager.createService().deleteSchedule(eventId, scheduleId))
                .subscribe(new SubscriberCallback<>(listener));
        return s;
    }
}
