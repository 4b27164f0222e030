/*
 * Callbacks the check-in screen receives for three requests: registered events, nearby events, and
 * whether check-in is allowed. Each request has a success method that takes the response and a
 * failure method that takes an ApiError.
 */
package com.valsato.individual.checkin.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.NearByEventsResponse;
import com.valsato.common.network.models.response.RegisteredResponse;

import java.util.List;

public interface ICheckInView {
    void onRegisteredEventsComplete(RegisteredResponse response);

    void onRegisteredEventsFailure(ApiError error);

    void onNearByEventsComplete(List<NearByEventsResponse> response);

    void onNearByEventsFailure(ApiError error);

    void onCheckinAllowedComplete(BaseResponse response);

    void onCheckinAllowedFailure(ApiError error);
}
