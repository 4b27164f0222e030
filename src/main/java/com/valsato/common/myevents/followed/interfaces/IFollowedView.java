/*
 * Callbacks a presenter reports to, in pairs: one success or failure pair for the followed-list
 * fetch and one for a check-in, with failures carrying an ApiError.
 */
package com.valsato.common.myevents.followed.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.FollowedResponse;

public interface IFollowedView {

    void onFollowedComplete(FollowedResponse response);

    void onFollowedFailure(ApiError error);

    void onCheckInComplete(BaseResponse response);

    void onCheckInFailure(ApiError error);
}
