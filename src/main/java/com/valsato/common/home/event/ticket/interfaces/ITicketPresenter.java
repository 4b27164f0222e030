package com.valsato.common.home.event.ticket.interfaces;

import com.valsato.common.base.IBasePresenter;

/**
 * Description : Interface for ticket api calls
 */
public interface ITicketPresenter extends IBasePresenter {
    /**
     * Interface method to call ticket api.
     *
     * @param eventId current event id to fetch ticket.
     */
    void getTicket(int eventId);
}
