/*
 * Holds one flag entry with its enum identifiers, caption, description and a subscription switch.
 * Gson decodes it, and it passes between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor, reached through CREATOR, must keep the same field order and types. Setters
 * change fields in place with no checks.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileFlag implements Parcelable {

    @SerializedName("enumMemberId")
    @Expose
    private int enumMemberId;
    @SerializedName("enumId")
    @Expose
    private int enumId;
    /**
     * Gson binds this field by its key isSubscribed, not through the isSubscribed() and
     * setSubscribed() accessors, so renaming the accessors does not affect the JSON mapping.
     */
    @SerializedName("isSubscribed")
    @Expose
    private boolean isSubscribed;
    @SerializedName("enumMemberName")
    @Expose
    private String enumMemberName;
    @SerializedName("enumMemberConstant")
    @Expose
    private int enumMemberConstant;
    @SerializedName("enumMemberCaption")
    @Expose
    private String enumMemberCaption;
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Any change to one method must be
     * mirrored in the other, or later values shift.
     */
    protected ProfileFlag(Parcel in) {
        enumMemberId = in.readInt();
        enumId = in.readInt();
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        isSubscribed = in.readByte() != 0;
        enumMemberName = in.readString();
        enumMemberConstant = in.readInt();
        enumMemberCaption = in.readString();
        description = in.readString();
    }

    public static final Creator<ProfileFlag> CREATOR = new Creator<ProfileFlag>() {
        @Override
        public ProfileFlag createFromParcel(Parcel in) {
            return new ProfileFlag(in);
        }

        @Override
        public ProfileFlag[] newArray(int size) {
            return new ProfileFlag[size];
        }
    };

    public int getEnumMemberId() {
        return enumMemberId;
    }

    public void setEnumMemberId(int enumMemberId) {
        this.enumMemberId = enumMemberId;
    }

    public int getEnumId() {
        return enumId;
    }

    public void setEnumId(int enumId) {
        this.enumId = enumId;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }

    public String getEnumMemberName() {
        return enumMemberName;
    }

    public void setEnumMemberName(String enumMemberName) {
        this.enumMemberName = enumMemberName;
    }

    public int getEnumMemberConstant() {
        return enumMemberConstant;
    }

    public void setEnumMemberConstant(int enumMemberConstant) {
        this.enumMemberConstant = enumMemberConstant;
    }

    public String getEnumMemberCaption() {
        return enumMemberCaption;
    }

    public void setEnumMemberCaption(String enumMemberCaption) {
        this.enumMemberCaption = enumMemberCaption;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enumMemberId);
        dest.writeInt(enumId);
        // Encodes the boolean as the byte that the constructor tests against 0.
        dest.writeByte((byte) (isSubscribed ? 1 : 0));
        dest.writeString(enumMemberName);
        dest.writeInt(enumMemberConstant);
        dest.writeString(enumMemberCaption);
        dest.writeString(description);
    }
}
