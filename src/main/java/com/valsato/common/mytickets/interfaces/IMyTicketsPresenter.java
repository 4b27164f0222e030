/*
 * Declares requests for a user's tickets, tickets for one event, and all registered events.
 */
package com.valsato.common.mytickets.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IMyTicketsPresenter extends IBasePresenter {
    void getMyTickets(String eventId);
    void getMyTicketsForEvent(String eventId);
    void getAllMyRegisteredEvent();
}
