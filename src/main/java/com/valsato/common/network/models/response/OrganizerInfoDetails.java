/*
 * Holds one organizer profile as Gson decodes it from the JSON keys named in each @SerializedName,
 * and lets it travel between Android components as a Parcelable. writeToParcel flattens the fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so the two methods form one contract. Nested upcoming events are carried through
 * UpcomingEvents.CREATOR. Apart from parceling, the class is plain state: getters and setters read
 * and replace single fields with no checks.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrganizerInfoDetails implements Parcelable {

    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("about")
    @Expose
    private String about;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    /**
     * A key missing from the JSON leaves this and the other int fields at 0. A zero count or id
     * therefore cannot be told apart from an absent one.
     */
    @SerializedName("pastEventCount")
    @Expose
    private int pastEventCount;
    @SerializedName("contactPersonPhone")
    @Expose
    private String contactPersonPhone;
    /**
     * The class never derives allEventCount from the other two counts and never checks any count
     * against the size of upcoming. Each count is whatever the server sent or a setter stored.
     */
    @SerializedName("upcomingEventCount")
    @Expose
    private int upcomingEventCount;
    @SerializedName("industryId")
    @Expose
    private int industryId;
    @SerializedName("allEventCount")
    @Expose
    private int allEventCount;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("industryName")
    @Expose
    private String industryName;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("contactPersonDesignation")
    @Expose
    private String contactPersonDesignation;
    @SerializedName("eventOrganiserUserProfileId")
    @Expose
    private int eventOrganiserUserProfileId;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("contactPersonName")
    @Expose
    private String contactPersonName;
    @SerializedName("userProfilePic")
    @Expose
    private String userProfilePic;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("contactPersonEmail")
    @Expose
    private String contactPersonEmail;
    /**
     * May be null when the key is absent or null in the JSON, so callers must check before
     * iterating. A null list also survives parceling as null, because writeTypedList records a
     * null marker and createTypedArrayList returns null for it.
     */
    @SerializedName("upcoming")
    @Expose
    private List<UpcomingEvents> upcoming = null;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Each read must match the type
     * and position of the corresponding write: reading a String where an int was written, or
     * skipping one field, shifts every later value. When adding a field, insert its write and its
     * read at the same position in both methods.
     */
    protected OrganizerInfoDetails(Parcel in) {
        lastName = in.readString();
        country = in.readString();
        city = in.readString();
        about = in.readString();
        emailId = in.readString();
        pastEventCount = in.readInt();
        contactPersonPhone = in.readString();
        upcomingEventCount = in.readInt();
        industryId = in.readInt();
        allEventCount = in.readInt();
        company = in.readString();
        id = in.readInt();
        state = in.readString();
        summary = in.readString();
        industryName = in.readString();
        website = in.readString();
        address = in.readString();
        contactPersonDesignation = in.readString();
        eventOrganiserUserProfileId = in.readInt();
        mobileNo = in.readString();
        firstName = in.readString();
        contactPersonName = in.readString();
        userProfilePic = in.readString();
        designation = in.readString();
        contactPersonEmail = in.readString();
        // Each element is rebuilt through UpcomingEvents.CREATOR, so UpcomingEvents must stay a
        // Parcelable whose own read and write orders agree.
        upcoming = in.createTypedArrayList(UpcomingEvents.CREATOR);
        status = in.readString();
    }

    /**
     * Android looks up this public static field by the exact name CREATOR to unparcel the type.
     * newArray lets the framework allocate typed arrays of the requested size.
     */
    public static final Creator<OrganizerInfoDetails> CREATOR = new Creator<OrganizerInfoDetails>() {
        @Override
        public OrganizerInfoDetails createFromParcel(Parcel in) {
            return new OrganizerInfoDetails(in);
        }

        @Override
        public OrganizerInfoDetails[] newArray(int size) {
            return new OrganizerInfoDetails[size];
        }
    };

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

    public int getPastEventCount() {
        return pastEventCount;
    }

    public void setPastEventCount(int pastEventCount) {
        this.pastEventCount = pastEventCount;
    }

    public String getContactPersonPhone() {
        return contactPersonPhone;
    }

    public void setContactPersonPhone(String contactPersonPhone) {
        this.contactPersonPhone = contactPersonPhone;
    }

    public int getUpcomingEventCount() {
        return upcomingEventCount;
    }

    public void setUpcomingEventCount(int upcomingEventCount) {
        this.upcomingEventCount = upcomingEventCount;
    }

    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    public int getAllEventCount() {
        return allEventCount;
    }

    public void setAllEventCount(int allEventCount) {
        this.allEventCount = allEventCount;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactPersonDesignation() {
        return contactPersonDesignation;
    }

    public void setContactPersonDesignation(String contactPersonDesignation) {
        this.contactPersonDesignation = contactPersonDesignation;
    }

    public int getEventOrganiserUserProfileId() {
        return eventOrganiserUserProfileId;
    }

    public void setEventOrganiserUserProfileId(int eventOrganiserUserProfileId) {
        this.eventOrganiserUserProfileId = eventOrganiserUserProfileId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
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

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object.
     */
    public List<UpcomingEvents> getUpcoming() {
        return upcoming;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list show
     * through here.
     */
    public void setUpcoming(List<UpcomingEvents> upcoming) {
        this.upcoming = upcoming;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returning 0 declares that the parcelled contents carry no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lastName);
        dest.writeString(country);
        dest.writeString(city);
        dest.writeString(about);
        dest.writeString(emailId);
        dest.writeInt(pastEventCount);
        dest.writeString(contactPersonPhone);
        dest.writeInt(upcomingEventCount);
        dest.writeInt(industryId);
        dest.writeInt(allEventCount);
        dest.writeString(company);
        dest.writeInt(id);
        dest.writeString(state);
        dest.writeString(summary);
        dest.writeString(industryName);
        dest.writeString(website);
        dest.writeString(address);
        dest.writeString(contactPersonDesignation);
        dest.writeInt(eventOrganiserUserProfileId);
        dest.writeString(mobileNo);
        dest.writeString(firstName);
        dest.writeString(contactPersonName);
        dest.writeString(userProfilePic);
        dest.writeString(designation);
        dest.writeString(contactPersonEmail);
        // Writes a length followed by each UpcomingEvents through its own writeToParcel, or a null
        // marker when upcoming is null.
        dest.writeTypedList(upcoming);
        dest.writeString(status);
    }
}
