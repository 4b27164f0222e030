/*
 * Sends first name, last name, company, designation and mobile number as one JSON object. Any
 * setter left uncalled leaves its field null, which Gson omits under default settings, so the body
 * holds only what the caller set.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for updating the basic details of an individual profile
 */
public class ProfileUpdateRequest {

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("company")
    private String company;

    @Expose
    @SerializedName("designation")
    private String designation;

    /**
     * mobileNo stays a String, so a country prefix or a leading zero is kept.
     */
    @Expose
    @SerializedName("mobileNo")
    private String mobileNo;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
