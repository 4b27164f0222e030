/*
 * Collects a speaker's name, email, title, company and summary, plus two flags, for the server.
 * With setters only, an instance is filled and then serialized. Under Gson's defaults a string
 * never set is left out of the JSON, while isUpdating and keySpeaker are always written, false
 * unless set.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for adding a speaker to an event, or updating one (isUpdating, with its id)
 */
public class AddSpeakerRequest {

    /**
     * A string, used with isUpdating; it stays null when never set.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    /**
     * The JSON key is emailId, not email.
     */
    @Expose
    @SerializedName("emailId")
    private String emailId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("company")
    private String company;

    @Expose
    @SerializedName("summary")
    private String summary;

    @Expose
    @SerializedName("isUpdating")
    private boolean isUpdating;

    /**
     * Independent of isUpdating, and sent as false when never set.
     */
    @Expose
    @SerializedName("keySpeaker")
    private boolean keySpeaker;

    public void setId(String id) {
        this.id = id;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUpdating(boolean isUpdating) {
        this.isUpdating = isUpdating;
    }

    public void setKeySpeaker(boolean keySpeaker) {
        this.keySpeaker = keySpeaker;
    }
}
