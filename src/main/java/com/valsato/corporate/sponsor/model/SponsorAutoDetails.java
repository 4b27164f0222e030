/*
 * Holds one sponsor from a JSON reply, filled by Gson through the SerializedName keys, and carries
 * it between screens as a Parcelable. Only getters exist, so an instance is read-only once Gson or
 * the Parcel constructor has filled it. The parcel layout is an int id followed by ten strings in
 * declaration order, written by writeToParcel and read back in that same order.
 */
package com.valsato.corporate.sponsor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sponsor found by the sponsor search of the add-sponsor screen: the sponsor's id, name, picture,
 * website, place and contact person; handed back to that screen to fill its form.
 */
public class SponsorAutoDetails implements Parcelable {

    /**
     * SerializedName gives the JSON key; Expose matters only when Gson is built to require exposed
     * fields. sponsorId stays 0 if the key is missing.
     */
    @SerializedName("sponsorId")
    @Expose
    private int sponsorId;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("sponsorUserProfilePic")
    @Expose
    private String sponsorUserProfilePic;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("contactPersonName")
    @Expose
    private String contactPersonName;
    @SerializedName("contactPersonEmail")
    @Expose
    private String contactPersonEmail;
    @SerializedName("contactPersonPhone")
    @Expose
    private String contactPersonPhone;

    /**
     * The Parcel constructor, used by CREATOR, must read the int first and then the strings from
     * firstName to contactPersonPhone, in exactly the order they are written.
     */
    protected SponsorAutoDetails(Parcel in) {
        sponsorId = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        sponsorUserProfilePic = in.readString();
        website = in.readString();
        country = in.readString();
        state = in.readString();
        city = in.readString();
        contactPersonName = in.readString();
        contactPersonEmail = in.readString();
        contactPersonPhone = in.readString();
    }

    public int getSponsorId() {
        return sponsorId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSponsorUserProfilePic() {
        return sponsorUserProfilePic;
    }

    public String getWebsite() {
        return website;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public String getContactPersonEmail() {
        return contactPersonEmail;
    }

    public String getContactPersonPhone() {
        return contactPersonPhone;
    }

    /**
     * Lets Android rebuild single instances and arrays when the object is passed in an Intent or a
     * Bundle.
     */
    public static final Creator<SponsorAutoDetails> CREATOR = new Creator<SponsorAutoDetails>() {
        @Override
        public SponsorAutoDetails createFromParcel(Parcel in) {
            return new SponsorAutoDetails(in);
        }

        @Override
        public SponsorAutoDetails[] newArray(int size) {
            return new SponsorAutoDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // sponsorId is written with writeInt, so it has to be read with readInt before any of the
        // strings.
        dest.writeInt(sponsorId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(sponsorUserProfilePic);
        dest.writeString(website);
        dest.writeString(country);
        dest.writeString(state);
        dest.writeString(city);
        dest.writeString(contactPersonName);
        dest.writeString(contactPersonEmail);
        dest.writeString(contactPersonPhone);
    }
}
