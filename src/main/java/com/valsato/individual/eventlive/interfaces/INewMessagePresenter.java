/*
 * Presenter contract for sending a message request and loading an event's checked-in users. Unlike
 * the other presenters here, it does not extend IBasePresenter.
 */
package com.valsato.individual.eventlive.interfaces;

import com.valsato.common.network.models.request.SendMessageRequest;

public interface INewMessagePresenter {

    void sendNewMessage(SendMessageRequest messageRequest);

    void getAllCheckedInUserData(String eventId);
}
