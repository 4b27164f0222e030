/*
 * Receives the outcome of a sponsor list request: the parsed response on success, or an ApiError
 * on failure.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.sponsor.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.SponsorResponse;

public interface ISponsorsView {

    void onSponsorsListComplete(SponsorResponse sponsorResponse);

    void onSponsorsListFailure(ApiError error);
}
