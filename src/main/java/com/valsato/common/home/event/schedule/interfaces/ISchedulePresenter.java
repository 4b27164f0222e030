/*
 * Declares the schedule requests a screen can start: loading, following, checking in and deleting,
 * each keyed by event id.
 */
package com.valsato.common.home.event.schedule.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface ISchedulePresenter extends IBasePresenter
{
    void getSchedule(int eventId);

    void setFollowEvent(int eventId);

    void setCheckInEvent(int eventId);

    void deleteSchedule(int eventId, int scheduleId);
}
