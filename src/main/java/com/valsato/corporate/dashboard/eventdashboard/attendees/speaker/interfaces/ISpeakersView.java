/*
 * Callbacks the speakers screen receives for its two presenter requests: a success and a failure
 * method for loading speakers and for sending a business card.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.speaker.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.SpeakerResponse;
import com.valsato.common.network.models.response.StandardResponse;

public interface ISpeakersView {

    void onSpeakersListComplete(SpeakerResponse response);

    void onSpeakersListFailure(ApiError e);

    void onBusinessCardSendComplete(StandardResponse response);

    void onBusinessCardSendFailure(ApiError e);
}
