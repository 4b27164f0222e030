/*
 * Issues the schedule-detail network calls. Each method builds a request from the ApiManager
 * singleton's service and wraps it with createObservable. It then subscribes a SubscriberCallback
 * that reports to the given listener. The returned Subscription lets the caller cancel the call.
 * The class holds no state, so one instance can serve any number of requests.
 */
package com.valsato.common.home.event.schedule.scheduledetail;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.ScheduleUpdateRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.ScheduleDetailResponse;
import com.valsato.common.network.models.response.ViewScheduleDetailResponse;

import rx.Subscription;

public class ScheduleDetailInteractor
{
    /**
     * Calls the same service method as getScheduleDetailData, with orgId given for both of its
     * arguments.
     */
    public Subscription getScheduleDays(IApiListener<ScheduleDetailResponse> apiListener, String orgId)
    {
        return ApiManager.getInstance().createObservable(ApiManager.getInstance().createService().getScheduleDetailData(orgId, orgId))
                .subscribe(new SubscriberCallback<ScheduleDetailResponse>(apiListener));
    }

    public Subscription getScheduleDetailData(IApiListener<ScheduleDetailResponse> apiListener, String orgId, String eventId)
    {
        return ApiManager.getInstance().createObservable(ApiManager.getInstance().createService().getScheduleDetailData(orgId, eventId))
                .subscribe(new SubscriberCallback<ScheduleDetailResponse>(apiListener));
    }

    /**
     * The request body and event id go to scheduleUpdate unchanged, and only a BaseResponse comes
     * back.
     */
    public Subscription updateSchedule(IApiListener<BaseResponse> apiListener, ScheduleUpdateRequest request, int eventId)
    {
        return ApiManager.getInstance().createObservable(ApiManager.getInstance().createService().scheduleUpdate(request, eventId))
                .subscribe(new SubscriberCallback<BaseResponse>(apiListener));
    }

    /**
     * Feeds the speaker grid: ScheduleDaywiseActivity reads the speakers out of the resulting
     * ViewScheduleDetailResponse.
     */
    public Subscription getScheduleSpeakerList(IApiListener<ViewScheduleDetailResponse> apiListener, int eventId,
            int scheduleId)
    {
        return ApiManager.getInstance().createObservable(ApiManager.getInstance().createService().getScheduleDetail(eventId, scheduleId))
                .subscribe(new SubscriberCallback<ViewScheduleDetailResponse>(apiListener));
    }
}
