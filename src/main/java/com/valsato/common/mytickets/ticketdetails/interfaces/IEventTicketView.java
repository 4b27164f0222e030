/*
 * Callbacks for the event-ticket screen: a ticket response or an ApiError for the ticket fetch,
 * and a BaseResponse or an ApiError for accepting a registrant check-in.
 */
package com.valsato.common.mytickets.ticketdetails.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.EventTicketsResponse;

public interface IEventTicketView {
    void onEventTicketComplete(EventTicketsResponse eventTicketsResponse);

    void onEventTicketFailure(ApiError apiError);
    void acceptRegistrantCheckinComplete(BaseResponse baseResponse);

    void acceptRegistrantCheckinFailure(ApiError failureResponse);
}
