/*
 * Holds one ticket as Gson fills it from a reply: a numeric id, a name, a caption for its type and
 * a colour. It has only getters and no Parcel support, so it stays as parsed.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The ticket of an event registrant: its name, type caption and colour.
 */
public class EventTicket {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("ticketTypeCaption")
    @Expose
    private String ticketTypeCaption;
    /**
     * Colour kept as the text the reply sends; nothing here parses or checks it.
     */
    @SerializedName("color")
    @Expose
    private String color;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTicketTypeCaption() {
        return ticketTypeCaption;
    }

    public String getColor() {
        return color;
    }
}
