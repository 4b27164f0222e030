package com.valsato.corporate.dashboard.myevents.organizer.interfaces;

import com.valsato.common.base.IBasePresenter;

/**
 * Presenter interface to communicate between
 * activity and presenter for the organizer's events.
 */
public interface IAsOrganizerPresenter extends IBasePresenter
{
    void getOrganizerEventList();

    void getEventsFromDB();

    void publishEvent(int eventId);
}
