/*
 * Receives the results of the schedule detail requests. Each of the four requests (schedule
 * detail, schedule days, schedule update and schedule speakers) has one success callback and one
 * failure callback, and every failure carries an ApiError.
 */
package com.valsato.common.home.event.schedule.scheduledetail.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.ScheduleDetailResponse;
import com.valsato.common.network.models.response.ViewScheduleDetailResponse;

public interface IScheduleDetailView {

    void onScheduleDetailComplete(ScheduleDetailResponse scheduleDetailResponse);

    void onScheduleDetailFailure(ApiError apiError);

	void onScheduleDaysComplete(ScheduleDetailResponse scheduleDetailResponse);

	void onScheduleDaysFailure(ApiError apiError);

	void onScheduleUpdateComplete(BaseResponse baseResponse);

	void onScheduleUpdateFailure(ApiError apiError);

	void onScheduleSpeakersComplete(ViewScheduleDetailResponse baseResponse);

	void onScheduleSpeakersFailure(ApiError apiError);
}
