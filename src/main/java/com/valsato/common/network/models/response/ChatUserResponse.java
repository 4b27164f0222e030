/*
 * Wraps a single ChatUser from the "data" key and makes it Parcelable. Only data crosses the
 * Parcel: it is written with writeParcelable and read back with ChatUser's class loader. A null
 * data comes back as null.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatUserResponse extends BaseResponse implements Parcelable {
    @SerializedName("data")
    @Expose
    private ChatUser data;

    public ChatUser getData() {
        return data;
    }

    public void setData(ChatUser data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    protected ChatUserResponse(Parcel in) {
        this.data = in.readParcelable(ChatUser.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChatUserResponse> CREATOR = new Parcelable.Creator<ChatUserResponse>() {
        @Override
        public ChatUserResponse createFromParcel(Parcel source) {
            return new ChatUserResponse(source);
        }

        @Override
        public ChatUserResponse[] newArray(int size) {
            return new ChatUserResponse[size];
        }
    };
}
