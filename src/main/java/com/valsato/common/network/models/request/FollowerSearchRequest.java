package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for searching the followers of an event by name
 */
public class FollowerSearchRequest {

    @Expose
    @SerializedName("eventId")
    private String eventId;

    @Expose
    @SerializedName("searchName")
    private String searchName;

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
