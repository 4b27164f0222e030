/*
 * Holds an individual's profile as the server sends it, with setters that let most fields be
 * changed afterwards. Gson fills the fields from the JSON keys. The public no-argument constructor
 * builds an empty profile for the setters to fill, and the Parcelable methods move it between
 * screens. The Parcel constructor must read the thirteen fields in the order writeToParcel writes
 * them: two ints, nine strings, then the two flags as bytes.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The personal details of an individual's profile: name, contact, job title, picture, summary and
 * whether the email and mobile number are verified.
 */
public class UserProfile implements Parcelable {

    /**
     * Both ids stay 0 when the reply lacks them, and no setter here changes them.
     */
    @SerializedName("id")
    @Expose
    private int id;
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
    @SerializedName("userProfilePic")
    @Expose
    private String userProfilePic;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("designation")
    @Expose
    private String designation;
    /**
     * Has no setter either, so a profile built with the no-argument constructor keeps it null.
     */
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("summary")
    @Expose
    private String summary;
    /**
     * Both verification flags default to false when the reply omits them.
     */
    @SerializedName("emailVerified")
    @Expose
    private boolean emailVerified;
    @SerializedName("mobileVerified")
    @Expose
    private boolean mobileVerified;

    /**
     * Leaves every string null, both ids 0 and both flags false until the setters run.
     */
    public UserProfile() {
    }

    /**
     * Only CREATOR calls this. Each read mirrors a write in writeToParcel at the same position, so
     * a new field must be added at the same spot in both.
     */
    protected UserProfile(Parcel in) {
        id = in.readInt();
        userProfileId = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        emailId = in.readString();
        mobileNo = in.readString();
        userProfilePic = in.readString();
        company = in.readString();
        designation = in.readString();
        city = in.readString();
        summary = in.readString();
        // A boolean travels as one byte. Any nonzero byte reads as true, matching the 1 or 0
        // written in writeToParcel.
        emailVerified = in.readByte() != 0;
        mobileVerified = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public int getUserProfileId() {
        return userProfileId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getUserProfilePic() {
        return userProfilePic;
    }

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

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getCity() {
        return city;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public boolean isMobileVerified() {
        return mobileVerified;
    }

    public void setMobileVerified(boolean mobileVerified) {
        this.mobileVerified = mobileVerified;
    }

    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userProfileId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(emailId);
        dest.writeString(mobileNo);
        dest.writeString(userProfilePic);
        dest.writeString(company);
        dest.writeString(designation);
        dest.writeString(city);
        dest.writeString(summary);
        // Writes 1 for true and 0 for false, since the constructor turns each byte back with != 0.
        dest.writeByte((byte) (emailVerified ? 1 : 0));
        dest.writeByte((byte) (mobileVerified ? 1 : 0));
    }
}
