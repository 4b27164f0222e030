/*
 * Declares the requests a schedule detail screen can make: one day's schedule detail, an event's
 * schedule days, saving a schedule, and one schedule's speakers.
 */
package com.valsato.common.home.event.schedule.scheduledetail.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.ScheduleUpdateRequest;

public interface IScheduleDetailPresenter extends IBasePresenter {

	void getScheduleDetail(String eventId, String day);

	void getScheduleDays(String eventId);

	void updateSchedule(ScheduleUpdateRequest request, int eventId);

	void getScheduleSpeakerList(int eventId,int scheduleId);
}
