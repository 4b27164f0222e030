/*
 * Presenter contract for the invitation flow: validate the form, then send an invitation for an
 * event.
 */
package com.valsato.corporate.invitation.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.AddSpeakerRequest;

public interface IInvitationPresenter extends IBasePresenter {
    void validateData();

    void sendInvitation(int eventId, AddSpeakerRequest request);
}
