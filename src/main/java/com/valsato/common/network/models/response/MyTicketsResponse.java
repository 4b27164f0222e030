/*
 * Holds one ticket-with-event row as Gson reads it, with flat fields for both the ticket and its
 * event rather than a nested event object, and only read-only getters. Nothing here parses the
 * amount or the datetimes; they stay the strings that were received.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A ticket the user holds, with the event it is for: ticket id, name, price and colour, and the
 * event's name, city, start and end, and banner image.
 */
public class MyTicketsResponse {

    /**
     * ticketId is a boxed Integer, so it stays null when the JSON omits it, and unboxing that null
     * into an int throws a NullPointerException.
     */
    @SerializedName("ticketId")
    @Expose
    private Integer ticketId;
    @SerializedName("ticketName")
    @Expose
    private String ticketName;
    @SerializedName("ticketAmount")
    @Expose
    private String ticketAmount;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("eventName")
    @Expose
    private String eventName;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("startDatetime")
    @Expose
    private String startDatetime;
    @SerializedName("endDatetime")
    @Expose
    private String endDatetime;
    @SerializedName("bannerImg")
    @Expose
    private String bannerImg;

    public Integer getTicketId() {
        return ticketId;
    }

    public String getTicketName() {
        return ticketName;
    }

    public String getTicketAmount() {
        return ticketAmount;
    }

    public String getColor() {
        return color;
    }

    public String getEventName() {
        return eventName;
    }

    public String getCity() {
        return city;
    }

    public String getStartDatetime() {
        return startDatetime;
    }

    public String getEndDatetime() {
        return endDatetime;
    }

    public String getBannerImg() {
        return bannerImg;
    }
}
