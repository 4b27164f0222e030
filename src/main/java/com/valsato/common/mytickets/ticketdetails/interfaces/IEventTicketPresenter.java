/*
 * Presenter contract for the event-ticket screen; the ticket lookup takes int ids, while check-in
 * acceptance takes string ids.
 */
package com.valsato.common.mytickets.ticketdetails.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IEventTicketPresenter extends IBasePresenter {
    void getEventTickets(int eventId, int registrantId);

    void acceptRegistrantCheckin(String eventId, String registrantId);
}
