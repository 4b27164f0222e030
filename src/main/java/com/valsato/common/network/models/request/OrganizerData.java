/*
 * Has the same shape as the event manager payload plus a summary field: six strings set through
 * setters and read by Gson through reflection. There are no getters and no checks on the values.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The organiser of a new or updated event
 */
public class OrganizerData {

    @Expose
    @SerializedName("company")
    private String company;

    @Expose
    @SerializedName("contactPersonName")
    private String contactPersonName;

    @Expose
    @SerializedName("contactPersonEmail")
    private String contactPersonEmail;

    @Expose
    @SerializedName("about")
    private String about;

    @Expose
    @SerializedName("summary")
    private String summary;

    /**
     * websiteUrl is sent as typed. Nothing here adds a scheme or checks the format, so a bare host
     * name and a full URL both go out unchanged.
     */
    @Expose
    @SerializedName("websiteUrl")
    private String websiteUrl;

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public void setContactPersonEmail(String contactPersonEmail) {
        this.contactPersonEmail = contactPersonEmail;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }
}
