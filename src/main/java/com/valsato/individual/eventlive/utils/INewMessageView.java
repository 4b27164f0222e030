/*
 * Holds the same checked-in user callbacks as the interfaces package version, without the
 * send-message pair.
 */
package com.valsato.individual.eventlive.utils;

import com.valsato.common.network.models.ApiError;
import com.valsato.individual.eventlive.model.UserModel;

public interface INewMessageView {

    void onCheckedInUserDataComplete(UserModel userModel);

    void onCheckedInUserDataFailure(ApiError error);
}
