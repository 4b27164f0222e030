/*
 * Models a speaker as Gson reads it from a reply and lets it move between screens as a Parcelable,
 * with identity defined by the id alone. Gson fills the annotated fields. added is screen state
 * set through setAdded and is parcelled with the rest, so a picked speaker stays picked after
 * being passed on. equals and hashCode both use only the id, so lists, sets and maps treat a
 * parsed speaker and new SpeakerDetails(id) as the same entry.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A speaker of an event (or a speaker found by a search): name, contact, job, picture and the
 * key-speaker and bookmark flags. Two speakers are equal when their ids are.
 */
public class SpeakerDetails implements Parcelable {

    /**
     * id and speakerId are boxed Integers, so a missing key leaves them null. That is why they are
     * parcelled with writeValue and readValue rather than writeInt.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("speakerId")
    @Expose
    private Integer speakerId;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("speakerProfile")
    @Expose
    private String speakerProfile;
    @SerializedName("keySpeaker")
    @Expose
    private boolean keySpeaker;
    @SerializedName("bookmarked")
    @Expose
    private boolean bookmarked;
    @SerializedName("profileManaged")
    @Expose
    private boolean profileManaged;
    /**
     * Set on screen when the speaker is picked for a schedule session.
     */
    private boolean added;

    /**
     * Builds a bare speaker that carries only its id. Because equality is by id, it can serve as a
     * lookup key: list.indexOf(new SpeakerDetails(7)) finds the parsed speaker whose id is 7.
     */
    public SpeakerDetails(Integer id) {
        this.id = id;
    }

    protected SpeakerDetails(Parcel in) {
        // readValue returns whatever writeValue stored, including null, and the cast restores the
        // boxed Integer type.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        speakerId = (Integer) in.readValue(Integer.class.getClassLoader());
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        phone = in.readString();
        title = in.readString();
        designation = in.readString();
        company = in.readString();
        summary = in.readString();
        image = in.readString();
        speakerProfile = in.readString();
        // The four flags are stored as one byte each, 1 for true and 0 for false; any non-zero
        // byte reads back as true.
        keySpeaker = in.readByte() != 0;
        bookmarked = in.readByte() != 0;
        profileManaged = in.readByte() != 0;
        added = in.readByte() != 0;
    }

    public static final Creator<SpeakerDetails> CREATOR = new Creator<SpeakerDetails>() {
        @Override
        public SpeakerDetails createFromParcel(Parcel in) {
            return new SpeakerDetails(in);
        }

        @Override
        public SpeakerDetails[] newArray(int size) {
            return new SpeakerDetails[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public Integer getSpeakerId() {
        return speakerId;
    }

    /**
     * Returns the same speakerId field as getSpeakerId.
     */
    public Integer getSpeaker_Id() {
        return speakerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getTitle() {
        return title;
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

    public String getImage() {
        return image;
    }

    public String getSpeakerProfile() {
        return speakerProfile;
    }

    public boolean isKeySpeaker() {
        return keySpeaker;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public boolean isProfileManaged() {
        return profileManaged;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpeakerDetails)) {
            return false;
        }
        SpeakerDetails other = (SpeakerDetails) o;
        // Two speakers that both lack an id are equal, and a speaker without an id never equals
        // one that has an id. No other field plays a part, including added.
        return id != null ? id.equals(other.id) : other.id == null;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which matches equals treating all speakers without an id alike.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(speakerId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(title);
        dest.writeString(designation);
        dest.writeString(company);
        dest.writeString(summary);
        dest.writeString(image);
        dest.writeString(speakerProfile);
        dest.writeByte((byte) (keySpeaker ? 1 : 0));
        dest.writeByte((byte) (bookmarked ? 1 : 0));
        dest.writeByte((byte) (profileManaged ? 1 : 0));
        dest.writeByte((byte) (added ? 1 : 0));
    }
}
