/*
 * Response wrapper that adds a single data payload to BaseResponse and can be passed through a
 * Parcel. The payload is the one value that writeToParcel writes and the protected constructor
 * reads back.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventRegistrantDetailResponse extends BaseResponse implements Parcelable {
    @SerializedName("data")
    @Expose
    private EventRegistrantDetailData data;

    protected EventRegistrantDetailResponse(Parcel in) {
        // readParcelable uses the payload class's loader to find its CREATOR; a null written on
        // the other side reads back as null.
        data = in.readParcelable(EventRegistrantDetailData.class.getClassLoader());
    }

    public EventRegistrantDetailData getData() {
        return data;
    }

    public void setData(EventRegistrantDetailData data) {
        this.data = data;
    }

    public static final Creator<EventRegistrantDetailResponse> CREATOR = new Creator<EventRegistrantDetailResponse>() {
        @Override
        public EventRegistrantDetailResponse createFromParcel(Parcel in) {
            return new EventRegistrantDetailResponse(in);
        }

        @Override
        public EventRegistrantDetailResponse[] newArray(int size) {
            return new EventRegistrantDetailResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }
}
