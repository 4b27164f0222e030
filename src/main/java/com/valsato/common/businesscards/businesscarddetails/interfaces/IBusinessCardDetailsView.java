/*
 * Callbacks through which a presenter returns a card's details or the result of saving a note,
 * with a failure method for each that receives an ApiError.
 */
package com.valsato.common.businesscards.businesscarddetails.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.BusinessCardDetailResponse;

public interface IBusinessCardDetailsView {

    void onBusinessCardDetailsComplete(BusinessCardDetailResponse businessCardDetailResponse);

    void onBusinessCardDetailsFailure(ApiError error);

    void onSaveNoteComplete(BaseResponse noteResponse);

    void onSaveNoteFailure(ApiError error);
}
