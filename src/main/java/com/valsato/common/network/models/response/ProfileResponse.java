/*
 * Groups three lists from one JSON object (profile details, interests and jobs) and makes them
 * Parcelable. writeToParcel writes the lists in the order profile, interests, jobs, and the Parcel
 * constructor reads them back in that order into new lists. The public no-argument constructor
 * leaves all three lists null.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProfileResponse implements Parcelable{

    @SerializedName("profile")
    @Expose
    private List<ProfileDetails> profile = null;
    @SerializedName("interests")
    @Expose
    private List<ProfileInterests> interests = null;
    @SerializedName("jobs")
    @Expose
    private List<ProfileJobs> jobs = null;

    public ProfileResponse() {

    }

    /**
     * Each field gets a fresh ArrayList before readList fills it, so after unparceling none of the
     * three lists is null. readList uses the given class loader to find each element's class, and
     * each element must be something Parcel can write, such as a Parcelable.
     */
    protected ProfileResponse(Parcel in) {
        profile = new ArrayList<>();
        in.readList(profile, ProfileDetails.class.getClassLoader());
        interests = new ArrayList<>();
        in.readList(interests, ProfileInterests.class.getClassLoader());
        jobs = new ArrayList<>();
        in.readList(jobs, ProfileJobs.class.getClassLoader());
    }

    public static final Creator<ProfileResponse> CREATOR = new Creator<ProfileResponse>() {
        @Override
        public ProfileResponse createFromParcel(Parcel in) {
            return new ProfileResponse(in);
        }

        @Override
        public ProfileResponse[] newArray(int size) {
            return new ProfileResponse[size];
        }
    };

    public List<ProfileDetails> getProfile() {
        return profile;
    }

    public void setProfile(List<ProfileDetails> profile) {
        this.profile = profile;
    }

    public List<ProfileInterests> getInterests() {
        return interests;
    }

    public void setInterests(List<ProfileInterests> interests) {
        this.interests = interests;
    }

    public List<ProfileJobs> getJobs() {
        return jobs;
    }

    public void setJobs(List<ProfileJobs> jobs) {
        this.jobs = jobs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.profile);
        dest.writeList(this.interests);
        dest.writeList(this.jobs);
    }
}
