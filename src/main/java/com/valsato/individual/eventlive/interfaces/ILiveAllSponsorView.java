/*
 * View callbacks for two sponsor requests, each with a success and a failure method. One request
 * delivers a SponsorResponse and the other an EventSponsorResponse, and both report errors as an
 * ApiError.
 */
package com.valsato.individual.eventlive.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.EventSponsorResponse;
import com.valsato.common.network.models.response.SponsorResponse;

public interface ILiveAllSponsorView {
    void onSponsorsListComplete(SponsorResponse sponsorResponse);

    void onSponsorsListFailure(ApiError error);

    void onLiveSponsorsListComplete(EventSponsorResponse liveSponsorResponse);

    void onLiveSponsorsListFailure(ApiError error);
}
