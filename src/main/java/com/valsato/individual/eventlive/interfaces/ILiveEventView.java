/*
 * Callbacks a live event view implements, with one success and one failure method for each request
 * in the live event presenter contract. Every failure method receives an ApiError.
 */
package com.valsato.individual.eventlive.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.DocumentResponse;
import com.valsato.common.network.models.response.LiveEventDetailsResponse;
import com.valsato.common.network.models.response.OrganizerResponse;
import com.valsato.common.network.models.response.ProfileFlagResponse;
import com.valsato.common.network.models.response.SponsorDataDetail;

import java.util.List;

public interface ILiveEventView {
    void onDocumentComplete(DocumentResponse documentResponse);

    void onDocumentInfoFailure(ApiError error);

    /**
     * Receives the sponsor entries directly as a list, while the other success callbacks each take
     * a response object.
     */
    void onSponsorComplete(List<SponsorDataDetail> sponsorResponse);

    void onSponsorFailure(ApiError error);

    void onOrganizerComplete(OrganizerResponse organizerResponse);

    void onOrganizerFailure(ApiError error);

    void onLiveEventComplete(LiveEventDetailsResponse liveEventDetailsResponse);

    void onLiveEventFailure(ApiError error);

    void onUserProfileFlagsComplete(ProfileFlagResponse profileFlagResponse);

    void onUserProfileFlagsFailure(ApiError error);
}
