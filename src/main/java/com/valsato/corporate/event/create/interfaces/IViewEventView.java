/*
 * Callbacks a view implements to receive an event's details, or the API error from loading them.
 */
package com.valsato.corporate.event.create.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.EventDetailsResponse;

public interface IViewEventView {

    void onEventInfoComplete(EventDetailsResponse response);

    void onEventInfoFailure(ApiError e);
}
