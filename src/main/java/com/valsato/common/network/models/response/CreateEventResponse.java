package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of creating an event: the id of the new event.
 */
public class CreateEventResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private int data;

    public int getData() {
        return data;
    }
}
