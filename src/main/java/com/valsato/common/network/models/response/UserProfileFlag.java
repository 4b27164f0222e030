/*
 * Holds a profile flag from the JSON reply and carries it between screens as a Parcelable. The
 * public no-argument constructor and the setters build one locally. The Parcel constructor reads
 * the id, caption, mnemonic, colour and deleted mark in the order writeToParcel writes them.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A flag shown on an individual's profile: its caption, short mnemonic and colour, and whether it
 * was removed.
 */
public class UserProfileFlag implements Parcelable {

    /**
     * Stays 0 when the reply omits "id".
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("flagCaption")
    @Expose
    private String flagCaption;
    @SerializedName("flagMnemonic")
    @Expose
    private String flagMnemonic;
    /**
     * Kept as the text the server sends; nothing here parses it.
     */
    @SerializedName("colorCode")
    @Expose
    private String colorCode;
    @SerializedName("deleted")
    @Expose
    private boolean deleted;

    public UserProfileFlag() {
    }

    /**
     * Only CREATOR calls this. Each read must stay at the same position as its write in
     * writeToParcel.
     */
    protected UserProfileFlag(Parcel in) {
        id = in.readInt();
        flagCaption = in.readString();
        flagMnemonic = in.readString();
        colorCode = in.readString();
        // The deleted mark travels as one byte, with nonzero meaning true, matching the 1 or 0
        // that writeToParcel writes last.
        deleted = in.readByte() != 0;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFlagCaption() {
        return flagCaption;
    }

    public void setFlagCaption(String flagCaption) {
        this.flagCaption = flagCaption;
    }

    public String getFlagMnemonic() {
        return flagMnemonic;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public static final Creator<UserProfileFlag> CREATOR = new Creator<UserProfileFlag>() {
        @Override
        public UserProfileFlag createFromParcel(Parcel in) {
            return new UserProfileFlag(in);
        }

        @Override
        public UserProfileFlag[] newArray(int size) {
            return new UserProfileFlag[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(flagCaption);
        dest.writeString(flagMnemonic);
        dest.writeString(colorCode);
        dest.writeByte((byte) (deleted ? 1 : 0));
    }
}
