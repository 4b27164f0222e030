/*
 * Carries one upcoming event between screens. Gson fills the fields from the matching JSON keys,
 * and the Parcelable methods let the object travel in an Intent or Bundle. The Parcel constructor
 * reads name, city, start and end in exactly the order that writeToParcel writes them.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An upcoming event of an organizer's profile: name, city and dates (timestamps).
 */
public class UpcomingEvents implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * Stays 0 when the reply omits the key, as endDate does.
     */
    @SerializedName("startDate")
    @Expose
    private long startDate;
    @SerializedName("endDate")
    @Expose
    private long endDate;

    /**
     * Only CREATOR calls this. Moving a read here without the same change in writeToParcel mixes
     * up the fields.
     */
    protected UpcomingEvents(Parcel in) {
        name = in.readString();
        city = in.readString();
        startDate = in.readLong();
        endDate = in.readLong();
    }

    public static final Creator<UpcomingEvents> CREATOR = new Creator<UpcomingEvents>() {
        @Override
        public UpcomingEvents createFromParcel(Parcel in) {
            return new UpcomingEvents(in);
        }

        @Override
        public UpcomingEvents[] newArray(int size) {
            return new UpcomingEvents[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(city);
        dest.writeLong(startDate);
        dest.writeLong(endDate);
    }
}
