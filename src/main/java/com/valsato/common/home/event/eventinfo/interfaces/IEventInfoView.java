/*
 * Result callbacks for the four event-info requests, with one Complete and one Failure each.
 * Details arrive as an EventDetailsResponse, the other three only as a BaseResponse, and every
 * failure as an ApiError.
 */
package com.valsato.common.home.event.eventinfo.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.EventDetailsResponse;

public interface IEventInfoView {
    void onEventInfoComplete(EventDetailsResponse response);
    void onEventInfoFailure(ApiError error);
    void onFollowComplete(BaseResponse response);
    void onFollowFailure(ApiError error);
    void onCheckInComplete(BaseResponse response);
    void onCheckInFailure(ApiError error);
    void onCheckinAllowedComplete(BaseResponse response);
    void onCheckinAllowedFailure(ApiError error);
}
