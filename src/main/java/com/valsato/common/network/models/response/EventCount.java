/*
 * Holds two event totals, all events and past events, read by Gson from the response and carried
 * across components as a Parcelable, for example inside CorporateProfileDetails. The two ints are
 * parcelled in a fixed order.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventCount implements Parcelable {

    @SerializedName("allEventCount")
    @Expose
    private int allEventCount;
    @SerializedName("pastEventCount")
    @Expose
    private int pastEventCount;

    /**
     * allEventCount is read first because writeToParcel writes it first; swapping these lines
     * would silently exchange the two totals.
     */
    protected EventCount(Parcel in) {
        allEventCount = in.readInt();
        pastEventCount = in.readInt();
    }

    public static final Creator<EventCount> CREATOR = new Creator<EventCount>() {
        @Override
        public EventCount createFromParcel(Parcel in) {
            return new EventCount(in);
        }

        @Override
        public EventCount[] newArray(int size) {
            return new EventCount[size];
        }
    };

    public int getAllEventCount() {
        return allEventCount;
    }

    public void setAllEventCount(int allEventCount) {
        this.allEventCount = allEventCount;
    }

    public int getPastEventCount() {
        return pastEventCount;
    }

    public void setPastEventCount(int pastEventCount) {
        this.pastEventCount = pastEventCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both values are ints, so absent JSON keys parcel as 0.
        dest.writeInt(allEventCount);
        dest.writeInt(pastEventCount);
    }

    @Override
    public String toString() {
        // For totals 12 and 5 this gives EventCount{allEventCount=12, pastEventCount=5}.
        return "EventCount{" +
                "allEventCount=" + allEventCount +
                ", pastEventCount=" + pastEventCount +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
