/*
 * Gson model of the profile part of a speaker's details. It is only read through getters and, not
 * being Parcelable, cannot be put into a Bundle as is.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One speaker's profile in a speaker's details (SpeakerData): name, job, summary, event count,
 * picture, profile id and whether the user has bookmarked the speaker.
 */
public class SpeakerDataDetail {

    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("summary")
    @Expose
    private String summary;
    /**
     * eventCount, bookmarked and speakerUserProfileId are primitives, so a key missing from the
     * reply yields 0, false and 0. A missing bookmark flag therefore reads as not bookmarked.
     */
    @SerializedName("eventCount")
    @Expose
    private int eventCount;
    @SerializedName("bookmarked")
    @Expose
    private boolean bookmarked;
    @SerializedName("speakerUserProfileId")
    @Expose
    private int speakerUserProfileId;
    /**
     * The picture value is kept exactly as returned; no address is built from it here.
     */
    @SerializedName("speakerUserProfilePic")
    @Expose
    private String speakerUserProfilePic;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDesignation() {
        return designation;
    }

    public String getCompany() {
        return company;
    }

    public String getSummary() {
        return summary;
    }

    public int getEventCount() {
        return eventCount;
    }

    /**
     * isBookmarked follows the boolean getter naming; Gson fills the field from the bookmarked
     * key, not through this method.
     */
    public boolean isBookmarked() {
        return bookmarked;
    }

    public int getSpeakerUserProfileId() {
        return speakerUserProfileId;
    }

    public String getSpeakerUserProfilePic() {
        return speakerUserProfilePic;
    }
}
