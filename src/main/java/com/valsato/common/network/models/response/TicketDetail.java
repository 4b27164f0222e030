/*
 * Models one ticket type of an event as Gson reads it and passes it between Android components as
 * a Parcelable. Gson fills the fields by JSON key, and the Parcel constructor and writeToParcel
 * move all nine in one order. equals and hashCode use only the id, so a ticket in a list or set
 * matches any other TicketDetail with the same id.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A ticket type of an event: name, description, type (1 free, 2 paid), price and currency,
 * colour and stock. Two tickets are equal when their ids are.
 */
public class TicketDetail implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("ticketType")
    @Expose
    private int ticketType;
    /**
     * amount is a double kept with writeDouble, so the parsed value survives a parcel; no
     * formatting with currencyName is done here.
     */
    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("currency")
    @Expose
    private int currency;
    @SerializedName("currencyName")
    @Expose
    private String currencyName;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("stock")
    @Expose
    private int stock;

    /**
     * Builds a ticket holding only its id, for lookups by equality. new TicketDetail(3) equals a
     * parsed ticket with id 3, while its other fields stay null or 0.
     */
    public TicketDetail(int id) {
        this.id = id;
    }

    /**
     * The reading order must match writeToParcel exactly: int, two strings, int, double, int, two
     * strings, int.
     */
    protected TicketDetail(Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
        ticketType = in.readInt();
        amount = in.readDouble();
        currency = in.readInt();
        currencyName = in.readString();
        color = in.readString();
        stock = in.readInt();
    }

    public static final Creator<TicketDetail> CREATOR = new Creator<TicketDetail>() {
        @Override
        public TicketDetail createFromParcel(Parcel in) {
            return new TicketDetail(in);
        }

        @Override
        public TicketDetail[] newArray(int size) {
            return new TicketDetail[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getTicketType() {
        return ticketType;
    }

    public double getAmount() {
        return amount;
    }

    public int getCurrency() {
        return currency;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getColor() {
        return color;
    }

    public int getStock() {
        return stock;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TicketDetail)) {
            return false;
        }
        return id == ((TicketDetail) o).id;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, so id 42 gives 42, consistent with equals comparing ids only.
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(ticketType);
        dest.writeDouble(amount);
        dest.writeInt(currency);
        dest.writeString(currencyName);
        dest.writeString(color);
        dest.writeInt(stock);
    }
}
