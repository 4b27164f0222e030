/*
 * Gson model that adds a list of ProfileFlag entries, from the JSON key data, to BaseResponse and
 * makes that list Parcelable. The Parcel carries the data list, with each element written and
 * rebuilt through ProfileFlag's own parceling and ProfileFlag.CREATOR.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileFlagResponse extends BaseResponse implements Parcelable{

    @SerializedName("data")
    @Expose
    private List<ProfileFlag> data = null;

    protected ProfileFlagResponse(Parcel in) {
        data = in.createTypedArrayList(ProfileFlag.CREATOR);
    }

    public static final Creator<ProfileFlagResponse> CREATOR = new Creator<ProfileFlagResponse>() {
        @Override
        public ProfileFlagResponse createFromParcel(Parcel in) {
            return new ProfileFlagResponse(in);
        }

        @Override
        public ProfileFlagResponse[] newArray(int size) {
            return new ProfileFlagResponse[size];
        }
    };

    public List<ProfileFlag> getData() {
        return data;
    }

    public void setData(List<ProfileFlag> data) {
        this.data = data;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }
}
