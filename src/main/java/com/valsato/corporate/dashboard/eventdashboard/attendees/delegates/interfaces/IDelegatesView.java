/*
 * Callbacks for the results of two operations, loading the delegate list and sending a business
 * card, each reporting either its response or an ApiError.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.delegates.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateUserResponse;

public interface IDelegatesView {

    void onDelegatesListComplete(CorporateUserResponse response);

    void onDelegatesListFailure(ApiError error);

    void onBusinessCardSendComplete(BaseResponse response);

    void onBusinessCardSendFailure(ApiError error);
}
