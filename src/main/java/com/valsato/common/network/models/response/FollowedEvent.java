/*
 * Holds one followed event as Gson fills it and moves it between components as a Parcelable.
 * Unlike EventListResponse, its start and end dates are strings, so a numeric timestamp is kept as
 * text and must be parsed before any date arithmetic. Ten fields travel through the Parcel in one
 * fixed order, with the live flag as a single byte, and there are no setters, so an instance keeps
 * its parsed values.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One event that the user follows: name, industry, place, dates (timestamps as text), inner image
 * and whether it is live now.
 */
public class FollowedEvent implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("industry")
    @Expose
    private String industry;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Dates as text, written and read with writeString and readString rather than the long calls
     * other event types use.
     */
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("innerImage")
    @Expose
    private String innerImage;
    @SerializedName("isLive")
    @Expose
    private boolean isLive;

    /**
     * Reads the ten fields in writeToParcel's order; the final byte becomes isLive, true for any
     * non-zero value.
     */
    protected FollowedEvent(Parcel in) {
        id = in.readInt();
        name = in.readString();
        industry = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        innerImage = in.readString();
        isLive = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIndustry() {
        return industry;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getInnerImage() {
        return innerImage;
    }

    /**
     * Returns the live flag parsed from the reply's isLive key.
     */
    public boolean isIsLive() {
        return isLive;
    }

    public static final Creator<FollowedEvent> CREATOR = new Creator<FollowedEvent>() {
        @Override
        public FollowedEvent createFromParcel(Parcel in) {
            return new FollowedEvent(in);
        }

        @Override
        public FollowedEvent[] newArray(int size) {
            return new FollowedEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the constructor: the int id, eight strings, then the live flag as a byte of 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(industry);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(innerImage);
        dest.writeByte((byte) (isLive ? 1 : 0));
    }
}
