/*
 * Presenter contract for loading speakers, either for a whole event or for one schedule within an
 * event.
 */
package com.valsato.common.home.event.schedule.speakerupdate.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface ISpeakerUpdatePresenter extends IBasePresenter
{

    void getEventSpeakers(int mId);

    void getScheduleSpeakers(int mEventId, int mSchedule);
}
