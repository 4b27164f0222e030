/*
 * Holds an organizer's event lists split into upcoming and past, as Gson fills them from the
 * "upcoming" and "past" JSON keys. Both lists stay null, not empty, unless the response carries
 * them or a setter is called.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CorporateMyEventOrganizerResponse {
    /**
     * The JSON key "upcoming" fills the field spelled upcomming, so renaming the field keeps
     * parsing intact only while this annotation stays.
     */
    @SerializedName("upcoming")
    @Expose
    private List<EventListResponse> upcomming = null;
    @SerializedName("past")
    @Expose
    private List<EventListResponse> past = null;

    public List<EventListResponse> getUpcomming() {
        return upcomming;
    }

    public void setUpcomming(List<EventListResponse> upcomming) {
        this.upcomming = upcomming;
    }

    public List<EventListResponse> getPast() {
        return past;
    }

    public void setPast(List<EventListResponse> past) {
        this.past = past;
    }

}
