/*
 * Callbacks a screen implements for speaker management: supplying the name and email, hearing
 * validation results, and receiving success or ApiError failure for listing, adding, adding key
 * speakers and deleting. Each success and failure pair reports one operation.
 */
package com.valsato.corporate.invitation.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SpeakerResponse;

public interface IInvitationView {
    String getName();

    String getEmail();

    void onValidationFailure(String message);

    void onValidationComplete();

    void onSpeakersComplete(SpeakerResponse speakerResponse);

    void onSpeakersFailure(ApiError error);

    void onAddSpeakersComplete(SpeakerResponse speakerResponse);

    void onAddSpeakersFailure(ApiError error);

    void onAddKeySpeakersComplete(SpeakerResponse speakerResponse);

    void onAddKeySpeakersFailure(ApiError error);

    void onDeleteSpeakerComplete(BaseResponse baseResponse);

    void onDeleteSpeakerFailure(ApiError error);
}
