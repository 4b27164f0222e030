/*
 * Builds an event submission in one fourteen-argument constructor: user id, category, type, name,
 * location with coordinates, description, date range and industry. With no setters, all values are
 * fixed at construction, and Gson writes them under the annotated keys.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for an individual submitting an event
 */
public class SubmitEventRequest {

    @Expose
    @SerializedName("userId")
    private int userId;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("eventType")
    private String eventType;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("address")
    private String address;

    /**
     * latitude and longitude are Strings, so each number is sent exactly as the caller formats it.
     * For example, "12.50" keeps its trailing zero.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;

    @Expose
    @SerializedName("longitude")
    private String longitude;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("startDate")
    private String startDate;

    @Expose
    @SerializedName("endDate")
    private String endDate;

    @Expose
    @SerializedName("industry")
    private String industry;

    /**
     * Only userId is an int; the other thirteen arguments are Strings matched by position. A
     * misordered call, such as one swapping startDate and endDate, compiles and sends the swapped
     * values.
     */
    public SubmitEventRequest(int userId, String category, String eventType, String name,
            String country, String state, String city, String address, String latitude,
            String longitude, String description, String startDate, String endDate,
            String industry) {
        this.userId = userId;
        this.category = category;
        this.eventType = eventType;
        this.name = name;
        this.country = country;
        this.state = state;
        this.city = city;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.description = description;
        this.startDate = startDate;
        this.endDate = endDate;
        this.industry = industry;
    }
}
