/*
 * Plain Gson model of one announcement: an id, a message, a creation time and three independent
 * audience flags. It has no Parcelable support, so it is passed around as an object or rebuilt
 * from JSON.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Announcement {
    /**
     * Kept as the long sent under "createdAt"; no unit conversion is done here.
     */
    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    /**
     * The three audience flags are separate booleans, so any mix of them can be true. Each flag is
     * false when its key is missing.
     */
    @SerializedName("audienceSpeaker")
    @Expose
    private boolean audienceSpeaker;
    @SerializedName("audienceExhibitor")
    @Expose
    private boolean audienceExhibitor;
    /**
     * Defaults to 0 when the JSON has no "id".
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("audienceAttendee")
    @Expose
    private boolean audienceAttendee;

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isAudienceSpeaker() {
        return audienceSpeaker;
    }

    public void setAudienceSpeaker(boolean audienceSpeaker) {
        this.audienceSpeaker = audienceSpeaker;
    }

    public boolean isAudienceExhibitor() {
        return audienceExhibitor;
    }

    public void setAudienceExhibitor(boolean audienceExhibitor) {
        this.audienceExhibitor = audienceExhibitor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isAudienceAttendee() {
        return audienceAttendee;
    }

    public void setAudienceAttendee(boolean audienceAttendee) {
        this.audienceAttendee = audienceAttendee;
    }

    @Override
    public String toString() {
        // The message is wrapped in single quotes so that empty or space-padded text stays
        // visible. A null message prints as null.
        return "Announcement{" +
                "createdAt=" + createdAt +
                ", audienceSpeaker=" + audienceSpeaker +
                ", audienceExhibitor=" + audienceExhibitor +
                ", id=" + id +
                ", message='" + message + '\'' +
                ", audienceAttendee=" + audienceAttendee +
                '}';
    }
}
