/*
 * Carries the contact person's name, phone and email together with city, state, country and
 * address for a profile contact update. Each value is set independently, and Gson writes the
 * private fields under their annotated keys.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for updating the contact details of a corporate profile
 */
public class ProfileContactUpdateRequest {

    @Expose
    @SerializedName("contactPersonName")
    private String contactPersonName;

    /**
     * The phone is a String rather than a number, which keeps a leading plus sign or leading zeros
     * intact in the JSON.
     */
    @Expose
    @SerializedName("contactPersonPhone")
    private String contactPersonPhone;

    @Expose
    @SerializedName("contactPersonEmail")
    private String contactPersonEmail;

    /**
     * Location parts are separate free-text fields. No code here checks that the state belongs to
     * the country.
     */
    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("address")
    private String address;

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public void setContactPersonPhone(String contactPersonPhone) {
        this.contactPersonPhone = contactPersonPhone;
    }

    public void setContactPersonEmail(String contactPersonEmail) {
        this.contactPersonEmail = contactPersonEmail;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
