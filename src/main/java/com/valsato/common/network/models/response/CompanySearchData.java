/*
 * Describes one company from a search result, filled by Gson from the JSON keys in the annotations
 * and passed between Android components as a Parcelable. All eight fields are strings, written by
 * writeToParcel and read back by the Parcel constructor in the same fixed order. Since every value
 * is a String, a swap in that order would not fail but would silently put one field's text into
 * another. Only getters are offered, so the values stay as parsed.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A company found by a company search: its name, industry, place, website, contact person and
 * picture.
 */
public class CompanySearchData implements Parcelable {

    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("industryName")
    @Expose
    private String industryName;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("contactPersonName")
    @Expose
    private String contactPersonName;
    @SerializedName("userProfilePic")
    @Expose
    private String userProfilePic;

    /**
     * Reads company, industry, city, state, country, website, contact person and picture, matching
     * writeToParcel one for one; null strings come back as null.
     */
    protected CompanySearchData(Parcel in) {
        company = in.readString();
        industryName = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        website = in.readString();
        contactPersonName = in.readString();
        userProfilePic = in.readString();
    }

    /**
     * The platform looks up this static field by name to rebuild the object, so it must stay
     * public static final and be named CREATOR.
     */
    public static final Creator<CompanySearchData> CREATOR = new Creator<CompanySearchData>() {
        @Override
        public CompanySearchData createFromParcel(Parcel in) {
            return new CompanySearchData(in);
        }

        @Override
        public CompanySearchData[] newArray(int size) {
            return new CompanySearchData[size];
        }
    };

    public String getCompany() {
        return company;
    }

    public String getIndustryName() {
        return industryName;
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

    public String getWebsite() {
        return website;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public String getUserProfilePic() {
        return userProfilePic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor; a new field must go at the same position in both.
        dest.writeString(company);
        dest.writeString(industryName);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(website);
        dest.writeString(contactPersonName);
        dest.writeString(userProfilePic);
    }
}
