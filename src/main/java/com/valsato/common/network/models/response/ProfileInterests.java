package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An interest entry of the profile reply. The reply's interests list is only carried (and parcelled
 * with ProfileResponse); no caller reads an entry's fields.
 */
public class ProfileInterests implements Parcelable {

    protected ProfileInterests(Parcel in) {
    }

    public static final Creator<ProfileInterests> CREATOR = new Creator<ProfileInterests>() {
        @Override
        public ProfileInterests createFromParcel(Parcel in) {
            return new ProfileInterests(in);
        }

        @Override
        public ProfileInterests[] newArray(int size) {
            return new ProfileInterests[size];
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
