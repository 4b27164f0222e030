/*
 * Callbacks a view receives when speaker requests finish: schedule speakers arrive as a plain
 * list, event speakers as a whole response, and each request has its own failure callback carrying
 * the API error.
 */
package com.valsato.common.home.event.schedule.speakerupdate.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.SpeakerDetails;
import com.valsato.common.network.models.response.SpeakerResponse;

import java.util.List;

public interface ISpeakerUpdateView
{
    void onScheduleSpeakersComplete(List<SpeakerDetails> data);

    void onScheduleSpeakersFailure(ApiError mApiError);


    void onGetEventSpeakersComplete(SpeakerResponse data);

    void onGetEventSpeakersFailure(ApiError mApiError);
}
