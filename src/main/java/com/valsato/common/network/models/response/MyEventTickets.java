/*
 * Represents one held ticket both as a Gson result and as a Parcelable, so a ticket and its
 * event's details can be passed together between components. Fields are set only by Gson or by the
 * Parcel constructor and are read through getters. The nested eventDetail is itself written as a
 * Parcelable, so the ticket's round trip also relies on EventInfoEventDetails writing and reading
 * its own fields in matching order.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ticket the user holds for an event: its name, price and currency, colour, the ids of the
 * event, registrant and event ticket, and the event's details.
 */
public class MyEventTickets implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("currencyName")
    @Expose
    private String currencyName;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("eventId")
    @Expose
    private int eventId;
    @SerializedName("eventRegistrantId")
    @Expose
    private int eventRegistrantId;
    @SerializedName("eventTicketId")
    @Expose
    private int eventTicketId;
    @SerializedName("eventDetail")
    @Expose
    private EventInfoEventDetails eventDetail;

    /**
     * Mirrors writeToParcel value for value: an int, a string, a double, two strings, three ints
     * and then the nested Parcelable. The types must line up as well as the order, because reading
     * a double where an int was written misreads the bytes.
     */
    protected MyEventTickets(Parcel in) {
        id = in.readInt();
        name = in.readString();
        amount = in.readDouble();
        currencyName = in.readString();
        color = in.readString();
        eventId = in.readInt();
        eventRegistrantId = in.readInt();
        eventTicketId = in.readInt();
        // readParcelable needs a class loader that can see EventInfoEventDetails in order to
        // rebuild it; a null eventDetail written by writeParcelable comes back as null.
        eventDetail = in.readParcelable(EventInfoEventDetails.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getColor() {
        return color;
    }

    public int getEventId() {
        return eventId;
    }

    public int getEventRegistrantId() {
        return eventRegistrantId;
    }

    public int getEventTicketId() {
        return eventTicketId;
    }

    public EventInfoEventDetails getEventDetail() {
        return eventDetail;
    }

    public static final Creator<MyEventTickets> CREATOR = new Creator<MyEventTickets>() {
        @Override
        public MyEventTickets createFromParcel(Parcel in) {
            return new MyEventTickets(in);
        }

        @Override
        public MyEventTickets[] newArray(int size) {
            return new MyEventTickets[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeDouble(amount);
        dest.writeString(currencyName);
        dest.writeString(color);
        dest.writeInt(eventId);
        dest.writeInt(eventRegistrantId);
        dest.writeInt(eventTicketId);
        // Passing flags on lets the nested details use the same write options as the ticket.
        dest.writeParcelable(eventDetail, flags);
    }
}
