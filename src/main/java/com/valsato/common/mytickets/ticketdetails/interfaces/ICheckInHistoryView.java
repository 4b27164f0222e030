/*
 * Success and failure callbacks for the check-in history screen, paired per request: tickets,
 * registrant detail, going live, check-in history and check-in acceptance. Success callbacks
 * deliver the parsed response, and every failure callback delivers an ApiError.
 */
package com.valsato.common.mytickets.ticketdetails.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.EventRegistrantDetailResponse;
import com.valsato.common.network.models.response.MyTicketsResponse;
import com.valsato.common.network.models.response.RegistrantCheckinHistoryResponse;

import java.util.List;

public interface ICheckInHistoryView {
    /**
     * Ticket results arrive as a list rather than as a single response object.
     */
    void onMyTicketComplete(List<MyTicketsResponse> myTicketsResponse);

    void onMyTicketFailure(ApiError apiError);

    void onRegistrantDetailComplete(EventRegistrantDetailResponse eventRegistrantDetailResponse);

    void onRegistrantDetailFailure(ApiError apiError);

    void onRegistrantGoLiveComplete(BaseResponse response);

    void onRegistrantGoLiveFailure(ApiError apiError);

    void onRegistrantCheckinHistoryComplete(RegistrantCheckinHistoryResponse
                                                    registrantCheckinHistoryResponse);

    void onRegistrantCheckinHistoryFailure(ApiError failureResponse);

    void acceptRegistrantCheckinComplete(BaseResponse baseResponse);

    void acceptRegistrantCheckinFailure(ApiError failureResponse);
}
