/*
 * Receives the LinkedIn profile JSON through Gson, with each field tied to the key named in its
 * annotation. It has no setters and does not implement Parcelable. Any key missing from the JSON
 * leaves its field null, which callers reading the name, email or picture must allow for.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The LinkedIn profile that the LinkedIn sign-in reads: name, email address, picture and industry.
 */
public class LinkedinProfileResponse {

    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("emailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("pictureUrl")
    @Expose
    private String pictureUrl;
    @SerializedName("industry")
    @Expose
    private String industry;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getIndustry() {
        return industry;
    }
}
