/*
 * Carries one speaker's id and names, read by Gson from the reply and written to and read from a
 * Parcel in one fixed order.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A speaker named in a schedule session (EventScheduleResponse), which travels as a Parcelable.
 */
public class ScheduleSpeakerList implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;

    /**
     * Reads the int id first, then the first and last name, mirroring writeToParcel. Both names
     * are strings, so swapping their reads would exchange first and last names without any error.
     */
    protected ScheduleSpeakerList(Parcel in) {
        id = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
    }

    public static final Creator<ScheduleSpeakerList> CREATOR = new Creator<ScheduleSpeakerList>() {
        @Override
        public ScheduleSpeakerList createFromParcel(Parcel in) {
            return new ScheduleSpeakerList(in);
        }

        @Override
        public ScheduleSpeakerList[] newArray(int size) {
            return new ScheduleSpeakerList[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt always gets a value from the primitive id, which is 0 when the key was missing.
        dest.writeInt(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
    }
}
