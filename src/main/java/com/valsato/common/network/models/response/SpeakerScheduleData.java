/*
 * Only read through getters and not Parcelable. startDate is a primitive long, so a missing key
 * yields 0. startTime and endTime stay strings as the reply sends them, and nothing here parses or
 * checks them.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A session a speaker speaks at: its date (timestamp), times, venue and description.
 */
public class SpeakerScheduleData {

    @SerializedName("startDate")
    @Expose
    private long startDate;
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("venue")
    @Expose
    private String venue;
    @SerializedName("description")
    @Expose
    private String description;

    public long getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getVenue() {
        return venue;
    }

    public String getDescription() {
        return description;
    }
}
