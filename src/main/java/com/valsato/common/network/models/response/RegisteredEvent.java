/*
 * Holds one registered event as Gson reads it from the reply and carries it across Android
 * components as a Parcelable. Gson fills the fields by JSON key. writeToParcel and the Parcel
 * constructor move all eleven fields in one fixed order, and RegisteredResponse rebuilds lists of
 * it through CREATOR.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An event the user has registered for: its name, industry, place, dates (timestamps) and banner.
 */
public class RegisteredEvent implements Parcelable {

    /**
     * id, latitude, longitude and the two dates are primitives, so a key missing from the reply
     * leaves them at 0 rather than null.
     */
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
     * Coordinates are doubles parcelled with writeDouble and readDouble, so the parsed value comes
     * back unchanged after the round trip.
     */
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;
    /**
     * The dates are kept as long and parcelled with writeLong, so the full 64-bit value is kept.
     */
    @SerializedName("startDate")
    @Expose
    private long startDate;
    @SerializedName("endDate")
    @Expose
    private long endDate;
    @SerializedName("bannerImage")
    @Expose
    private String bannerImage;

    /**
     * Reads back in exactly the order writeToParcel writes: an int, five strings, two doubles, two
     * longs, then a string. Swapping two reads of the same type would silently exchange values,
     * such as city with state. A type mismatch would misread every later value.
     */
    protected RegisteredEvent(Parcel in) {
        id = in.readInt();
        name = in.readString();
        industry = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        startDate = in.readLong();
        endDate = in.readLong();
        bannerImage = in.readString();
    }

    public static final Creator<RegisteredEvent> CREATOR = new Creator<RegisteredEvent>() {
        @Override
        public RegisteredEvent createFromParcel(Parcel in) {
            return new RegisteredEvent(in);
        }

        @Override
        public RegisteredEvent[] newArray(int size) {
            return new RegisteredEvent[size];
        }
    };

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

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(industry);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeString(bannerImage);
    }
}
