/*
 * Event-info requests: load details, follow, check in, and ask whether check-in is allowed, the
 * last taking the event id as a String.
 */
package com.valsato.common.home.event.eventinfo.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IEventInfoPresenter extends IBasePresenter {
    void getEventInfo(int eventId);
    void setFollowEvent(int eventId);
    void setCheckInEvent(int eventId);
    void isCheckinAllowed(String eventId);
}
