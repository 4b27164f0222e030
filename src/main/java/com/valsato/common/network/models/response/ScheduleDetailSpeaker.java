/*
 * Plain Gson model for a speaker attached to one schedule session. It is filled from the reply and
 * read through getters only. It has no setters and no Parcelable support, so it cannot be put into
 * an Intent or Bundle as is.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A speaker of one schedule session: name, company, designation and profile picture.
 */
public class ScheduleDetailSpeaker {

    /**
     * id is a primitive int, so a missing key reads as 0 rather than null.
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
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("userProfilePic")
    @Expose
    private String userProfilePic;

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCompany() {
        return company;
    }

    public String getDesignation() {
        return designation;
    }

    public String getUserProfilePic() {
        return userProfilePic;
    }
}
