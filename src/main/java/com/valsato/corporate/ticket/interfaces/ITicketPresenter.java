/*
 * Declares the ticket screen's presenter actions: loading an event's tickets and currencies,
 * validating input, and adding or deleting a ticket.
 */
package com.valsato.corporate.ticket.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.AddTicketRequest;

public interface ITicketPresenter extends IBasePresenter {
    void getTicketList(int eventId);

    void getCurrency();

    void validateData();

    void addTicket(int eventId, AddTicketRequest request);

    void deleteTicket(int eventId, int ticketId);
}
