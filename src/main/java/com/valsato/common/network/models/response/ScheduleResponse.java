package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply carrying an event's schedule, one entry per day.
 */
public class ScheduleResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<ScheduleDetailResponse> data = null;

    public List<ScheduleDetailResponse> getData() {
        return data;
    }
}
