/*
 * Response wrapper that adds an IndividualProfile payload under the data key to BaseResponse. It
 * can be passed through a Parcel, where the payload is the one value written and read.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndividualProfileResponse extends BaseResponse implements Parcelable {
    @SerializedName("data")
    @Expose
    private IndividualProfile data;

    protected IndividualProfileResponse(Parcel in) {
        // The payload's class loader lets readParcelable locate IndividualProfile.CREATOR; a null
        // payload reads back as null.
        data = in.readParcelable(IndividualProfile.class.getClassLoader());
    }

    public static final Creator<IndividualProfileResponse> CREATOR = new Creator<IndividualProfileResponse>() {
        @Override
        public IndividualProfileResponse createFromParcel(Parcel in) {
            return new IndividualProfileResponse(in);
        }

        @Override
        public IndividualProfileResponse[] newArray(int size) {
            return new IndividualProfileResponse[size];
        }
    };

    public IndividualProfile getData() {
        return data;
    }

    public void setData(IndividualProfile data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    /**
     * Prints only data, delegating to IndividualProfile.toString, which lists the percentage, the
     * lists and the profile.
     */
    @Override
    public String toString() {
        return "IndividualProfileResponse{" +
                "data=" + data +
                '}';
    }
}
