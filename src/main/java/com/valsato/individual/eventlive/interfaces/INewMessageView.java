/*
 * Callbacks for the new-message screen. The send result arrives as a BaseResponse or an ApiError,
 * and the checked-in users arrive as a UserModel or an ApiError.
 */
package com.valsato.individual.eventlive.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.individual.eventlive.model.UserModel;

public interface INewMessageView {
    void onSendMessageComplete(BaseResponse response);

    void onSendMessageFailure(ApiError error);

    void onCheckedInUserDataComplete(UserModel userModel);

    void onCheckedInUserDataFailure(ApiError error);
}
