package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One day of an event's schedule: its date and the sessions held that day.
 */
public class ScheduleDetailResponse {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("schedule")
    @Expose
    private List<EventScheduleResponse> schedule = null;

    public String getDate() {
        return date;
    }

    public List<EventScheduleResponse> getSchedule() {
        return schedule;
    }
}
