/*
 * Holds one user's profile and contact details. Gson fills it from JSON using the serialized
 * names, and it travels between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel form a pair: writeToParcel writes nineteen fields, seventeen strings and two ints,
 * in a fixed order, and the constructor reads them back in that same order. The two must therefore
 * always change together. CREATOR is the entry point the platform uses to rebuild instances from a
 * parcel, and plain getters and setters expose every field.
 */
package com.valsato.individual.eventlive.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData implements Parcelable {
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("contactPersonDesignation")
    @Expose
    private String contactPersonDesignation;
    @SerializedName("about")
    @Expose
    private String about;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("contactPersonPhone")
    @Expose
    private String contactPersonPhone;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("contactPersonName")
    @Expose
    private String contactPersonName;
    @SerializedName("userProfilePic")
    @Expose
    private String userProfilePic;
    @SerializedName("company")
    @Expose
    private String company;
    /**
     * A primitive int, so a JSON payload without an id key leaves it at 0 rather than null. An
     * absent id therefore cannot be told apart from an id of zero.
     */
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Also a primitive that defaults to 0 when the key is missing. It is mapped and parcelled
     * separately from id.
     */
    @SerializedName("userProfileId")
    @Expose
    private int userProfileId;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("contactPersonEmail")
    @Expose
    private String contactPersonEmail;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Reads the fields strictly in the order writeToParcel wrote them, because a Parcel stores no
     * field names. Swapping two reads would put one string into another field or shift the int
     * reads out of place. This constructor is not public; the platform reaches it through CREATOR.
     */
    protected UserData(Parcel in) {
        summary = in.readString();
        lastName = in.readString();
        country = in.readString();
        city = in.readString();
        contactPersonDesignation = in.readString();
        about = in.readString();
        emailId = in.readString();
        mobileNo = in.readString();
        contactPersonPhone = in.readString();
        firstName = in.readString();
        contactPersonName = in.readString();
        userProfilePic = in.readString();
        company = in.readString();
        // The two ints sit between company and state in the stream, so these readInt calls must
        // mirror the writeInt calls at the same position.
        id = in.readInt();
        userProfileId = in.readInt();
        state = in.readString();
        designation = in.readString();
        contactPersonEmail = in.readString();
        status = in.readString();
    }

    /**
     * Required by the Parcelable contract. createFromParcel delegates to the Parcel constructor,
     * and newArray allocates a typed array of the requested size whose slots start as null.
     */
    public static final Parcelable.Creator<UserData> CREATOR = new Parcelable.Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel in) {
            return new UserData(in);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContactPersonDesignation() {
        return contactPersonDesignation;
    }

    public void setContactPersonDesignation(String contactPersonDesignation) {
        this.contactPersonDesignation = contactPersonDesignation;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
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

    public String getContactPersonPhone() {
        return contactPersonPhone;
    }

    public void setContactPersonPhone(String contactPersonPhone) {
        this.contactPersonPhone = contactPersonPhone;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserProfileId() {
        return userProfileId;
    }

    public void setUserProfileId(int userProfileId) {
        this.userProfileId = userProfileId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getContactPersonEmail() {
        return contactPersonEmail;
    }

    public void setContactPersonEmail(String contactPersonEmail) {
        this.contactPersonEmail = contactPersonEmail;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them. Null strings
     * round-trip, because writeString records null and readString returns it. The flags argument
     * is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(summary);
        dest.writeString(lastName);
        dest.writeString(country);
        dest.writeString(city);
        dest.writeString(contactPersonDesignation);
        dest.writeString(about);
        dest.writeString(emailId);
        dest.writeString(mobileNo);
        dest.writeString(contactPersonPhone);
        dest.writeString(firstName);
        dest.writeString(contactPersonName);
        dest.writeString(userProfilePic);
        dest.writeString(company);
        dest.writeInt(id);
        dest.writeInt(userProfileId);
        dest.writeString(state);
        dest.writeString(designation);
        dest.writeString(contactPersonEmail);
        dest.writeString(status);
    }

    /**
     * Lists every field, with strings wrapped in single quotes. A null string prints as the word
     * null inside the quotes, for example firstName='null', so it looks the same as the literal
     * text "null".
     */
    @Override
    public String toString() {
        return "UserData{" +
                "summary='" + summary + '\'' +
                ", lastName='" + lastName + '\'' +
                ", country='" + country + '\'' +
                ", city='" + city + '\'' +
                ", contactPersonDesignation='" + contactPersonDesignation + '\'' +
                ", about='" + about + '\'' +
                ", emailId='" + emailId + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", contactPersonPhone='" + contactPersonPhone + '\'' +
                ", firstName='" + firstName + '\'' +
                ", contactPersonName='" + contactPersonName + '\'' +
                ", userProfilePic='" + userProfilePic + '\'' +
                ", company='" + company + '\'' +
                ", id=" + id +
                ", userProfileId=" + userProfileId +
                ", state='" + state + '\'' +
                ", designation='" + designation + '\'' +
                ", contactPersonEmail='" + contactPersonEmail + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
