/*
 * Holds the full details of one event as Gson fills them from a reply, and carries them between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel walk the same forty
 * fields in the same order, with ints, longs, doubles and strings each through their own call and
 * the two booleans as single bytes. Apart from setGathering, every accessor only reads, so an
 * instance keeps the values it was parsed or unparcelled with.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The details of one event: name, description, banner, industry, type ids, dates (timestamps) and
 * times, venue, organizer, RSVP contact, counts, and whether it is live.
 */
public class EventInfoEventDetails implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("bannerImage")
    @Expose
    private String bannerImage;
    /**
     * Industry display text; the numeric industryId below is a separate field, and nothing here
     * keeps the two in agreement.
     */
    @SerializedName("industry")
    @Expose
    private String industry;
    @SerializedName("industryId")
    @Expose
    private int industryId;
    /**
     * Type ids held as plain ints, with no meaning given to them in this class beyond the numbers
     * the reply sends.
     */
    @SerializedName("eventTypeId")
    @Expose
    private int eventTypeId;
    @SerializedName("privacyTypeId")
    @Expose
    private int privacyTypeId;
    @SerializedName("eventGatheringTypeId")
    @Expose
    private int eventGatheringTypeId;
    /**
     * Gathering text, the one field that can be replaced after parsing, through setGathering.
     */
    @SerializedName("gathering")
    @Expose
    private String gathering;
    /**
     * Dates arrive as long timestamps while the times of day below stay strings, so date and time
     * must be read and formatted separately.
     */
    @SerializedName("startDate")
    @Expose
    private long startDate;
    @SerializedName("endDate")
    @Expose
    private long endDate;
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    /**
     * Coordinates as doubles; a reply without them leaves both at the Java default 0.0.
     */
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;
    @SerializedName("websiteUrl")
    @Expose
    private String websiteUrl;
    /**
     * Read from the reply's isOrganiserSelf key; it crosses a Parcel as one byte like isLive.
     */
    @SerializedName("isOrganiserSelf")
    @Expose
    private boolean isOrganiserSelf;
    @SerializedName("orgCompany")
    @Expose
    private String orgCompany;
    @SerializedName("orgWebsite")
    @Expose
    private String orgWebsite;
    @SerializedName("organizerProfilePic")
    @Expose
    private String organizerProfilePic;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("contactPersonName")
    @Expose
    private String contactPersonName;
    @SerializedName("contactPersonEmail")
    @Expose
    private String contactPersonEmail;
    @SerializedName("rsvpName")
    @Expose
    private String rsvpName;
    @SerializedName("rsvpEmailId")
    @Expose
    private String rsvpEmailId;
    @SerializedName("rsvpPhone")
    @Expose
    private String rsvpPhone;
    /**
     * Follower and speaker counts are strings, unlike the int counts below, so they must be parsed
     * before any arithmetic.
     */
    @SerializedName("followersCount")
    @Expose
    private String followersCount;
    @SerializedName("speakerCount")
    @Expose
    private String speakerCount;
    /**
     * View, attendee, exhibitor and registration counts as ints; a missing key leaves zero.
     */
    @SerializedName("viewCount")
    @Expose
    private int viewCount;
    @SerializedName("attendeesCount")
    @Expose
    private int attendeesCount;
    @SerializedName("exhibitorCount")
    @Expose
    private int exhibitorCount;
    @SerializedName("registrationCount")
    @Expose
    private int registrationCount;
    @SerializedName("spoRegistrationCount")
    @Expose
    private int spoRegistrationCount;
    @SerializedName("isLive")
    @Expose
    private boolean isLive;

    /**
     * Reads fields in the order writeToParcel wrote them; adding a field means adding its read and
     * its write at the same position, or every later value lands in the wrong field.
     */
    protected EventInfoEventDetails(Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
        bannerImage = in.readString();
        industry = in.readString();
        industryId = in.readInt();
        eventTypeId = in.readInt();
        privacyTypeId = in.readInt();
        eventGatheringTypeId = in.readInt();
        gathering = in.readString();
        startDate = in.readLong();
        endDate = in.readLong();
        startTime = in.readString();
        endTime = in.readString();
        address = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        pincode = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        websiteUrl = in.readString();
        // Booleans come back from a byte: any non-zero value reads as true, matching the 1 or 0
        // written below.
        isOrganiserSelf = in.readByte() != 0;
        orgCompany = in.readString();
        orgWebsite = in.readString();
        organizerProfilePic = in.readString();
        summary = in.readString();
        contactPersonName = in.readString();
        contactPersonEmail = in.readString();
        rsvpName = in.readString();
        rsvpEmailId = in.readString();
        rsvpPhone = in.readString();
        followersCount = in.readString();
        speakerCount = in.readString();
        viewCount = in.readInt();
        attendeesCount = in.readInt();
        exhibitorCount = in.readInt();
        registrationCount = in.readInt();
        spoRegistrationCount = in.readInt();
        isLive = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild event details from a Parcel, singly or as an array.
     */
    public static final Creator<EventInfoEventDetails> CREATOR = new Creator<EventInfoEventDetails>() {
        @Override
        public EventInfoEventDetails createFromParcel(Parcel in) {
            return new EventInfoEventDetails(in);
        }

        @Override
        public EventInfoEventDetails[] newArray(int size) {
            return new EventInfoEventDetails[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getIndustry() {
        return industry;
    }

    public int getIndustryId() {
        return industryId;
    }

    public int getEventTypeId() {
        return eventTypeId;
    }

    public int getPrivacyTypeId() {
        return privacyTypeId;
    }

    public int getEventGatheringTypeId() {
        return eventGatheringTypeId;
    }

    public String getGathering() {
        return gathering;
    }

    /**
     * Only setter in the class; the new text is what a later writeToParcel carries.
     */
    public void setGathering(String gathering) {
        this.gathering = gathering;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getAddress() {
        return address;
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

    public String getPincode() {
        return pincode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public boolean isOrganiserSelf() {
        return isOrganiserSelf;
    }

    public String getOrgCompany() {
        return orgCompany;
    }

    public String getOrgWebsite() {
        return orgWebsite;
    }

    public String getOrganizerProfilePic() {
        return organizerProfilePic;
    }

    public String getSummary() {
        return summary;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public String getContactPersonEmail() {
        return contactPersonEmail;
    }

    public String getRsvpName() {
        return rsvpName;
    }

    public String getRsvpEmailId() {
        return rsvpEmailId;
    }

    /**
     * Same value as getRsvpEmailId; both read the rsvpEmailId field.
     */
    public String getRsvpEmail() {
        return rsvpEmailId;
    }

    public String getRsvpPhone() {
        return rsvpPhone;
    }

    public String getFollowersCount() {
        return followersCount;
    }

    public String getSpeakerCount() {
        return speakerCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getAttendeesCount() {
        return attendeesCount;
    }

    public int getExhibitorCount() {
        return exhibitorCount;
    }

    public int getRegistrationCount() {
        return registrationCount;
    }

    public int getSpoRegistrationCount() {
        return spoRegistrationCount;
    }

    /**
     * Returns the live flag parsed from the reply's isLive key.
     */
    public boolean isIsLive() {
        return isLive;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the forty fields in the constructor's read order, turning each boolean into a
        // byte of 1 or 0.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(bannerImage);
        dest.writeString(industry);
        dest.writeInt(industryId);
        dest.writeInt(eventTypeId);
        dest.writeInt(privacyTypeId);
        dest.writeInt(eventGatheringTypeId);
        dest.writeString(gathering);
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(pincode);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(websiteUrl);
        dest.writeByte((byte) (isOrganiserSelf ? 1 : 0));
        dest.writeString(orgCompany);
        dest.writeString(orgWebsite);
        dest.writeString(organizerProfilePic);
        dest.writeString(summary);
        dest.writeString(contactPersonName);
        dest.writeString(contactPersonEmail);
        dest.writeString(rsvpName);
        dest.writeString(rsvpEmailId);
        dest.writeString(rsvpPhone);
        dest.writeString(followersCount);
        dest.writeString(speakerCount);
        dest.writeInt(viewCount);
        dest.writeInt(attendeesCount);
        dest.writeInt(exhibitorCount);
        dest.writeInt(registrationCount);
        dest.writeInt(spoRegistrationCount);
        dest.writeByte((byte) (isLive ? 1 : 0));
    }
}
