/*
 * Models one exchanged business card between a sender and a receiver. Gson fills it from JSON, and
 * it is passed between Android components as a Parcelable. Identity is narrow: equals and hashCode
 * look only at senderUserProfileId, so lists and sets treat every card from the same sender
 * profile as the same card. writeToParcel and the Parcel constructor move twenty-four values in
 * one fixed order, which differs from the field declaration order. Any new field must be added at
 * the same spot on both sides.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessCard implements Parcelable {
    /**
     * Defaults to 0 when the JSON has no "id". It plays no part in equality.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("note")
    @Expose
    private String note;
    /**
     * statusTypeId and status arrive as separate JSON values, and nothing here keeps them
     * consistent with each other.
     */
    @SerializedName("statusTypeId")
    @Expose
    private int statusTypeId;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The sender fields describe who sent the card. The user id and the user profile id are
     * separate numbers, and only the profile id takes part in equality.
     */
    @SerializedName("senderUserId")
    @Expose
    private int senderUserId;
    @SerializedName("senderFirstName")
    @Expose
    private String senderFirstName;
    @SerializedName("senderLastName")
    @Expose
    private String senderLastName;
    /**
     * This key is the snake_case "sender_email_id", unlike its camelCase neighbours, so it must
     * match the server spelling exactly.
     */
    @SerializedName("sender_email_id")
    @Expose
    private String senderEmailId;
    @SerializedName("senderMobileNo")
    @Expose
    private String senderMobileNo;
    @SerializedName("senderUserProfilePic")
    @Expose
    private String senderUserProfilePic;
    @SerializedName("senderDesignation")
    @Expose
    private String senderDesignation;
    @SerializedName("senderCompany")
    @Expose
    private String senderCompany;
    @SerializedName("senderUserProfileId")
    @Expose
    private int senderUserProfileId;
    /**
     * The receiver fields mirror the sender block, again with separate user and profile ids.
     */
    @SerializedName("receiverUserId")
    @Expose
    private int receiverUserId;
    @SerializedName("receiverUserProfileId")
    @Expose
    private int receiverUserProfileId;

    @SerializedName("receiverFirstName")
    @Expose
    private String receiverFirstName;
    @SerializedName("receiverLastName")
    @Expose
    private String receiverLastName;
    /**
     * Snake_case key, like "sender_email_id".
     */
    @SerializedName("receiver_email_id")
    @Expose
    private String receiverEmailId;
    @SerializedName("receiverMobileNo")
    @Expose
    private String receiverMobileNo;
    @SerializedName("receiverUserProfilePic")
    @Expose
    private String receiverUserProfilePic;
    @SerializedName("receiverDesignation")
    @Expose
    private String receiverDesignation;
    @SerializedName("receiverCompany")
    @Expose
    private String receiverCompany;
    /**
     * Spelled "stared" in both the JSON key and the accessors. It is false when the key is absent.
     */
    @SerializedName("stared")
    @Expose
    private boolean stared;
    /**
     * Only a flag read from JSON; nothing in this class acts on it.
     */
    @SerializedName("deleted")
    @Expose
    private boolean deleted;


    /**
     * Sets only senderUserProfileId; every other field keeps its default of 0, null or false.
     * Because equality uses that id alone, such a card matches any full card from the same sender
     * profile in contains, indexOf or remove.
     */
    public BusinessCard(int senderUserProfileId)
    {
        this.senderUserProfileId=  senderUserProfileId;
    }


    /**
     * Equality ignores every field except senderUserProfileId. For example, a card with id 5 and
     * one with id 9, both with senderUserProfileId 42, are equal. The getClass check means a
     * subclass instance never equals a plain BusinessCard.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BusinessCard that = (BusinessCard) o;
        return senderUserProfileId == that.senderUserProfileId;
    }

    @Override
    public int hashCode() {
        // Returns the profile id itself, so cards that are equal always share a hash; a profile id
        // of 42 hashes to 42.
        return senderUserProfileId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getStatusTypeId() {
        return statusTypeId;
    }

    public void setStatusTypeId(int statusTypeId) {
        this.statusTypeId = statusTypeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(int senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getSenderFirstName() {
        return senderFirstName;
    }

    public void setSenderFirstName(String senderFirstName) {
        this.senderFirstName = senderFirstName;
    }

    public String getSenderLastName() {
        return senderLastName;
    }

    public void setSenderLastName(String senderLastName) {
        this.senderLastName = senderLastName;
    }

    public String getSenderEmailId() {
        return senderEmailId;
    }

    public void setSenderEmailId(String senderEmailId) {
        this.senderEmailId = senderEmailId;
    }

    public String getSenderMobileNo() {
        return senderMobileNo;
    }

    public void setSenderMobileNo(String senderMobileNo) {
        this.senderMobileNo = senderMobileNo;
    }

    public String getSenderUserProfilePic() {
        return senderUserProfilePic;
    }

    public void setSenderUserProfilePic(String senderUserProfilePic) {
        this.senderUserProfilePic = senderUserProfilePic;
    }

    public String getSenderDesignation() {
        return senderDesignation;
    }

    public void setSenderDesignation(String senderDesignation) {
        this.senderDesignation = senderDesignation;
    }

    public String getSenderCompany() {
        return senderCompany;
    }

    public void setSenderCompany(String senderCompany) {
        this.senderCompany = senderCompany;
    }

    public int getReceiverUserId() {
        return receiverUserId;
    }

    public void setReceiverUserId(int receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    public String getReceiverFirstName() {
        return receiverFirstName;
    }

    public void setReceiverFirstName(String receiverFirstName) {
        this.receiverFirstName = receiverFirstName;
    }

    public String getReceiverLastName() {
        return receiverLastName;
    }

    public void setReceiverLastName(String receiverLastName) {
        this.receiverLastName = receiverLastName;
    }

    public String getReceiverEmailId() {
        return receiverEmailId;
    }

    public void setReceiverEmailId(String receiverEmailId) {
        this.receiverEmailId = receiverEmailId;
    }

    public String getReceiverMobileNo() {
        return receiverMobileNo;
    }

    public void setReceiverMobileNo(String receiverMobileNo) {
        this.receiverMobileNo = receiverMobileNo;
    }

    public String getReceiverUserProfilePic() {
        return receiverUserProfilePic;
    }

    public void setReceiverUserProfilePic(String receiverUserProfilePic) {
        this.receiverUserProfilePic = receiverUserProfilePic;
    }

    public String getReceiverDesignation() {
        return receiverDesignation;
    }

    public void setReceiverDesignation(String receiverDesignation) {
        this.receiverDesignation = receiverDesignation;
    }

    public String getReceiverCompany() {
        return receiverCompany;
    }

    public void setReceiverCompany(String receiverCompany) {
        this.receiverCompany = receiverCompany;
    }

    public boolean isStared() {
        return stared;
    }

    public void setStared(boolean stared) {
        this.stared = stared;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public int getSenderUserProfileId() {
        return senderUserProfileId;
    }

    /**
     * Changing this id changes both equals and hashCode. A card already stored in a HashSet, or
     * used as a HashMap key, is then no longer found.
     */
    public void setSenderUserProfileId(int senderUserProfileId) {
        this.senderUserProfileId = senderUserProfileId;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Each sender or receiver profile
     * id is read right after its user id, not where the field is declared. A mismatch shifts every
     * later read and mixes up ints and strings.
     */
    protected BusinessCard(Parcel in) {
        this.id = in.readInt();
        this.note = in.readString();
        this.statusTypeId = in.readInt();
        this.status = in.readString();
        this.senderUserId = in.readInt();
        this.senderUserProfileId = in.readInt();
        this.senderFirstName = in.readString();
        this.senderLastName = in.readString();
        this.senderEmailId = in.readString();
        this.senderMobileNo = in.readString();
        this.senderUserProfilePic = in.readString();
        this.senderDesignation = in.readString();
        this.senderCompany = in.readString();
        this.receiverUserId = in.readInt();
        this.receiverUserProfileId = in.readInt();
        this.receiverFirstName = in.readString();
        this.receiverLastName = in.readString();
        this.receiverEmailId = in.readString();
        this.receiverMobileNo = in.readString();
        this.receiverUserProfilePic = in.readString();
        this.receiverDesignation = in.readString();
        this.receiverCompany = in.readString();
        // Booleans travel as one byte, and any nonzero byte reads as true.
        this.stared = in.readByte() != 0;
        this.deleted = in.readByte() != 0;
    }

    /**
     * Android uses this CREATOR to rebuild single cards, and arrays of cards, from a Parcel.
     */
    public static final Creator<BusinessCard> CREATOR = new Creator<BusinessCard>() {
        @Override
        public BusinessCard createFromParcel(Parcel in) {
            return new BusinessCard(in);
        }

        @Override
        public BusinessCard[] newArray(int size) {
            return new BusinessCard[size];
        }
    };

    public int getReceiverUserProfileId() {
        return receiverUserProfileId;
    }

    public void setReceiverUserProfileId(int receiverUserProfileId) {
        this.receiverUserProfileId = receiverUserProfileId;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format the Parcel constructor expects: id, note, the two
        // status values, the sender block, the receiver block, then the two flag bytes.
        dest.writeInt(this.id);
        dest.writeString(this.note);
        dest.writeInt(this.statusTypeId);
        dest.writeString(this.status);
        dest.writeInt(this.senderUserId);
        dest.writeInt(this.senderUserProfileId);
        dest.writeString(this.senderFirstName);
        dest.writeString(this.senderLastName);
        dest.writeString(this.senderEmailId);
        dest.writeString(this.senderMobileNo);
        dest.writeString(this.senderUserProfilePic);
        dest.writeString(this.senderDesignation);
        dest.writeString(this.senderCompany);
        dest.writeInt(this.receiverUserId);
        dest.writeInt(this.receiverUserProfileId);
        dest.writeString(this.receiverFirstName);
        dest.writeString(this.receiverLastName);
        dest.writeString(this.receiverEmailId);
        dest.writeString(this.receiverMobileNo);
        dest.writeString(this.receiverUserProfilePic);
        dest.writeString(this.receiverDesignation);
        dest.writeString(this.receiverCompany);
        // Writes 1 for true and 0 for false, matching the nonzero check in the Parcel constructor.
        dest.writeByte(this.stared ? (byte) 1 : (byte) 0);
        dest.writeByte(this.deleted ? (byte) 1 : (byte) 0);
    }

    @Override
    public String toString() {
        // Builds a debug string with string values in single quotes, so a null prints as null and
        // an empty string shows as ''.
        return "BusinessCard{" +
                "id=" + id +
                ", note='" + note + '\'' +
                ", statusTypeId=" + statusTypeId +
                ", status='" + status + '\'' +
                ", senderUserId=" + senderUserId +
                ", senderFirstName='" + senderFirstName + '\'' +
                ", senderLastName='" + senderLastName + '\'' +
                ", senderEmailId='" + senderEmailId + '\'' +
                ", senderMobileNo='" + senderMobileNo + '\'' +
                ", senderUserProfilePic='" + senderUserProfilePic + '\'' +
                ", senderDesignation='" + senderDesignation + '\'' +
                ", senderCompany='" + senderCompany + '\'' +
                ", receiverUserId=" + receiverUserId +
                ", receiverFirstName='" + receiverFirstName + '\'' +
                ", receiverLastName='" + receiverLastName + '\'' +
                ", receiverEmailId='" + receiverEmailId + '\'' +
                ", receiverMobileNo='" + receiverMobileNo + '\'' +
                ", receiverUserProfilePic='" + receiverUserProfilePic + '\'' +
                ", receiverDesignation='" + receiverDesignation + '\'' +
                ", receiverCompany='" + receiverCompany + '\'' +
                ", stared=" + stared +
                ", deleted=" + deleted +
                '}';
    }
}
