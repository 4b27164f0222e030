/*
 * Callbacks a speaker details screen receives, as one success and one failure method for loading a
 * speaker's details and one of each for updating the bookmark.
 */
package com.valsato.common.activity.eventorganiser.speakerDetails.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SpeakerDetailsResponse;

public interface ISpeakerDetailsView {
    void onSpeakerDetailsComplete(SpeakerDetailsResponse response);

    void onSpeakerDetailsFailure(ApiError e);

    void onUpdateBookmarkComplete(BaseResponse response);

    void onUpdateBookmarkFailure(ApiError e);
}
