package com.valsato.corporate.eventupdate.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.IndividualSignupResponse;

public interface IEventUpdateView {
    /**
     * if event is published successfully
     *
     * @param response
     */
    void onPublishEventComplete(IndividualSignupResponse response);

    /**
     * if publish event fails with an error
     *
     * @param error
     */
    void onPublishEventFailure(ApiError error);
}
