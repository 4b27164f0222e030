package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply carrying an event's information: its details, key speakers, sponsors, exhibitors and tags.
 */
public class EventDetailsResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private EventInfoResponse data;

    public EventInfoResponse getData() {
        return data;
    }
}
