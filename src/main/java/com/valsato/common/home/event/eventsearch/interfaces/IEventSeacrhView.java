/*
 * Contract for the search screen: it supplies the typed search name and receives the validation
 * outcome, then a success or failure callback for each event, person and company search.
 */
package com.valsato.common.home.event.eventsearch.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AllEventListResponse;
import com.valsato.common.network.models.response.CompanySearchResponse;
import com.valsato.common.network.models.response.PersonSearchResponse;

public interface IEventSeacrhView {

    String getSearchName();

    void onValidationComplete();

    void onValidationFailure(String errorMessage);

    void onEventSearchComplete(AllEventListResponse response);

    void onEventSearchFailure(ApiError e);

    void onPersonSearchComplete(PersonSearchResponse response);

    void onPersonSearchFailure(ApiError e);

    void onCompanySearchComplete(CompanySearchResponse response);

    void onCompanySearchFailure(ApiError e);

}
