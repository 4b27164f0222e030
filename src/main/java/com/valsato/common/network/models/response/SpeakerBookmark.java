/*
 * Holds one bookmark that links a user to a speaker, with the speaker's name, picture, designation
 * and company and a deleted flag. Gson decodes it, and it passes between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order. Getters and setters read and replace
 * single fields without checks.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpeakerBookmark implements Parcelable {
    /**
     * The four int identifiers default to 0 when their keys are missing from the JSON, so 0 cannot
     * be told apart from an absent id. The class keeps id and userSpeakerBookmarkId as separate
     * values and never relates them.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("userSpeakerBookmarkId")
    @Expose
    private int userSpeakerBookmarkId;
    @SerializedName("userId")
    @Expose
    private int userId;
    @SerializedName("speakerId")
    @Expose
    private int speakerId;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("speakerUserProfilePic")
    @Expose
    private String speakerUserProfilePic;
    @SerializedName("speakerDesignation")
    @Expose
    private String speakerDesignation;
    @SerializedName("speakerCompany")
    @Expose
    private String speakerCompany;
    /**
     * A key missing from the JSON reads as false.
     */
    @SerializedName("deleted")
    @Expose
    private boolean deleted;

    /**
     * Reads the four ints, then the five strings, then the flag byte, mirroring writeToParcel.
     * Inserting a field in one method but not the other shifts every later value.
     */
    protected SpeakerBookmark(Parcel in) {
        id = in.readInt();
        userSpeakerBookmarkId = in.readInt();
        userId = in.readInt();
        speakerId = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        speakerUserProfilePic = in.readString();
        speakerDesignation = in.readString();
        speakerCompany = in.readString();
        // The byte written as 1 or 0 comes back as true for any nonzero value.
        deleted = in.readByte() != 0;
    }

    /**
     * Android finds this field by the exact name CREATOR when unparceling; newArray supplies typed
     * arrays of the given size.
     */
    public static final Creator<SpeakerBookmark> CREATOR = new Creator<SpeakerBookmark>() {
        @Override
        public SpeakerBookmark createFromParcel(Parcel in) {
            return new SpeakerBookmark(in);
        }

        @Override
        public SpeakerBookmark[] newArray(int size) {
            return new SpeakerBookmark[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserSpeakerBookmarkId() {
        return userSpeakerBookmarkId;
    }

    public void setUserSpeakerBookmarkId(int userSpeakerBookmarkId) {
        this.userSpeakerBookmarkId = userSpeakerBookmarkId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSpeakerId() {
        return speakerId;
    }

    public void setSpeakerId(int speakerId) {
        this.speakerId = speakerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getSpeakerUserProfilePic() {
        return speakerUserProfilePic;
    }

    public void setSpeakerUserProfilePic(String speakerUserProfilePic) {
        this.speakerUserProfilePic = speakerUserProfilePic;
    }

    public String getSpeakerDesignation() {
        return speakerDesignation;
    }

    public void setSpeakerDesignation(String speakerDesignation) {
        this.speakerDesignation = speakerDesignation;
    }

    public String getSpeakerCompany() {
        return speakerCompany;
    }

    public void setSpeakerCompany(String speakerCompany) {
        this.speakerCompany = speakerCompany;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userSpeakerBookmarkId);
        dest.writeInt(userId);
        dest.writeInt(speakerId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(speakerUserProfilePic);
        dest.writeString(speakerDesignation);
        dest.writeString(speakerCompany);
        // The boolean travels as a single byte here, matching the != 0 test in the constructor.
        dest.writeByte((byte) (deleted ? 1 : 0));
    }
}
