/*
 * Callbacks a schedule screen receives, one success and one failure method for each of four
 * requests: loading the schedule, following, checking in and deleting a schedule entry. Each
 * failure carries an ApiError.
 */
package com.valsato.common.home.event.schedule.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.ScheduleResponse;

public interface IScheduleView
{
    void onScheduleComplete(ScheduleResponse response);

    void onScheduleFailure(ApiError error);

    void onFollowComplete(BaseResponse response);

    void onFollowFailure(ApiError error);

    void onCheckInComplete(BaseResponse response);

    void onCheckInFailure(ApiError error);

    void onDeleteScheduleComplete(BaseResponse response);

    void onDeleteScheduleFailure(ApiError error);
}
