/*
 * Wraps the followers list under the reply's data key; data is null when the JSON has no data key,
 * so readers must check it before use.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply that carries the followers of an event.
 */
public class FollowerResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<FollowerDetails> data = null;

    public List<FollowerDetails> getData() {
        return data;
    }
}
