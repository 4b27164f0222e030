package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A job entry of the profile reply. The reply's jobs list is only carried (and parcelled with
 * ProfileResponse); no caller reads an entry's fields.
 */
public class ProfileJobs implements Parcelable {

    protected ProfileJobs(Parcel in) {
    }

    public static final Creator<ProfileJobs> CREATOR = new Creator<ProfileJobs>() {
        @Override
        public ProfileJobs createFromParcel(Parcel in) {
            return new ProfileJobs(in);
        }

        @Override
        public ProfileJobs[] newArray(int size) {
            return new ProfileJobs[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
