/*
 * Presenter contract for loading an event's delegates and for sending a business card to one user
 * at that event.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.delegates.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IDelegatesPresenter extends IBasePresenter {

    void getDelegatesList(int eventId);

    void exchangeBusinessCard(int eventId, int userId);
}
