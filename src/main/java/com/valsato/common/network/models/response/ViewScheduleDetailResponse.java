/*
 * Holds one session's speaker list, which Gson reads from the "speakers" array inside the reply's
 * "data" object.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply carrying the details of one schedule session: its speakers.
 */
public class ViewScheduleDetailResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private ScheduleDetail data;

    /**
     * Null when the reply has no "data".
     */
    public ScheduleDetail getData() {
        return data;
    }

    /**
     * The session's details.
     */
    public static class ScheduleDetail {

        @SerializedName("speakers")
        @Expose
        private List<ScheduleDetailSpeaker> speakers = null;

        /**
         * Null when "data" has no "speakers" array.
         */
        public List<ScheduleDetailSpeaker> getSpeakers() {
            return speakers;
        }
    }
}
