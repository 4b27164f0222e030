/*
 * Callbacks through which the attended-events view receives either the full response or an
 * ApiError.
 */
package com.valsato.common.myevents.attended.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AttendedResponse;

public interface IAttendedView {
    void onAttendedComplete(AttendedResponse attended);
    void onAttendedFailure(ApiError apiError);
}
