/*
 * Result callbacks for the create-event presenter, in a complete and failure pair per operation.
 * Event type, event list type and gathering options all arrive as lists of the same response type.
 * Tags arrive as a profile-flag response and creation returns a create-event response, while
 * update and image upload return only a base response.
 */
package com.valsato.corporate.event.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CreateEventResponse;
import com.valsato.common.network.models.response.EventTypeResponse;
import com.valsato.common.network.models.response.ProfileFlagResponse;

import java.util.List;

public interface ICreateEventView {

    void onEventTypeComplete(List<EventTypeResponse> response);

    void onEventTypeFailure(ApiError e);

    void onEventListTypeComplete(List<EventTypeResponse> response);

    void onEventListTypeFailure(ApiError e);

    void onGatheringComplete(List<EventTypeResponse> response);

    void onGatheringFailure(ApiError e);

    void onUploadImageComplete(BaseResponse response);

    void onUploadImageFailure(ApiError e);

    void onCreateEventComplete(CreateEventResponse response);

    void onCreateEventFailure(ApiError e);

    void onUpdateEventComplete(BaseResponse response);

    void onUpdateEventFailure(ApiError e);

    void onTagsComplete(ProfileFlagResponse response);

    void onTagsFailure(ApiError e);
}
