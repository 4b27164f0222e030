/*
 * Wraps the event filter options found under the response's "data" key, extending BaseResponse and
 * declaring itself Parcelable.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventFilterOptionResponse extends BaseResponse implements Parcelable {

    @SerializedName("data")
    @Expose
    private EventFilterOptionData data;

    protected EventFilterOptionResponse(Parcel in) {
    }

    /**
     * The framework builds single instances through the Parcel constructor and sizes typed arrays
     * through newArray.
     */
    public static final Creator<EventFilterOptionResponse> CREATOR = new Creator<EventFilterOptionResponse>() {
        @Override
        public EventFilterOptionResponse createFromParcel(Parcel in) {
            return new EventFilterOptionResponse(in);
        }

        @Override
        public EventFilterOptionResponse[] newArray(int size) {
            return new EventFilterOptionResponse[size];
        }
    };

    public EventFilterOptionData getData() {
        return data;
    }

    public void setData(EventFilterOptionData data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
