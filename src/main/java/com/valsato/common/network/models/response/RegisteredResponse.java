/*
 * Wraps the list of registered events from the reply and lets the whole list be passed as a
 * Parcelable, with RegisteredEvent.CREATOR rebuilding each element.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply listing the events the user has registered for.
 */
public class RegisteredResponse extends BaseResponse implements Parcelable {

    @SerializedName("data")
    @Expose
    private List<RegisteredEvent> data = null;

    /**
     * createTypedArrayList pairs with writeTypedList below: a list written as null comes back as
     * null, and an empty list comes back as an empty ArrayList.
     */
    protected RegisteredResponse(Parcel in) {
        data = in.createTypedArrayList(RegisteredEvent.CREATOR);
    }

    public static final Creator<RegisteredResponse> CREATOR = new Creator<RegisteredResponse>() {
        @Override
        public RegisteredResponse createFromParcel(Parcel in) {
            return new RegisteredResponse(in);
        }

        @Override
        public RegisteredResponse[] newArray(int size) {
            return new RegisteredResponse[size];
        }
    };

    public List<RegisteredEvent> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the data list is written, so it is all the parcel restores.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }
}
