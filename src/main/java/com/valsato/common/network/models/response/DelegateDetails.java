/*
 * Holds one checked-in delegate, including its list of profile flags. Gson reads it from the
 * annotated JSON keys, and it passes between Android components as a Parcelable. Identity rests on
 * userProfileId, not id: equals and hashCode use only that field, so the one-argument constructor
 * yields a key that matches any full record for the same profile. The flags travel through the
 * Parcel as a typed list built with UserProfileFlag.CREATOR.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A delegate checked in at an event: ids, name, designation, company, picture and profile flags.
 * Two are equal when their profile ids are.
 */
public class DelegateDetails implements Parcelable {

    /**
     * Not part of equality; two delegates with different ids but the same userProfileId are equal.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("userProfileId")
    @Expose
    private int userProfileId;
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
    @SerializedName("userProfilePic")
    @Expose
    private String userProfilePic;
    /**
     * Null when the reply omits the key. writeTypedList records null and createTypedArrayList
     * reads it back as null.
     */
    @SerializedName("userProfileFlags")
    @Expose
    private List<UserProfileFlag> userProfileFlags = null;

    /**
     * Sets only userProfileId; id stays 0 and the flag list null, which is enough for a lookup
     * through equals.
     */
    public DelegateDetails(int userProfileId) {
        this.userProfileId = userProfileId;
    }

    protected DelegateDetails(Parcel in) {
        id = in.readInt();
        userProfileId = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        designation = in.readString();
        company = in.readString();
        userProfilePic = in.readString();
        // Reads the flags with UserProfileFlag's CREATOR, so that class must also write and read
        // its own fields in matching order.
        userProfileFlags = in.createTypedArrayList(UserProfileFlag.CREATOR);
    }

    public static final Creator<DelegateDetails> CREATOR = new Creator<DelegateDetails>() {
        @Override
        public DelegateDetails createFromParcel(Parcel in) {
            return new DelegateDetails(in);
        }

        @Override
        public DelegateDetails[] newArray(int size) {
            return new DelegateDetails[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getUserProfileId() {
        return userProfileId;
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

    public String getUserProfilePic() {
        return userProfilePic;
    }

    public List<UserProfileFlag> getUserProfileFlags() {
        return userProfileFlags;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DelegateDetails)) {
            return false;
        }
        // Compares userProfileId only; names, pictures and flags play no part.
        return userProfileId == ((DelegateDetails) o).userProfileId;
    }

    @Override
    public int hashCode() {
        // The hash is the profile id itself, in line with equals.
        return userProfileId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userProfileId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(designation);
        dest.writeString(company);
        dest.writeString(userProfilePic);
        // The flags come last in the Parcel, after two ints and five strings, and the constructor
        // also reads the list last.
        dest.writeTypedList(userProfileFlags);
    }
}
