/*
 * Receives the result of an organizer lookup: the response data on success or an API error on
 * failure.
 */
package com.valsato.common.home.event.organizer.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.OrganizerResponse;

public interface IOrganizerView {

    void onOrganizerInfoComplete(OrganizerResponse data);

    void onOrganizerInfoFailure(ApiError error);
}
