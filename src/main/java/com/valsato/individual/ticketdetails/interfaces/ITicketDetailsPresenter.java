/*
 * Presenter contract the ticket details screen uses to request tickets by id.
 */
package com.valsato.individual.ticketdetails.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface ITicketDetailsPresenter extends IBasePresenter {
    void getMyTickets(String id);
}
