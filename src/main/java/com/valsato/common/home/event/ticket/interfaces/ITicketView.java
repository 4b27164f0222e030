package com.valsato.common.home.event.ticket.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.TicketResponse;

/**
 * Description : Interface class for ticket response.
 */

public interface ITicketView {
    /**
     * Interface method to receive ticket response.
     *
     * @param ticketResponse ticketResponse holds ticket details.
     */
    void onTicketComplete(TicketResponse ticketResponse);

    /**
     * Interface method to receive error occurred during ticket api call.
     *
     * @param apiError error message received from server.
     */
    void onTicketFailure(ApiError apiError);
}
