/*
 * Carries an organiser's profile as Gson reads it, including a nested list of upcoming events.
 * Every field is read-only after parsing, and the class is not parcelled.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The organiser of an event as its information page shows it: company, industry, website, place,
 * contact person, picture, event counts and upcoming events.
 */
public class OrganizerDetails {

    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("industryName")
    @Expose
    private String industryName;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("contactPersonName")
    @Expose
    private String contactPersonName;
    /**
     * The contact person's email and phone are plain strings, with no validation here.
     */
    @SerializedName("contactPersonEmail")
    @Expose
    private String contactPersonEmail;
    @SerializedName("contactPersonPhone")
    @Expose
    private String contactPersonPhone;
    @SerializedName("userProfilePic")
    @Expose
    private String userProfilePic;
    /**
     * The counts are ints, so a reply without them reads as 0 rather than as unknown;
     * allEventCount and pastEventCount are separate values, and nothing here checks one against
     * the other.
     */
    @SerializedName("allEventCount")
    @Expose
    private int allEventCount;
    @SerializedName("pastEventCount")
    @Expose
    private int pastEventCount;
    /**
     * upcoming is null, not empty, when the JSON leaves it out, so code that lists upcoming events
     * must handle null before iterating.
     */
    @SerializedName("upcoming")
    @Expose
    private List<UpcomingEvents> upcoming = null;

    public String getCompany() {
        return company;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getWebsite() {
        return website;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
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

    public String getUserProfilePic() {
        return userProfilePic;
    }

    public int getAllEventCount() {
        return allEventCount;
    }

    public int getPastEventCount() {
        return pastEventCount;
    }

    public List<UpcomingEvents> getUpcoming() {
        return upcoming;
    }
}
