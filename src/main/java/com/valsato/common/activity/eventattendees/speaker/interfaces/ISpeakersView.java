/*
 * Results a speakers view receives, as one success and one failure callback for each of the
 * presenter's three requests. Success carries the parsed response and failure carries an ApiError.
 */
package com.valsato.common.activity.eventattendees.speaker.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SpeakerResponse;

public interface ISpeakersView {

    void onSpeakersListComplete(SpeakerResponse response);

    void onSpeakersListFailure(ApiError error);

    void onUpdateBookmarkComplete(BaseResponse response);

    void onUpdateBookmarkFailure(ApiError error);

    void onExchangeBusinessCardComplete(BaseResponse response);

    void onExchangeBusinessCardFailure(ApiError error);
}
