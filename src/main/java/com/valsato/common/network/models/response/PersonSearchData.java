/*
 * Holds one person search result as Gson fills it, and lets it cross Android component boundaries
 * as a Parcelable. It keeps designation and contactPersonDesignation as separate fields, and image
 * and profilePic likewise; nothing here chooses one over the other, so the reader decides which to
 * show. The Parcel constructor and writeToParcel must keep the same order of one int and seven
 * strings.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A person found by a person search: name, company, designations and pictures.
 */
public class PersonSearchData implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("contactPersonDesignation")
    @Expose
    private String contactPersonDesignation;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("profilePic")
    @Expose
    private String profilePic;

    /**
     * Reads id and then the seven strings in write order; adding a field on one side only would
     * make each later field read its neighbour's value.
     */
    protected PersonSearchData(Parcel in) {
        id = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        company = in.readString();
        designation = in.readString();
        contactPersonDesignation = in.readString();
        image = in.readString();
        profilePic = in.readString();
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

    public String getCompany() {
        return company;
    }

    public String getDesignation() {
        return designation;
    }

    public String getContactPersonDesignation() {
        return contactPersonDesignation;
    }

    public String getImage() {
        return image;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public static final Creator<PersonSearchData> CREATOR = new Creator<PersonSearchData>() {
        @Override
        public PersonSearchData createFromParcel(Parcel in) {
            return new PersonSearchData(in);
        }

        @Override
        public PersonSearchData[] newArray(int size) {
            return new PersonSearchData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes first as an int; any of the strings after it may be null, which
        // Parcel.writeString stores and readString returns as null.
        dest.writeInt(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(company);
        dest.writeString(designation);
        dest.writeString(contactPersonDesignation);
        dest.writeString(image);
        dest.writeString(profilePic);
    }
}
