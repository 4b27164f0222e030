/*
 * Presenter contract for the check-in history screen: it loads tickets, registrant details and
 * history, accepts a check-in, and requests going live.
 */
package com.valsato.common.mytickets.ticketdetails.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface ICheckInHistoryPresenter extends IBasePresenter {
    void getMyTickets(String eventId);

    void getRegistrantDetailForTicket(String eventId, String registrantId);

    void getRegistrantCheckinHistory(String registrantId);

    void acceptRegistrantCheckin(String eventId, String registrantId);
    void registrantGoLive(String eventId);
}
