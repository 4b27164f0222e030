/*
 * Declares the callbacks a business-card list screen receives from its presenter, one success and
 * one failure method per request. Success methods carry the parsed server response, and failures
 * carry an ApiError. Loading all, sent and pending cards returns a BusinessCardResponse. Starring,
 * accepting and rejecting return a plain BaseResponse.
 */
package com.valsato.common.businesscards.all.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.BusinessCardResponse;
import com.valsato.common.network.models.response.FollowEventResponse;

public interface IAllBusinessCardView {

    void onAllBusinessCardComplete(BusinessCardResponse pData);

    void onAllBusinessCardFailure(ApiError e);

    void onSentBusinessCardComplete(BusinessCardResponse pData);

    void onSentBusinessCardFailure(ApiError e);

    void onPendingBusinessCardComplete(BusinessCardResponse pData);

    void onPendingBusinessCardFailure(ApiError e);

    void onBusinessCardStarComplete(BaseResponse pData);

    void onBusinessCardStarFailure(ApiError e);

    void onBusinessCardAcceptComplete(BaseResponse pData);

    void onBusinessCardAcceptFailure(ApiError e);

    void onBusinessCardRejectComplete(BaseResponse pData);

    void onBusinessCardRejectFailure(ApiError e);

    /**
     * The combined approve-or-reject request is the only one whose success carries a
     * FollowEventResponse rather than a card list or a BaseResponse.
     */
    void onApproveRejectBCComplete(FollowEventResponse pData);

    void onApproveRejectBCFailure(ApiError e);

}
