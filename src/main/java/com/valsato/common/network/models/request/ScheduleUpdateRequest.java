/*
 * Describes one schedule slot with day, time range, description, venue and a list of speakers.
 * Gson serializes the speakers as a nested JSON array of SpeakerRequest objects, each written as
 * its id.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Api request for adding a schedule to an event, or updating one (with its id)
 */
public class ScheduleUpdateRequest {

    /**
     * A null id is omitted from the JSON under Gson's default settings, so the same class can
     * carry a slot without an id.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("day")
    private String day;

    @Expose
    @SerializedName("timeFrom")
    private String timeFrom;

    @Expose
    @SerializedName("timeTo")
    private String timeTo;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("venue")
    private String venue;

    @Expose
    @SerializedName("eventSpeaker")
    private List<SpeakerRequest> eventSpeaker;

    public void setId(String id) {
        this.id = id;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    public void setTimeTo(String timeTo) {
        this.timeTo = timeTo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    /**
     * The list is stored by reference, so changes the caller makes to it before serialization show
     * up in the JSON that is sent.
     */
    public void setEventSpeaker(List<SpeakerRequest> eventSpeaker) {
        this.eventSpeaker = eventSpeaker;
    }
}
