/*
 * Presenter for the message screen: sendNewMessage passes the request to a MessageInteractor, and
 * one listener relays the reply to the view, onSuccess to onSendMessageComplete and onError to
 * onSendMessageFailure.
 */
package com.valsato.common.activity.messages;

import android.content.Context;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.SendMessageRequest;
import com.valsato.common.network.models.response.BaseResponse;

public class MessagePresenter implements IMessagePresenter {

  private IMessageView mMessageView;

  private MessageInteractor messageInteractor;
  private Context context;

  public MessagePresenter(IMessageView messageView) {
    mMessageView = messageView;
    this.messageInteractor = new MessageInteractor();
  }

  @Override
  public void sendNewMessage(SendMessageRequest request) {
    messageInteractor.sendNewMessage(request, mSendMessageApiListener);
  }

  /**
   * One listener instance serves every send; it keeps no per-request state, so each reply goes
   * straight to mMessageView.
   */
  private IApiListener<BaseResponse> mSendMessageApiListener = new IApiListener<BaseResponse>() {

    @Override
    public void onSuccess(BaseResponse response) {
      mMessageView.onSendMessageComplete(response);
    }

    @Override
    public void onError(ApiError error) {
      mMessageView.onSendMessageFailure(error);
    }
  };
}
