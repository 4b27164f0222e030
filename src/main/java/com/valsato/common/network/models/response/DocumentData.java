/*
 * Holds one event document as Gson fills it from a reply's JSON, and moves it between Android
 * components as a Parcelable. The Parcel constructor reads the seven fields in exactly the order
 * writeToParcel writes them, so the two must change together. There are only getters, so nothing
 * changes a field after parsing or unparcelling.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A document of an event: id, title, description, type, privacy type, stored file name and size
 * in MB.
 */
public class DocumentData implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("type")
    @Expose
    private int type;
    /**
     * Type and privacy type are plain ints; this class gives them no meaning beyond the numbers
     * the reply sends.
     */
    @SerializedName("privacyType")
    @Expose
    private int privacyType;
    @SerializedName("fileName")
    @Expose
    private String fileName;
    /**
     * Kept as a double, so a fractional size such as 2.5 survives the Parcel trip through
     * writeDouble and readDouble unchanged.
     */
    @SerializedName("fileSize")
    @Expose
    private double fileSize;

    /**
     * Rebuilds a document from a Parcel; each read must match the type and position of its write
     * in writeToParcel, since a Parcel holds no field names and one swapped pair would shift every
     * later value.
     */
    protected DocumentData(Parcel in) {
        id = in.readInt();
        title = in.readString();
        description = in.readString();
        type = in.readInt();
        privacyType = in.readInt();
        fileName = in.readString();
        fileSize = in.readDouble();
    }

    /**
     * Lets Android recreate documents from a Parcel, singly or as an array.
     */
    public static final Creator<DocumentData> CREATOR = new Creator<DocumentData>() {
        @Override
        public DocumentData createFromParcel(Parcel in) {
            return new DocumentData(in);
        }

        @Override
        public DocumentData[] newArray(int size) {
            return new DocumentData[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public int getPrivacyType() {
        return privacyType;
    }

    public String getFileName() {
        return fileName;
    }

    public double getFileSize() {
        return fileSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(type);
        dest.writeInt(privacyType);
        dest.writeString(fileName);
        dest.writeDouble(fileSize);
    }
}
