/*
 * Declares result callbacks in success and failure pairs: four list results carrying a
 * CorporateUserResponse and two check-in results carrying a BaseResponse.
 */
package com.valsato.corporate.dashboard.eventdashboard.delegates.registered.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateUserResponse;

public interface IRegisteredView {

    void onRegisteredListComplete(CorporateUserResponse response);

    void onSpotRegisteredListComplete(CorporateUserResponse response);

    void onCheckedInListComplete(CorporateUserResponse response);

    void onNoShowsListComplete(CorporateUserResponse response);

    void onAcceptCheckInComplete(BaseResponse response);

    void onSetAcceptCheckInComplete(BaseResponse response);

    /**
     * Each failure method mirrors the success method above with the same name stem, and receives
     * an ApiError instead of a response.
     */
    void onRegisteredListFailure(ApiError error);

    void onSpotRegisteredListFailure(ApiError error);

    void onCheckedInListFailure(ApiError error);

    void onNoShowsListFailure(ApiError error);

    void onAcceptCheckInFailure(ApiError error);

    void onSetAcceptCheckInFailure(ApiError error);

}
