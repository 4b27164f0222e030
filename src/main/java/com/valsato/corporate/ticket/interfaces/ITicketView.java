/*
 * Callbacks a ticket screen implements to supply the entered name and description and to receive
 * results. Each ITicketPresenter operation has a paired complete and failure method. Validation
 * failure carries a message string, and the other failures carry an ApiError.
 */
package com.valsato.corporate.ticket.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CurrencyResponse;
import com.valsato.common.network.models.response.ExhibitorResponse;
import com.valsato.common.network.models.response.TicketResponse;

import java.util.List;

public interface ITicketView {
    String getName();

    String getDescription();

    void onTicketListComplete(TicketResponse response);

    void onTicketListFailure(ApiError error);

    void onCurrencyComplete(List<CurrencyResponse> currencyResponses);

    void onCurrencyFailure(ApiError error);

    void onValidationComplete();

    void onValidationFailure(String errorDescription);

    void onAddTicketComplete(ExhibitorResponse response);

    void onAddTicketFailure(ApiError error);

    void onDeleteTicketComplete(BaseResponse response);

    void onDeleteTicketFailure(ApiError error);
}
