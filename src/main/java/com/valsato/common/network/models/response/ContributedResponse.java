/*
 * An event the user contributed to, as Gson reads it from the annotated JSON keys. It implements
 * Serializable rather than Parcelable, so Java serialization of its eight string fields carries it
 * when it is passed on. It offers only getters.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An event the user has contributed to: its name, place, start date, banner, type, industry and
 * status.
 */
public class ContributedResponse implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * The start is kept as the server's text; nothing here parses it, so format checks fall to the
     * reader.
     */
    @SerializedName("startDatetime")
    @Expose
    private String startDatetime;
    @SerializedName("bannerImg")
    @Expose
    private String bannerImg;
    @SerializedName("eventType")
    @Expose
    private String eventType;
    @SerializedName("industry")
    @Expose
    private String industry;
    /**
     * Free text from the server; no set of allowed values is enforced here.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getStartDatetime() {
        return startDatetime;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public String getEventType() {
        return eventType;
    }

    public String getIndustry() {
        return industry;
    }

    public String getStatus() {
        return status;
    }
}
