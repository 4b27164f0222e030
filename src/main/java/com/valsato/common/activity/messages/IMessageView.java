/*
 * Receives the outcome of IMessagePresenter.sendNewMessage: the server's BaseResponse on success
 * or an ApiError on failure.
 */
package com.valsato.common.activity.messages;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;

public interface IMessageView {

    void onSendMessageComplete(BaseResponse response);
    void onSendMessageFailure(ApiError error);
}
