package com.valsato.common.activity.eventorganiser.sponsor.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.SponsorResponse;

/**
 * <h1>ISponsorsView</h1>
 * <p>ISponsorsView is a interface which is used by presenter to communicate with Sponsor Activity.</p>
 */
public interface ISponsorsView {
    /**
     * This method is called when network call is complete
     */
    void onSponsorsListComplete(SponsorResponse response);

    /**
     * This method is called when network call fails
     */
    void onSponsorsListFailure(ApiError apiError);

}
