/*
 * Carries one received business card as Gson reads it from JSON: who sent it, how to reach the
 * sender, the note and the event it came from. The class has only getters, so every value stays as
 * parsed. Each value maps to the JSON key in its annotation rather than to the field name.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One received business card in detail: the sender's profile and contacts, the note, and the
 * event at which it was sent.
 */
public class BusinessCardDetail {

    /**
     * Stays 0 when the reply omits the key, because Gson leaves the int at its default.
     */
    @SerializedName("senderUserProfileId")
    @Expose
    private int senderUserProfileId;
    @SerializedName("senderFirstName")
    @Expose
    private String senderFirstName;
    @SerializedName("senderLastName")
    @Expose
    private String senderLastName;
    @SerializedName("senderDesignation")
    @Expose
    private String senderDesignation;
    @SerializedName("senderCompany")
    @Expose
    private String senderCompany;
    @SerializedName("senderMobileNo")
    @Expose
    private String senderMobileNo;
    /**
     * The JSON key is sender_email_id, in a different style from the other keys, so the field can
     * be renamed only if the annotation keeps this exact string.
     */
    @SerializedName("sender_email_id")
    @Expose
    private String senderEmailId;
    @SerializedName("senderUserProfilePic")
    @Expose
    private String senderUserProfilePic;
    @SerializedName("eventName")
    @Expose
    private String eventName;
    /**
     * Kept as the raw text the server sends; nothing here parses it, so a bad format surfaces only
     * where it is read.
     */
    @SerializedName("eventStartDate")
    @Expose
    private String eventStartDate;
    @SerializedName("eventState")
    @Expose
    private String eventState;
    @SerializedName("eventCountry")
    @Expose
    private String eventCountry;
    /**
     * Null when the reply has no "note" key, so readers must expect a missing note.
     */
    @SerializedName("note")
    @Expose
    private String note;

    public int getSenderUserProfileId() {
        return senderUserProfileId;
    }

    public String getSenderFirstName() {
        return senderFirstName;
    }

    public String getSenderLastName() {
        return senderLastName;
    }

    public String getSenderDesignation() {
        return senderDesignation;
    }

    public String getSenderCompany() {
        return senderCompany;
    }

    public String getSenderMobileNo() {
        return senderMobileNo;
    }

    public String getSenderEmailId() {
        return senderEmailId;
    }

    public String getSenderUserProfilePic() {
        return senderUserProfilePic;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventStartDate() {
        return eventStartDate;
    }

    public String getEventState() {
        return eventState;
    }

    public String getEventCountry() {
        return eventCountry;
    }

    public String getNote() {
        return note;
    }
}
