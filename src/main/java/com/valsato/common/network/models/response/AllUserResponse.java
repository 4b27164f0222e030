package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One attendee found by the attendee filters; the filter screen hands the list back as
 * parcelables.
 */
public class AllUserResponse implements Parcelable {

    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;

    protected AllUserResponse(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
    }

    public String getName() {
        return name(firstName, lastName);
    }

    /** A person's name: the first name alone when there is no last name (a company's account). */
    public static String name(String firstName, String lastName) {
        return lastName == null ? firstName : firstName + " " + lastName;
    }

    public static final Creator<AllUserResponse> CREATOR = new Creator<AllUserResponse>() {
        @Override
        public AllUserResponse createFromParcel(Parcel in) {
            return new AllUserResponse(in);
        }

        @Override
        public AllUserResponse[] newArray(int size) {
            return new AllUserResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
    }
}
