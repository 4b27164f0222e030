/*
 * Holds the four event-list filters as plain strings that Gson serializes under the keys shown.
 * Callers set them one by one and read them back through the getters. No method checks or splits
 * the values.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Filters of the event list: comma separated event type ids, industry ids, organizer ids and
 * states
 */
public class EventFilterRequest {

    /**
     * Each filter is passed whole as given, for example "3,7" for two type ids. A null filter is
     * left out of the JSON under Gson's default settings.
     */
    @Expose
    @SerializedName("eventType")
    private String eventType;

    @Expose
    @SerializedName("eventIndustry")
    private String eventIndustry;

    @Expose
    @SerializedName("organizerId")
    private String organizerId;

    @Expose
    @SerializedName("state")
    private String state;

    public String getEventType() {
        return this.eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventIndustry() {
        return this.eventIndustry;
    }

    public void setEventIndustry(String eventIndustry) {
        this.eventIndustry = eventIndustry;
    }

    public String getOrganizerId() {
        return this.organizerId;
    }

    public void setOrganizerId(String organizerId) {
        this.organizerId = organizerId;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
