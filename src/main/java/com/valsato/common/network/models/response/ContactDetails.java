/*
 * Holds a company's contact person and address. It is read by Gson from the annotated JSON keys,
 * built empty and filled through setters, or rebuilt from a Parcel. Each setter replaces one field
 * with no checks, so any value may be null or empty. writeToParcel and the Parcel constructor move
 * the seven strings in one shared order, which must be kept identical in both.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A company's contact details: its contact person (name, email, phone) and its address.
 */
public class ContactDetails implements Parcelable {

    @SerializedName("contactPersonName")
    @Expose
    private String contactPersonName;
    @SerializedName("contactPersonEmail")
    @Expose
    private String contactPersonEmail;
    @SerializedName("contactPersonPhone")
    @Expose
    private String contactPersonPhone;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;

    /**
     * Starts with every field null, to be filled through the setters.
     */
    public ContactDetails() {
    }

    /**
     * Order: contact name, email, phone, address, city, state, country. It has to match
     * writeToParcel.
     */
    protected ContactDetails(Parcel in) {
        contactPersonName = in.readString();
        contactPersonEmail = in.readString();
        contactPersonPhone = in.readString();
        address = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
    }

    /**
     * Used by the platform to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ContactDetails> CREATOR = new Creator<ContactDetails>() {
        @Override
        public ContactDetails createFromParcel(Parcel in) {
            return new ContactDetails(in);
        }

        @Override
        public ContactDetails[] newArray(int size) {
            return new ContactDetails[size];
        }
    };

    public String getContactPersonName() {
        return contactPersonName;
    }

    /**
     * No validation: whatever is passed, including null, is stored and later written to the Parcel
     * as is.
     */
    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public String getContactPersonEmail() {
        return contactPersonEmail;
    }

    public void setContactPersonEmail(String contactPersonEmail) {
        this.contactPersonEmail = contactPersonEmail;
    }

    public String getContactPersonPhone() {
        return contactPersonPhone;
    }

    public void setContactPersonPhone(String contactPersonPhone) {
        this.contactPersonPhone = contactPersonPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each string is written even when null, since writeString records null and readString
        // returns it.
        dest.writeString(contactPersonName);
        dest.writeString(contactPersonEmail);
        dest.writeString(contactPersonPhone);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
    }
}
