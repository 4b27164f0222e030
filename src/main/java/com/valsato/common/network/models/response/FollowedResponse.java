/*
 * Response wrapper whose data key holds a list of followed events for Gson, and which also
 * implements Parcelable.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowedResponse extends BaseResponse implements Parcelable  {

    @SerializedName("data")
    @Expose
    private List<FollowedEvent> data = null;

    protected FollowedResponse(Parcel in) {
    }

    public static final Creator<FollowedResponse> CREATOR = new Creator<FollowedResponse>() {
        @Override
        public FollowedResponse createFromParcel(Parcel in) {
            return new FollowedResponse(in);
        }

        @Override
        public FollowedResponse[] newArray(int size) {
            return new FollowedResponse[size];
        }
    };

    public List<FollowedEvent> getData() {
        return data;
    }

    public void setData(List<FollowedEvent> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel constructor and writeToParcel must stay in step: whatever one writes, the other
     * must read in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
