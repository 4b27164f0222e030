/*
 * Callbacks that a list screen receives when a check-in or follow request ends, one success and
 * one failure method for each action.
 */
package com.valsato.common.home.event.eventsearch.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;

public interface IEventSeacrhListView {
    void onCheckInComplete(BaseResponse response);

    void onCheckInFailure(ApiError e);

    void onFollowComplete(BaseResponse response);

    void onFollowFailure(ApiError e);
}
