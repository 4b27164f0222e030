/*
 * Gson reads this reply: the success flag and message come from BaseResponse, the announcements
 * from "data".
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply carrying the announcements of a live event.
 */
public class AnnouncementResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<Announcement> data = null;

    /**
     * Null when the reply has no "data" key, since the field starts as null.
     */
    public List<Announcement> getData() {
        return data;
    }
}
