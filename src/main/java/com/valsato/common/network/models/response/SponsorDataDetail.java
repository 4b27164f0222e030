/*
 * Holds one sponsor from the sponsor reply. Gson fills it by JSON key, and being Parcelable it can
 * be handed on as one of a SponsorData group's items. writeToParcel and the Parcel constructor
 * move all eleven fields in one fixed order, and CREATOR rebuilds instances on the receiving side.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sponsor of an event: the company, its address, industry, logo and contact person.
 */
public class SponsorDataDetail implements Parcelable {

    /**
     * id is a primitive, so a sponsor whose key is missing reads as id 0, while the ten string
     * fields stay null instead.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("industryName")
    @Expose
    private String industryName;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * cpName, cpEmail and cpPhone are passed through exactly as the reply gives them; nothing here
     * checks their format.
     */
    @SerializedName("cpName")
    @Expose
    private String cpName;
    @SerializedName("cpEmail")
    @Expose
    private String cpEmail;
    @SerializedName("cpPhone")
    @Expose
    private String cpPhone;

    /**
     * Reads an int and then ten strings in the order writeToParcel writes them. Ten reads share
     * one type, so a misplaced line raises no error but shifts values; website would receive city,
     * for instance.
     */
    protected SponsorDataDetail(Parcel in) {
        id = in.readInt();
        name = in.readString();
        website = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        industryName = in.readString();
        image = in.readString();
        cpName = in.readString();
        cpEmail = in.readString();
        cpPhone = in.readString();
    }

    public static final Creator<SponsorDataDetail> CREATOR = new Creator<SponsorDataDetail>() {
        @Override
        public SponsorDataDetail createFromParcel(Parcel in) {
            return new SponsorDataDetail(in);
        }

        @Override
        public SponsorDataDetail[] newArray(int size) {
            return new SponsorDataDetail[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWebsite() {
        return website;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getImage() {
        return image;
    }

    public String getCpName() {
        return cpName;
    }

    public String getCpEmail() {
        return cpEmail;
    }

    public String getCpPhone() {
        return cpPhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any change to the field list must be made here and in the Parcel constructor together,
     * keeping the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(website);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(industryName);
        dest.writeString(image);
        dest.writeString(cpName);
        dest.writeString(cpEmail);
        dest.writeString(cpPhone);
    }
}
