/*
 * Defines the view side of the speaker screens: two getters for the entered name and email, a
 * success and failure pair for validation, and for each of the five server operations a Complete
 * method taking the parsed response and a Failure method taking an ApiError.
 */
package com.valsato.corporate.speaker.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AddSpeakerResposne;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SpeakerResponse;

public interface ISpeakerView {
    String getName();

    String getEmail();

    void onValidationComplete();

    void onValidationFailure(String error);

    void onSpeakersComplete(SpeakerResponse speakerResponse);

    void onSpeakersFailure(ApiError apiError);

    void onAddSpeakersComplete(AddSpeakerResposne addSpeakerResponse);

    void onAddSpeakersFailure(ApiError apiError);

    /**
     * Key-speaker updates answer with a SpeakerResponse rather than a plain BaseResponse.
     */
    void onAddKeySpeakersComplete(SpeakerResponse speakerResponse);

    void onAddKeySpeakersFailure(ApiError apiError);

    void onUploadImageComplete(BaseResponse baseResponse);

    void onUploadImageFailure(ApiError apiError);

    void onDeleteSpeakerComplete(BaseResponse baseResponse);

    void onDeleteSpeakerFailure(ApiError apiError);
}
