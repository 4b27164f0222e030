/*
 * Callbacks a business-card search screen implements: it supplies the search name, then receives
 * the validation outcome and either the matching cards or an ApiError.
 */
package com.valsato.common.businesscards.businesscardsearch.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BusinessCardResponse;

import java.util.List;

public interface IBusinessCardSearchView {

    String getSearchName();
    void onValidationComplete();
    void onValidationFailure(String error);
    void onBusinessCardSearchComplete(List<BusinessCardResponse> searchList);
    void onBusinessCardSearchFailure(ApiError error);

}
