/*
 * Holds the person behind one event registration as Gson fills it, and moves it between components
 * as a Parcelable. The eight fields travel as one int followed by seven strings, in the order
 * writeToParcel writes them and the Parcel constructor reads them. Getters only read, and there
 * are no setters, so an instance keeps the values it was parsed or unparcelled with.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The person registered on a ticket of an event: name, designation, company, email, mobile number
 * and picture.
 */
public class EventRegistrantDetail implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("userProfilePic")
    @Expose
    private String userProfilePic;

    /**
     * Reads id then the seven strings; a string written as null by writeString reads back as null,
     * so absent fields stay absent after the trip.
     */
    protected EventRegistrantDetail(Parcel in) {
        id = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        designation = in.readString();
        company = in.readString();
        emailId = in.readString();
        mobileNo = in.readString();
        userProfilePic = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDesignation() {
        return designation;
    }

    public String getCompany() {
        return company;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getUserProfilePic() {
        return userProfilePic;
    }

    /**
     * Used by Android to rebuild a registrant from a Parcel or to size an array of them.
     */
    public static final Creator<EventRegistrantDetail> CREATOR = new Creator<EventRegistrantDetail>() {
        @Override
        public EventRegistrantDetail createFromParcel(Parcel in) {
            return new EventRegistrantDetail(in);
        }

        @Override
        public EventRegistrantDetail[] newArray(int size) {
            return new EventRegistrantDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor: moving one write, such as emailId before
     * company, would swap those two values on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(designation);
        dest.writeString(company);
        dest.writeString(emailId);
        dest.writeString(mobileNo);
        dest.writeString(userProfilePic);
    }
}
