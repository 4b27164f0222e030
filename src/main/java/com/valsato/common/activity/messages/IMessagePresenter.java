/*
 * The one action of a chat screen's presenter: report a sent message to the server through a
 * SendMessageRequest.
 */
package com.valsato.common.activity.messages;

import com.valsato.common.network.models.request.SendMessageRequest;

public interface IMessagePresenter {

    void sendNewMessage(SendMessageRequest request);
}
