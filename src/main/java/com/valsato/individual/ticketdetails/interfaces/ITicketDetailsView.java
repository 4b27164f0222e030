/*
 * Callbacks through which the presenter returns the ticket list or the API error to the ticket
 * details screen.
 */
package com.valsato.individual.ticketdetails.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.MyTicketsResponse;

import java.util.List;

public interface ITicketDetailsView {
    void onMyTicketComplete(List<MyTicketsResponse> response);

    void onMyTicketFailure(ApiError error);

}
