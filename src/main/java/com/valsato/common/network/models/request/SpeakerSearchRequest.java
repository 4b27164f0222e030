/*
 * Holds an event id and five search strings (keySpeakers, name, company, title, searchName) that
 * Gson serializes under the same keys. The setters only store values and apply no checks.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for searching the speakers of an event
 */
public class SpeakerSearchRequest {

    @Expose
    @SerializedName("eventId")
    private String eventId;

    /**
     * keySpeakers is a String, so any value the server expects here must be passed as text. Left
     * unset, it stays null and is omitted under Gson's default settings.
     */
    @Expose
    @SerializedName("keySpeakers")
    private String keySpeakers;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("company")
    private String company;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("searchName")
    private String searchName;

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setKeySpeakers(String keySpeakers) {
        this.keySpeakers = keySpeakers;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
