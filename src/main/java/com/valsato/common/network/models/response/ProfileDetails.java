/*
 * Maps the personal-details object of a profile reply through Gson and lets it travel between
 * Android components as a Parcelable. Gson fills the eight string fields by their JSON keys. The
 * Parcel constructor and writeToParcel carry the same eight fields, and CREATOR is the hook
 * Android calls to rebuild an instance from a parcel.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The personal details of a profile as the profile reply lists them: name, email, phone, picture,
 * company, title and city.
 */
public class ProfileDetails implements Parcelable {

    /**
     * Every field is a String, so a key absent from the reply leaves it null; callers reading
     * these getters must allow for null.
     */
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("profilePic")
    @Expose
    private String profilePic;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("cityName")
    @Expose
    private String cityName;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Moving, adding or dropping
     * one field on either side shifts every later string, so email would come back holding the
     * phone.
     */
    protected ProfileDetails(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        phone = in.readString();
        profilePic = in.readString();
        company = in.readString();
        title = in.readString();
        cityName = in.readString();
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getCompany() {
        return company;
    }

    public String getTitle() {
        return title;
    }

    public String getCityName() {
        return cityName;
    }

    public static final Creator<ProfileDetails> CREATOR = new Creator<ProfileDetails>() {
        @Override
        public ProfileDetails createFromParcel(Parcel in) {
            return new ProfileDetails(in);
        }

        @Override
        public ProfileDetails[] newArray(int size) {
            return new ProfileDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null, so a missing field survives the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(profilePic);
        dest.writeString(company);
        dest.writeString(title);
        dest.writeString(cityName);
    }
}
