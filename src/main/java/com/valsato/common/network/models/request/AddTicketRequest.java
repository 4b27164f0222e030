/*
 * Carries a ticket's name, color, description, amount, currency, stock and type to the server.
 * Unlike the exhibitor, speaker and sponsor requests it has no isUpdating flag, so the id alone
 * tells an update apart.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for adding a ticket to an event, or updating one (with its id)
 */
public class AddTicketRequest {

    /**
     * A string that stays null when never set, and Gson's defaults then leave it out.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("color")
    private String color;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * amount and stock are strings, so whoever fills them decides the number format.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    /**
     * currency and ticketType are int codes, sent as 0 when never set.
     */
    @Expose
    @SerializedName("currency")
    private int currency;

    @Expose
    @SerializedName("stock")
    private String stock;

    @Expose
    @SerializedName("ticketType")
    private int ticketType;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }
}
