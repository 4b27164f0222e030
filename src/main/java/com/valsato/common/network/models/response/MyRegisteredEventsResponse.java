package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply that carries the events the signed-in user is registered for.
 */
public class MyRegisteredEventsResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<MyRegisteredEvent> data = null;

    public List<MyRegisteredEvent> getData() {
        return data;
    }
}
