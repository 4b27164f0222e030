/*
 * Connects a schedule-detail view to ScheduleDetailInteractor. Each public request method starts a
 * call, keeps its Subscription in a matching field, and routes the result through a matching
 * listener to the view's complete or failure callback. The four requests are independent and may
 * run at the same time. destroy must be called when the view goes away, so that calls still in
 * flight stop before they reach it.
 */
package com.valsato.common.home.event.schedule.scheduledetail;

import com.valsato.common.home.event.schedule.scheduledetail.interfaces.IScheduleDetailPresenter;
import com.valsato.common.home.event.schedule.scheduledetail.interfaces.IScheduleDetailView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.ScheduleUpdateRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.ScheduleDetailResponse;
import com.valsato.common.network.models.response.ViewScheduleDetailResponse;

import rx.Subscription;

public class ScheduleDetailPresenter implements IScheduleDetailPresenter
{
    /**
     * Held for the presenter's whole life; the listeners call it without a null check.
     */
    private IScheduleDetailView mView;
    private ScheduleDetailInteractor mInteractor;

    /**
     * There is one field per request kind. Starting the same request again overwrites its field,
     * so destroy only cancels the latest request of that kind.
     */
    private Subscription mScheduleDaySubscription;
    private Subscription mScheduleDetailsSubscription;
    private Subscription mScheduleUpdateSubscription;
    private Subscription mScheduleSpeakerSubscription;

    public ScheduleDetailPresenter(IScheduleDetailView view)
    {
        mView = view;
        mInteractor = new ScheduleDetailInteractor();
    }

    /**
     * orgId is passed through unchanged, and the result arrives in onScheduleDaysComplete or
     * onScheduleDaysFailure.
     */
    @Override
    public void getScheduleDays(String orgId)
    {
        mScheduleDaySubscription = mInteractor.getScheduleDays(mScheduleDaysApiListener, orgId);
    }

    @Override
    public void getScheduleDetail(String orgId, String eventId)
    {
        mScheduleDetailsSubscription = mInteractor.getScheduleDetailData(mScheduleDetailsApiListener, orgId, eventId);
    }

    @Override
    public void updateSchedule(ScheduleUpdateRequest request, int eventId)
    {
        mScheduleUpdateSubscription = mInteractor.updateSchedule(mScheduleUpdateApiListener, request, eventId);
    }

    /**
     * The speakers reach the view through onScheduleSpeakersComplete, where
     * ScheduleDaywiseActivity refills its grid.
     */
    @Override
    public void getScheduleSpeakerList(int eventId, int scheduleId)
    {
        mScheduleSpeakerSubscription = mInteractor.getScheduleSpeakerList(mScheduleSpeakerApiListener, eventId, scheduleId);
    }

    @Override
    public void destroy()
    {
        // A null field means that request was never started, and subscriptions already finished or
        // cancelled are skipped. Unsubscribing stops any later callback to mView.
        if (mScheduleDaySubscription != null && !mScheduleDaySubscription.isUnsubscribed())
            mScheduleDaySubscription.unsubscribe();
        if (mScheduleDetailsSubscription != null && !mScheduleDetailsSubscription.isUnsubscribed())
            mScheduleDetailsSubscription.unsubscribe();
        if (mScheduleUpdateSubscription != null && !mScheduleUpdateSubscription.isUnsubscribed())
            mScheduleUpdateSubscription.unsubscribe();
        if (mScheduleSpeakerSubscription != null && !mScheduleSpeakerSubscription.isUnsubscribed())
            mScheduleSpeakerSubscription.unsubscribe();
    }

    /**
     * The listeners are field initializers, so they exist before the constructor body runs and
     * before any request method can pass them on. Each one forwards success and error to the view
     * methods of its own request.
     */
    private IApiListener<ScheduleDetailResponse> mScheduleDaysApiListener = new IApiListener<ScheduleDetailResponse>()
    {
        @Override
        public void onSuccess(ScheduleDetailResponse response)
        {
            mView.onScheduleDaysComplete(response);
        }

        @Override
        public void onError(ApiError error)
        {
            mView.onScheduleDaysFailure(error);
        }
    };

    private IApiListener<ScheduleDetailResponse> mScheduleDetailsApiListener = new IApiListener<ScheduleDetailResponse>()
    {

        @Override
        public void onSuccess(ScheduleDetailResponse response)
        {
            mView.onScheduleDetailComplete(response);
        }

        @Override
        public void onError(ApiError error)
        {
            mView.onScheduleDetailFailure(error);
        }
    };

    private IApiListener<BaseResponse> mScheduleUpdateApiListener = new IApiListener<BaseResponse>()
    {

        @Override
        public void onSuccess(BaseResponse response)
        {
            mView.onScheduleUpdateComplete(response);
        }

        @Override
        public void onError(ApiError error)
        {
            mView.onScheduleUpdateFailure(error);
        }
    };
    private IApiListener<ViewScheduleDetailResponse> mScheduleSpeakerApiListener = new IApiListener<ViewScheduleDetailResponse>()
    {
        @Override
        public void onSuccess(ViewScheduleDetailResponse response)
        {
            mView.onScheduleSpeakersComplete(response);
        }

        @Override
        public void onError(ApiError error)
        {
            mView.onScheduleSpeakersFailure(error);
        }
    };
}
