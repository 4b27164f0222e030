/*
 * Callbacks a followers screen receives when the follower list request succeeds or fails.
 */
package com.valsato.common.activity.eventattendees.folllowers.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.FollowerResponse;

public interface IFollowersView {
    void onFollowersListComplete(FollowerResponse response);
    void onFollowersListFailure(ApiError error);
}
