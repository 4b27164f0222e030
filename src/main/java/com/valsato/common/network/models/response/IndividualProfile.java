/*
 * Profile payload that Gson fills with job profiles, profile flags, interests, a completion
 * percentage and the user profile, and that travels between Android components as a Parcelable.
 * The parcel layout is the int percentage, then job profiles, flags, the user profile and
 * interests, which differs from the field declaration order. writeToParcel and the parcel
 * constructor must follow this same sequence.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndividualProfile implements Parcelable {

    /**
     * Package-private list fields can be read or replaced directly by classes in the same package,
     * bypassing the setters.
     */
    @SerializedName("jobProfile")
    @Expose
    List<JobProfile> jobProfile = null;
    @SerializedName("userProfileFlag")
    @Expose
    List<UserProfileFlag> userProfileFlag = null;

    @SerializedName("userInterest")
    @Expose
    List<UserInterest> userInterest = null;
    @SerializedName("percentageProfileCompletion")
    @Expose
    private int percentageProfileCompletion;
    @SerializedName("userProfile")
    @Expose
    UserProfile userProfile;

    protected IndividualProfile(Parcel in) {
        percentageProfileCompletion = in.readInt();
        // Each typed list is rebuilt with its element type's CREATOR; a list written as null comes
        // back as null, not as an empty list.
        jobProfile = in.createTypedArrayList(JobProfile.CREATOR);
        userProfileFlag = in.createTypedArrayList(UserProfileFlag.CREATOR);
        userProfile = in.readParcelable(UserProfile.class.getClassLoader());
        userInterest = in.createTypedArrayList(UserInterest.CREATOR);
    }

    public int getPercentageProfileCompletion() {
        return percentageProfileCompletion;
    }

    public void setPercentageProfileCompletion(int percentageProfileCompletion) {
        this.percentageProfileCompletion = percentageProfileCompletion;
    }

    /**
     * setUserProfile and setUser_profile both assign the same field, so either may be used.
     */
    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public List<JobProfile> getJobProfile() {
        return jobProfile;
    }

    public void setJobProfile(List<JobProfile> jobProfile) {
        this.jobProfile = jobProfile;
    }

    public List<UserProfileFlag> getUserProfileFlag() {
        return userProfileFlag;
    }

    public void setUserProfileFlag(List<UserProfileFlag> userProfileFlag) {
        this.userProfileFlag = userProfileFlag;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUser_profile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public List<UserInterest> getUserInterest() {
        return userInterest;
    }

    public void setUserInterest(List<UserInterest> userInterest) {
        this.userInterest = userInterest;
    }

    public static final Creator<IndividualProfile> CREATOR = new Creator<IndividualProfile>() {
        @Override
        public IndividualProfile createFromParcel(Parcel in) {
            return new IndividualProfile(in);
        }

        @Override
        public IndividualProfile[] newArray(int size) {
            return new IndividualProfile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(percentageProfileCompletion);
        dest.writeTypedList(jobProfile);
        dest.writeTypedList(userProfileFlag);
        // The user profile sits between the flags and the interests here, so the reader must call
        // readParcelable at the same point.
        dest.writeParcelable(userProfile, flags);
        dest.writeTypedList(userInterest);
    }

    /**
     * Builds a debug string from the percentage, each list and the profile, relying on their own
     * toString output; null lists print as null.
     */
    @Override
    public String toString() {
        return "IndividualProfile{" +
                "percentageProfileCompletion=" + percentageProfileCompletion +
                ", jobProfile=" + jobProfile +
                ", userProfileFlag=" + userProfileFlag +
                ", userProfile=" + userProfile +
                ", userInterest=" + userInterest +
                '}';
    }
}
