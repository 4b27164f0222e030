package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply carrying one speaker's profile, interests and schedule.
 */
public class SpeakerDetailsResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private SpeakerData data;

    public SpeakerData getData() {
        return data;
    }
}
