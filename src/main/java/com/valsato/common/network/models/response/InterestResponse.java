/*
 * Carries the interest industries both as a Gson reply and as a Parcelable, so the whole list can
 * be handed to another component in one object.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply that carries the industries an individual can take as interests.
 */
public class InterestResponse extends BaseResponse implements Parcelable {

    @SerializedName("data")
    @Expose
    private List<Industry> data = null;

    /**
     * Rebuilds the list with Industry.CREATOR from the count and entries that writeTypedList
     * wrote; a list written as null comes back as null, not as an empty list.
     */
    protected InterestResponse(Parcel in) {
        data = in.createTypedArrayList(Industry.CREATOR);
    }

    public List<Industry> getData() {
        return data;
    }

    public static final Creator<InterestResponse> CREATOR = new Creator<InterestResponse>() {
        @Override
        public InterestResponse createFromParcel(Parcel in) {
            return new InterestResponse(in);
        }

        @Override
        public InterestResponse[] newArray(int size) {
            return new InterestResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }
}
