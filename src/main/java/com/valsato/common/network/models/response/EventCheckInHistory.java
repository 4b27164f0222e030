/*
 * Represents one check-in record linking a registrant to an event, parsed by Gson and passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel handle the
 * same six fields in the same order: three ints, two longs, then one byte for the deleted flag.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventCheckInHistory implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("registrantId")
    @Expose
    private int registrantId;
    @SerializedName("eventId")
    @Expose
    private int eventId;
    /**
     * The timestamps are longs, so values beyond int range parse and parcel without loss; their
     * unit is whatever the server sends.
     */
    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;
    @SerializedName("isDeleted")
    @Expose
    private boolean isDeleted;

    /**
     * Each read must line up with the matching write; reading a long where an int was written
     * would misplace every following field.
     */
    protected EventCheckInHistory(Parcel in) {
        id = in.readInt();
        registrantId = in.readInt();
        eventId = in.readInt();
        createdAt = in.readLong();
        updatedAt = in.readLong();
        // The flag comes back from a byte: 1 gives true, 0 gives false, and any other nonzero byte
        // also gives true.
        isDeleted = in.readByte() != 0;
    }

    public static final Creator<EventCheckInHistory> CREATOR = new Creator<EventCheckInHistory>() {
        @Override
        public EventCheckInHistory createFromParcel(Parcel in) {
            return new EventCheckInHistory(in);
        }

        @Override
        public EventCheckInHistory[] newArray(int size) {
            return new EventCheckInHistory[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRegistrantId() {
        return registrantId;
    }

    public void setRegistrantId(int registrantId) {
        this.registrantId = registrantId;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * With the isIsDeleted name, bean-style tools see a property called isDeleted rather than
     * deleted.
     */
    public boolean isIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(registrantId);
        dest.writeInt(eventId);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        // Encodes the flag as 1 or 0 to match the byte read in the constructor.
        dest.writeByte((byte) (isDeleted ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
