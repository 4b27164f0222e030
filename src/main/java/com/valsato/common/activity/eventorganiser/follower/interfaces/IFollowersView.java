/*
 * Callbacks a followers screen receives when its list request either succeeds with a
 * FollowerResponse or fails with an ApiError.
 */
package com.valsato.common.activity.eventorganiser.follower.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.FollowerResponse;

public interface IFollowersView {
    void onFollowersListComplete(FollowerResponse response);

    void onFollowersListFailure(ApiError error);
}
