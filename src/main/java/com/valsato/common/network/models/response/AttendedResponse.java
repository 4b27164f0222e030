/*
 * Wraps the "data" array of attended events from a JSON response and makes it Parcelable. Only
 * that list is written and read, each element through AttendedEvent.CREATOR, so writeToParcel and
 * the Parcel constructor must change together.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendedResponse extends BaseResponse implements Parcelable {

    /**
     * Null until parsed or set. A null list survives a Parcel round trip as null.
     */
    @SerializedName("data")
    @Expose
    private List<AttendedEvent> data = null;

    public List<AttendedEvent> getData() {
        return data;
    }

    public void setData(List<AttendedEvent> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
    }

    protected AttendedResponse(Parcel in) {
        this.data = in.createTypedArrayList(AttendedEvent.CREATOR);
    }

    public static final Parcelable.Creator<AttendedResponse> CREATOR = new Parcelable.Creator<AttendedResponse>() {
        @Override
        public AttendedResponse createFromParcel(Parcel source) {
            return new AttendedResponse(source);
        }

        @Override
        public AttendedResponse[] newArray(int size) {
            return new AttendedResponse[size];
        }
    };
}
