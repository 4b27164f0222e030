/*
 * Callbacks a profile interest screen receives from its presenter. There are three request
 * outcomes, each with a completion method carrying the response and a failure method carrying an
 * ApiError.
 */
package com.valsato.individual.profileinterest.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.InterestResponse;

public interface IProfileInterestView {

    void onGetInterestComplete(InterestResponse interestResponse);

    void onGetInterestFailure(ApiError apiError);

    void onUpdateMyInterestComplete(BaseResponse baseResponse);

    void onUpdateMyInterestFailure(ApiError apiError);

    void onUpdateInterestComplete(BaseResponse baseResponse);

    void onUpdateInterestFailure(ApiError apiError);
}
