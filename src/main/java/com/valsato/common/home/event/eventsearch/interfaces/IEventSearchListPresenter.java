/*
 * Presenter actions that follow or check in to an event, given its numeric id.
 */
package com.valsato.common.home.event.eventsearch.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IEventSearchListPresenter extends IBasePresenter {
    void setFollowEvent(int eventId);

    void setCheckInEvent(int eventId);
}
