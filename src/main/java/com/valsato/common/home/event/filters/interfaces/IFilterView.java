/*
 * Callbacks the filter screen implements to receive results: one success method and one failure
 * method for each of the two requests, with the failure methods carrying an ApiError.
 */
package com.valsato.common.home.event.filters.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AllEventListResponse;
import com.valsato.common.network.models.response.EventFilterOptionResponse;

public interface IFilterView {
    void onEventOptionListComplete(EventFilterOptionResponse responseBody);

    void onEventOptionListFailure(ApiError error);

    void onEventFilterListComplete(AllEventListResponse responseBody);

    void onEventFilterListFailure(ApiError error);
}
