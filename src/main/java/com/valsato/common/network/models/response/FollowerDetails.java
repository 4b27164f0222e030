/*
 * Holds one follower record as Gson fills it from JSON and lets it travel between Android
 * components as a Parcelable. Gson writes each field from the JSON key named in its annotation.
 * The getters only read, and nothing here changes a field once it is set. The Parcel constructor
 * and writeToParcel form one round trip: writeToParcel flattens the fields, and CREATOR later
 * hands the same Parcel to the constructor to rebuild an equal object.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A follower of an event (or a person found by the follower search): name, company, designation,
 * email and picture.
 */
public class FollowerDetails implements Parcelable {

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
    @SerializedName("contactPersonDesignation")
    @Expose
    private String contactPersonDesignation;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("profilePic")
    @Expose
    private String profilePic;

    /**
     * Reads the values in exactly the order writeToParcel wrote them: one int for id and then six
     * strings. Reordering or adding a field on only one side shifts every later read onto the
     * wrong value.
     */
    protected FollowerDetails(Parcel in) {
        id = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        company = in.readString();
        contactPersonDesignation = in.readString();
        email = in.readString();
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

    public String getContactPersonDesignation() {
        return contactPersonDesignation;
    }

    public String getEmail() {
        return email;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public static final Creator<FollowerDetails> CREATOR = new Creator<FollowerDetails>() {
        @Override
        public FollowerDetails createFromParcel(Parcel in) {
            return new FollowerDetails(in);
        }

        @Override
        public FollowerDetails[] newArray(int size) {
            return new FollowerDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(company);
        dest.writeString(contactPersonDesignation);
        dest.writeString(email);
        dest.writeString(profilePic);
    }
}
