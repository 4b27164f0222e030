/*
 * Carries one followed interest by its title. Gson fills it, and it passes between screens as a
 * Parcelable whose only content is the title.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An interest (an industry) that an individual follows, as listed on the profile.
 */
public class UserInterest implements Parcelable {

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Reads the title that writeToParcel wrote. CREATOR is its only caller.
     */
    protected UserInterest(Parcel in) {
        title = in.readString();
    }

    /**
     * Null when the reply had no "title".
     */
    public String getTitle() {
        return title;
    }

    public static final Creator<UserInterest> CREATOR = new Creator<UserInterest>() {
        @Override
        public UserInterest createFromParcel(Parcel in) {
            return new UserInterest(in);
        }

        @Override
        public UserInterest[] newArray(int size) {
            return new UserInterest[size];
        }
    };

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }
}
