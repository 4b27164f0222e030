/*
 * Holds one attended event that Gson fills from the JSON keys named in the annotations, and
 * carries it between Android components as a Parcelable. writeToParcel writes the seven fields in
 * a fixed order and the Parcel constructor reads them back in that same order, so the two must
 * change together. CREATOR is what the platform calls to rebuild the object from a Parcel.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An event the user has attended: its name, place, dates (timestamps) and banner.
 */
public class AttendedEvent implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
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
     * Start and end are kept as numbers and are not converted here, so their unit is whatever the
     * server sends.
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
     * Must read in exactly the order writeToParcel writes: an int, three strings, two longs and
     * one string. A swap would shift every later field.
     */
    protected AttendedEvent(Parcel in) {
        id = in.readInt();
        name = in.readString();
        city = in.readString();
        country = in.readString();
        startDate = in.readLong();
        endDate = in.readLong();
        bannerImage = in.readString();
    }

    public static final Creator<AttendedEvent> CREATOR = new Creator<AttendedEvent>() {
        @Override
        public AttendedEvent createFromParcel(Parcel in) {
            return new AttendedEvent(in);
        }

        @Override
        public AttendedEvent[] newArray(int size) {
            // Called by the platform when it rebuilds arrays of this type; each slot starts null.
            return new AttendedEvent[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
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
        // Zero means no file descriptors are in the written data.
        return 0;
    }

    /**
     * The order here is the contract with the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeString(bannerImage);
    }
}
