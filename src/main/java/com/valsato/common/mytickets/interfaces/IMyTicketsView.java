/*
 * Receives the outcome of three kinds of ticket requests. Each kind has a Complete method carrying
 * the parsed response and a Failure method carrying an ApiError, so an implementation handles both
 * for every request it starts.
 */
package com.valsato.common.mytickets.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.MyEventTicketsResponse;
import com.valsato.common.network.models.response.MyRegisteredEventsResponse;
import com.valsato.common.network.models.response.MyTicketsResponse;

import java.util.List;

public interface IMyTicketsView {
    void onMyTicketComplete(List<MyTicketsResponse> ticketsResponseList);
    void onMyTicketFailure(ApiError error);

    /**
     * Takes one response object, unlike onMyTicketComplete, which takes a list.
     */
    void onMyEventTicketComplete(MyEventTicketsResponse ticketsResponseList);
    void onMyEventTicketFailure(ApiError error);

    void onAllMyRegisteredEventComplete(MyRegisteredEventsResponse ticketsResponseList);
    void onAllMyRegisteredEventFailure(ApiError error);
}
