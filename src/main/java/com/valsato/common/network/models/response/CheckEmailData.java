/*
 * Gson fills this from the reply to an email or badge lookup. Each field maps to the JSON key in
 * its annotation and is exposed only through getters, so the object is read-only after parsing.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user found by an email or badge check at spot registration: profile id, name, contacts,
 * designation and company.
 */
public class CheckEmailData {

    /**
     * The profile id of the user found. It stays 0 when the reply omits it, which cannot be told
     * apart from a real id of 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("company")
    @Expose
    private String company;

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getDesignation() {
        return designation;
    }

    public String getCompany() {
        return company;
    }
}
