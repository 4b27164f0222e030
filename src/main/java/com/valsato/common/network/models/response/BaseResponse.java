package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common part of every API reply: whether the call succeeded and the server's message.
 */
public class BaseResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * For the replies that are passed on as a Parcelable.
     */
    public int describeContents() {
        return 0;
    }
}
