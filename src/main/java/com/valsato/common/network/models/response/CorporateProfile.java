/*
 * Holds a company account's profile as Gson reads it from the annotated JSON keys, and passes it
 * between Android components as a Parcelable. Only the picture, company, industry, website and
 * summary have setters. Those five can be edited after parsing, while the ids, name, contacts,
 * designation, about text and verified flag stay as received. writeToParcel and the Parcel
 * constructor move all fourteen fields in one shared order and store the boolean as a byte.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A company's user profile: ids, the account holder's name and contacts, and the company's name,
 * industry, website, summary and about text.
 */
public class CorporateProfile implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    /**
     * A separate id from id above. The Parcel writes id first and this one second; both are ints,
     * so swapping them would go unnoticed.
     */
    @SerializedName("userProfileId")
    @Expose
    private int userProfileId;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("emailVerified")
    @Expose
    private boolean emailVerified;
    @SerializedName("userProfilePic")
    @Expose
    private String userProfilePic;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("industryName")
    @Expose
    private String industryName;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("about")
    @Expose
    private String about;

    /**
     * Leaves the strings null, both ids 0 and emailVerified false. Only the five fields with
     * setters can be filled afterwards.
     */
    public CorporateProfile() {
    }

    protected CorporateProfile(Parcel in) {
        id = in.readInt();
        userProfileId = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        emailId = in.readString();
        mobileNo = in.readString();
        // The flag comes back from a byte: any nonzero value is true, matching the 1 or 0 that
        // writeToParcel stores.
        emailVerified = in.readByte() != 0;
        userProfilePic = in.readString();
        company = in.readString();
        designation = in.readString();
        industryName = in.readString();
        website = in.readString();
        summary = in.readString();
        about = in.readString();
    }

    public static final Creator<CorporateProfile> CREATOR = new Creator<CorporateProfile>() {
        @Override
        public CorporateProfile createFromParcel(Parcel in) {
            return new CorporateProfile(in);
        }

        @Override
        public CorporateProfile[] newArray(int size) {
            return new CorporateProfile[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getUserProfileId() {
        return userProfileId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public String getUserProfilePic() {
        return userProfilePic;
    }

    /**
     * Stores the value as given, null included; it is then written to the Parcel and returned by
     * the getter unchanged.
     */
    public void setUserProfilePic(String userProfilePic) {
        this.userProfilePic = userProfilePic;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDesignation() {
        return designation;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAbout() {
        return about;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order: two ints, four strings, the flag byte, then seven strings. The Parcel constructor
     * reads the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userProfileId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(emailId);
        dest.writeString(mobileNo);
        // Writes 1 for true and 0 for false.
        dest.writeByte((byte) (emailVerified ? 1 : 0));
        dest.writeString(userProfilePic);
        dest.writeString(company);
        dest.writeString(designation);
        dest.writeString(industryName);
        dest.writeString(website);
        dest.writeString(summary);
        dest.writeString(about);
    }
}
