/*
 * Callbacks the map presenter uses to hand the view either the list of nearby events or the
 * ApiError from a failed request.
 */
package com.valsato.common.map.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.NearByEventsResponse;

import java.util.List;

public interface IMapView {
    void onNearByEventsComplete(List<NearByEventsResponse> response);

    void onNearByEventsFailure(ApiError e);
}
