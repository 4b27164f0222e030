/*
 * Holds the option lists offered for filtering events: event types, organisers, cities and
 * industries. Gson fills each list from its JSON key, and a list is null when its key is absent.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventFilterOptionData {

    /**
     * The plural key eventTypes fills the singular field eventType.
     */
    @SerializedName("eventTypes")
    @Expose
    private List<EventTypeResponse> eventType = null;
    @SerializedName("organiser")
    @Expose
    private List<Organizer> organizers = null;
    /**
     * The "city" key fills a list of State objects held in the field named address, and
     * "organiser" fills organizers, so field names do not match keys.
     */
    @SerializedName("city")
    @Expose
    private List<State> address = null;
    @SerializedName("industry")
    @Expose
    private List<IndustryResponse> industry = null;

    public List<EventTypeResponse> getEventType() {
        return eventType;
    }

    public void setEventType(List<EventTypeResponse> eventType) {
        this.eventType = eventType;
    }

    public List<Organizer> getOrganizers() {
        return organizers;
    }

    public void setOrganizers(List<Organizer> organizers) {
        this.organizers = organizers;
    }

    public List<State> getAddress() {
        return address;
    }

    public void setAddress(List<State> address) {
        this.address = address;
    }

    public List<IndustryResponse> getIndustry() {
        return industry;
    }

    public void setIndustry(List<IndustryResponse> industry) {
        this.industry = industry;
    }

}
