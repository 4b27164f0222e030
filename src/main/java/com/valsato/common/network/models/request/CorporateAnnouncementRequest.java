/*
 * Sends the message with one flag for each audience. The three flags are independent, so any mix,
 * including none, can be sent, and each is false unless set.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for posting an announcement to an event, with its audience
 */
public class CorporateAnnouncementRequest {

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * The flags are booleans, so they always appear in the JSON.
     */
    @Expose
    @SerializedName("audienceSpeaker")
    private boolean audienceSpeaker;

    @Expose
    @SerializedName("audienceAttendee")
    private boolean audienceAttendee;

    @Expose
    @SerializedName("audienceExhibitor")
    private boolean audienceExhibitor;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setAudienceSpeaker(boolean audienceSpeaker) {
        this.audienceSpeaker = audienceSpeaker;
    }

    public void setAudienceAttendee(boolean audienceAttendee) {
        this.audienceAttendee = audienceAttendee;
    }

    public void setAudienceExhibitor(boolean audienceExhibitor) {
        this.audienceExhibitor = audienceExhibitor;
    }
}
