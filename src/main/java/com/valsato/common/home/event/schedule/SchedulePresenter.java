/*
 * Connects a schedule screen to ScheduleInteractor. Each public request method starts one API call
 * with a matching listener, and each listener passes the success or failure result straight to the
 * IScheduleView given at construction. The Subscription from the latest call of each kind is kept
 * in a field, so destroy() can cancel all four kinds of request at once when the screen goes away.
 */
package com.valsato.common.home.event.schedule;

import com.valsato.common.home.event.schedule.interfaces.ISchedulePresenter;
import com.valsato.common.home.event.schedule.interfaces.IScheduleView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.ScheduleResponse;

import rx.Subscription;

public class SchedulePresenter implements ISchedulePresenter {

    private ScheduleInteractor mInteractor;
    private IScheduleView mView;

    /**
     * Null until the matching request is first made; destroy() checks for null, so requests that
     * were never started are skipped.
     */
    private Subscription mScheduleSubscription;
    private Subscription mSetFollowSubscription;
    private Subscription mSetCheckInSubscription;
    private Subscription mDeleteScheduleSubscription;

    /**
     * Constructor
     * @param view
     */

    public SchedulePresenter(IScheduleView view) {
        mView = view;
        mInteractor = new ScheduleInteractor();
    }

    /**
     * This listener is being called on api response success and error.
     */
    private IApiListener<ScheduleResponse> mScheduleApiListener = new IApiListener<ScheduleResponse>() {
        @Override
        public void onSuccess(ScheduleResponse response) {
            // mView is read here, when a response arrives, not when the field initializer runs
            // before the constructor body; by then the constructor has set it.
            mView.onScheduleComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onScheduleFailure(e);
        }
    };

    /**
     * This listener is being called on api response success and error.
     */
    private IApiListener<BaseResponse> mSetFollowApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onFollowComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onFollowFailure(e);
        }
    };

    /**
     * This listener is being called on api response success and error.
     */
    private IApiListener<BaseResponse> mDeleteScheduleApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onDeleteScheduleComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onDeleteScheduleFailure(e);
        }
    };

    /**
     * This listener is being called on api response success and error.
     */
    private IApiListener<BaseResponse> mSetCheckInApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onCheckInComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onCheckInFailure(e);
        }
    };

    @Override
    public void getSchedule(int eventId) {
        // Replaces the stored subscription with the new call's one; the response comes back later
        // through mScheduleApiListener, which calls onScheduleComplete or onScheduleFailure on the
        // view.
        mScheduleSubscription = mInteractor.getScheduleData(mScheduleApiListener, eventId);
    }

    @Override
    public void setFollowEvent(int eventId) {
        mSetFollowSubscription = mInteractor.setFollowEvent(mSetFollowApiListener, eventId);
    }

    @Override
    public void setCheckInEvent(int eventId) {
        mSetCheckInSubscription = mInteractor.setCheckInEvent(mSetCheckInApiListener, eventId);
    }

    @Override
    public void deleteSchedule(int eventId, int scheduleId) {
        // Both ids are passed through unchanged; the view learns the outcome from
        // onDeleteScheduleComplete or onDeleteScheduleFailure.
        mDeleteScheduleSubscription = mInteractor.deleteSchedule(mDeleteScheduleApiListener, eventId, scheduleId);
    }

    @Override
    public void destroy() {
        // Each subscription is cancelled only if it exists and is still active; once unsubscribed,
        // a response that arrives late is no longer passed on to the view.
        if(mScheduleSubscription != null && !mScheduleSubscription.isUnsubscribed())
            mScheduleSubscription.unsubscribe();
        if(mSetFollowSubscription != null && !mSetFollowSubscription.isUnsubscribed())
            mSetFollowSubscription.unsubscribe();
        if(mSetCheckInSubscription != null && !mSetCheckInSubscription.isUnsubscribed())
            mSetCheckInSubscription.unsubscribe();
        if(mDeleteScheduleSubscription != null && !mDeleteScheduleSubscription.isUnsubscribed())
            mDeleteScheduleSubscription.unsubscribe();
    }
}
