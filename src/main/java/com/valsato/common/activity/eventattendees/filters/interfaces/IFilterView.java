/*
 * Receives the results of the two filter requests, with one success and one failure callback for
 * each. The options arrive as one response, and the filtered attendees arrive as a list of
 * AllUserResponse.
 */
package com.valsato.common.activity.eventattendees.filters.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AllUserResponse;
import com.valsato.common.network.models.response.AttendeeFilterOptionResponse;

import java.util.List;

public interface IFilterView {
    void onAttendeeOptionListComplete(AttendeeFilterOptionResponse response);

    void onAttendeeOptionListFailure(ApiError error);

    void onAttendeeFilterListComplete(List<AllUserResponse> response);

    void onAttendeeFilterListFailure(ApiError error);
}
