/*
 * Declares the callbacks a speakers screen receives. Both the list fetch and the bookmark update
 * have a completion method that gets the response and a failure method that gets an ApiError.
 */
package com.valsato.common.activity.eventorganiser.speaker.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SpeakerResponse;

public interface ISpeakersView {

    void onSpeakersListComplete(SpeakerResponse response);
    void onSpeakersListFailure(ApiError error);

    void onUpdateBookmarkComplete(BaseResponse response);
    void onUpdateBookmarkFailure(ApiError error);

}
