/*
 * Gathers a corporate sign-up: email and password, user type, company and contact person details,
 * location, website and one industry id. Each value is set by its own setter, and Gson writes the
 * fields under their annotated keys.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for signing up a corporate user
 */
public class SignupCorporateRequest {

    /**
     * email and personEmail are distinct keys. Nothing here copies one into the other, so the
     * caller must fill each, even when both hold the same address.
     */
    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("password")
    private String password;

    /**
     * userType and industry are ints, so they are always written. If their setter is skipped, the
     * server gets 0 rather than a missing key.
     */
    @Expose
    @SerializedName("userType")
    private int userType;

    @Expose
    @SerializedName("company")
    private String company;

    @Expose
    @SerializedName("personName")
    private String personName;

    @Expose
    @SerializedName("personEmail")
    private String personEmail;

    @Expose
    @SerializedName("personPhone")
    private String personPhone;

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
    @SerializedName("website")
    private String website;

    @Expose
    @SerializedName("industry")
    private int industry;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setPersonEmail(String personEmail) {
        this.personEmail = personEmail;
    }

    public void setPersonPhone(String personPhone) {
        this.personPhone = personPhone;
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

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setIndustry(int industry) {
        this.industry = industry;
    }
}
