/*
 * Carries one brochure name from the JSON reply and passes it between screens in parcels. That
 * single string is all the parcel holds.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A brochure of an organizer's profile, listed by its name.
 */
public class UserBrochures implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Reads back the one string that writeToParcel wrote. Only CREATOR calls it.
     */
    protected UserBrochures(Parcel in) {
        name = in.readString();
    }

    public static final Creator<UserBrochures> CREATOR = new Creator<UserBrochures>() {
        @Override
        public UserBrochures createFromParcel(Parcel in) {
            return new UserBrochures(in);
        }

        @Override
        public UserBrochures[] newArray(int size) {
            return new UserBrochures[size];
        }
    };

    /**
     * Null when the reply had no "name".
     */
    public String getName() {
        return name;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
