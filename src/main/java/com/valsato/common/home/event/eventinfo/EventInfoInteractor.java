package com.valsato.common.home.event.eventinfo;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.EventDetailsResponse;

import rx.Subscription;

public class EventInfoInteractor {

    /**
     * To get Event Info from server
     * @param callback as listener
     * @param mEventId as int
     * @return Subscription
     */
    public Subscription getEventInfoData(IApiListener<EventDetailsResponse> callback, int mEventId) {
        ApiManager mManager = ApiManager.getInstance();
        Subscription mSub = mManager.createObservable(mManager.createService().getEventDetails(mEventId))
                .subscribe(new SubscriberCallback(callback));
        return mSub;
    }

    /**
     * To follow the event
     * @param callback as listener
     * @param mEventId as int
     * @return Subscription
     */
    public Subscription setFollowEvent(IApiListener<BaseResponse> callback, int mEventId) {
        ApiManager mManager = ApiManager.getInstance();
        Subscription mSub = mManager.createObservable(mManager.createService().followEvent(mEventId))
                .subscribe(new SubscriberCallback(callback));
        return mSub;
    }

    /**
     * To checkin on an event
     * @param callback as listener
     * @param mEventId as int
     * @return Subscription
     */
    public Subscription setCheckInEvent(IApiListener<BaseResponse> callback, int mEventId) {
        ApiManager mManager = ApiManager.getInstance();
        Subscription mSub = mManager.createObservable(mManager.createService().checkInEvent(mEventId))
                .subscribe(new SubscriberCallback(callback));
        return mSub;
    }

    /**
     * To check if checkin is allowed for that event
     * @param callback as listener
     * @param mEventId as String
     * @return Subscription
     */
    public Subscription isCheckinAllowed(IApiListener<BaseResponse> callback, String mEventId) {
        ApiManager mManager = ApiManager.getInstance();
        Subscription mSub = mManager.createObservable(mManager.createService().isCheckinAllowed(mEventId))
                .subscribe(new SubscriberCallback(callback));
        return mSub;

    }
}
