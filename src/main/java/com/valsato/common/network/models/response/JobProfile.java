/*
 * Models one job entry both as a Gson result and as an object the app can build and edit itself.
 * The public no-argument constructor plus the setters let a screen fill a new entry field by
 * field, while the Parcel constructor and writeToParcel carry it between components. Only five of
 * the seven fields have setters, so id and location come only from JSON or a parcel.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One job of an individual's profile: company, designation, place, the dates it ran from and to,
 * and a description.
 */
public class JobProfile implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("companyName")
    @Expose
    private String companyName;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Leaves every field at its default, so a job built here has id 0 and null strings until the
     * setters fill them.
     */
    public JobProfile() {
    }

    /**
     * Reads one int and six strings in the same order that writeToParcel writes them; the two
     * methods must change together, or later fields pick up their neighbours' values.
     */
    protected JobProfile(Parcel in) {
        id = in.readInt();
        companyName = in.readString();
        designation = in.readString();
        location = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        description = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Dates stay as the strings that were received or set; no parsing or format check happens
     * here, so setStartDate and setEndDate accept any text.
     */
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public static final Creator<JobProfile> CREATOR = new Creator<JobProfile>() {
        @Override
        public JobProfile createFromParcel(Parcel in) {
            return new JobProfile(in);
        }

        @Override
        public JobProfile[] newArray(int size) {
            return new JobProfile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(companyName);
        dest.writeString(designation);
        dest.writeString(location);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(description);
    }
}
