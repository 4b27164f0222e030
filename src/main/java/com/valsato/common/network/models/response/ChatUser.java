package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user at the other end of a chat, as the chat user detail reply carries it.
 */
public class ChatUser implements Parcelable {

    protected ChatUser(Parcel in) {
    }

    public static final Creator<ChatUser> CREATOR = new Creator<ChatUser>() {
        @Override
        public ChatUser createFromParcel(Parcel in) {
            return new ChatUser(in);
        }

        @Override
        public ChatUser[] newArray(int size) {
            return new ChatUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
