/*
 * Response wrapper carrying an EventTicketsData payload under the data key, made parcelable so the
 * payload can move between Android components.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventTicketsResponse extends BaseResponse implements Parcelable {
    @SerializedName("data")
    @Expose
    private EventTicketsData data = null;

    /**
     * Lets Gson or other code create an empty response; data stays null until setData is called.
     */
    public EventTicketsResponse() {
    }

    public EventTicketsData getData() {
        return data;
    }

    public void setData(EventTicketsData data) {
        this.data = data;
    }


    /**
     * Reads back the one payload written by writeToParcel; a null payload comes back as null.
     */
    protected EventTicketsResponse(Parcel in) {
        data = in.readParcelable(EventTicketsData.class.getClassLoader());
    }
    public static final Creator<EventTicketsResponse> CREATOR = new Creator<EventTicketsResponse>() {
        @Override
        public EventTicketsResponse createFromParcel(Parcel in) {
            return new EventTicketsResponse(in);
        }

        @Override
        public EventTicketsResponse[] newArray(int size) {
            return new EventTicketsResponse[size];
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
