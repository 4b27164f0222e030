/*
 * Declares the requests this presenter accepts: four list fetches keyed by an int event id, two
 * check-in calls taking different argument types, and sending a business card.
 */
package com.valsato.corporate.dashboard.eventdashboard.delegates.registered.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IRegisteredPresenter extends IBasePresenter {

    void getRegisteredList(int eventId);

    void getSpotRegisteredList(int eventId);

    void getCheckedInList(int eventId);

    void getNoShowsList(int eventId);

    void getAcceptCheckIn(int eventId, int delegateId, int registrantTicketId);

    void setAcceptCheckIn(String eventId, String registrantId);

    void sentBusinessCard(String businessCardUrl, String eventId, String eventName, String userId);
}
