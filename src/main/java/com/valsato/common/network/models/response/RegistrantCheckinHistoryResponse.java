/*
 * Gson model that adds a list of EventCheckInHistory entries, read from the JSON key data, to
 * BaseResponse. It implements Parcelable, with a CREATOR that builds instances through the Parcel
 * constructor.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegistrantCheckinHistoryResponse extends BaseResponse implements Parcelable {

    @SerializedName("data")
    @Expose
    private List<EventCheckInHistory> data = null;

    protected RegistrantCheckinHistoryResponse(Parcel in) {
    }

    public static final Creator<RegistrantCheckinHistoryResponse> CREATOR = new Creator<RegistrantCheckinHistoryResponse>() {
        @Override
        public RegistrantCheckinHistoryResponse createFromParcel(Parcel in) {
            return new RegistrantCheckinHistoryResponse(in);
        }

        @Override
        public RegistrantCheckinHistoryResponse[] newArray(int size) {
            return new RegistrantCheckinHistoryResponse[size];
        }
    };

    public List<EventCheckInHistory> getData() {
        return data;
    }

    public void setData(List<EventCheckInHistory> data) {
        this.data = data;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
