/*
 * Carries a corporate profile's details, parsed by Gson from the response JSON: completion
 * percentage, brochures, event counts, contact details, the profile itself and upcoming events. As
 * a Parcelable it can cross Android component boundaries. The Parcel constructor and writeToParcel
 * must stay mirror images, handling the six fields in the same order with matching methods.
 * CREATOR routes unparcelling through that constructor.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CorporateProfileDetails implements Parcelable {

    @SerializedName("percentageProfileCompletion")
    @Expose
    private int percentageProfileCompletion;
    @SerializedName("userBrochures")
    @Expose
    private List<UserBrochures> userBrochures = null;
    @SerializedName("eventCount")
    @Expose
    private EventCount eventCount;
    @SerializedName("contactDetails")
    @Expose
    private ContactDetails contactDetails;
    @SerializedName("userProfile")
    @Expose
    private CorporateProfile userProfile;
    @SerializedName("upcoming")
    @Expose
    private List<UpcomingEvents> upcoming = null;

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering a field on one side without the other shifts every later read onto the wrong
     * bytes.
     */
    protected CorporateProfileDetails(Parcel in) {
        percentageProfileCompletion = in.readInt();
        // createTypedArrayList rebuilds each element with UserBrochures.CREATOR and yields null
        // when writeTypedList was given a null list, so a missing list stays null after the round
        // trip.
        userBrochures = in.createTypedArrayList(UserBrochures.CREATOR);
        // Nested objects are read with their own class loader so readParcelable can resolve their
        // CREATOR; each comes back null if null was written.
        eventCount = in.readParcelable(EventCount.class.getClassLoader());
        contactDetails = in.readParcelable(ContactDetails.class.getClassLoader());
        userProfile = in.readParcelable(CorporateProfile.class.getClassLoader());
        upcoming = in.createTypedArrayList(UpcomingEvents.CREATOR);
    }

    /**
     * The Parcelable contract needs this: the framework calls createFromParcel to rebuild one
     * instance and newArray to size typed arrays.
     */
    public static final Creator<CorporateProfileDetails> CREATOR = new Creator<CorporateProfileDetails>() {
        @Override
        public CorporateProfileDetails createFromParcel(Parcel in) {
            return new CorporateProfileDetails(in);
        }

        @Override
        public CorporateProfileDetails[] newArray(int size) {
            return new CorporateProfileDetails[size];
        }
    };

    public int getPercentageProfileCompletion() {
        return percentageProfileCompletion;
    }

    public void setPercentageProfileCompletion(int percentageProfileCompletion) {
        this.percentageProfileCompletion = percentageProfileCompletion;
    }

    public List<UserBrochures> getUserBrochures() {
        return userBrochures;
    }

    public void setUserBrochures(List<UserBrochures> userBrochures) {
        this.userBrochures = userBrochures;
    }

    public EventCount getEventCount() {
        return eventCount;
    }

    public void setEventCount(EventCount eventCount) {
        this.eventCount = eventCount;
    }

    public ContactDetails getContactDetails() {
        return contactDetails;
    }

    public void setContactDetails(ContactDetails contactDetails) {
        this.contactDetails = contactDetails;
    }

    public CorporateProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(CorporateProfile userProfile) {
        this.userProfile = userProfile;
    }

    public List<UpcomingEvents> getUpcoming() {
        return upcoming;
    }

    public void setUpcoming(List<UpcomingEvents> upcoming) {
        this.upcoming = upcoming;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the layout the Parcel constructor reads: an int, the
        // brochure list, three nested Parcelables, then the upcoming list.
        dest.writeInt(percentageProfileCompletion);
        dest.writeTypedList(userBrochures);
        // flags are passed on so the nested objects are written in the same context as this one.
        dest.writeParcelable(eventCount, flags);
        dest.writeParcelable(contactDetails, flags);
        dest.writeParcelable(userProfile, flags);
        dest.writeTypedList(upcoming);
    }

    @Override
    public String toString() {
        // Nested objects and lists print through their own toString, so the depth of the output
        // depends on those classes.
        return "CorporateProfileDetails{" +
                "percentageProfileCompletion=" + percentageProfileCompletion +
                ", userBrochures=" + userBrochures +
                ", eventCount=" + eventCount +
                ", contactDetails=" + contactDetails +
                ", userProfile=" + userProfile +
                ", upcoming=" + upcoming +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }
}
