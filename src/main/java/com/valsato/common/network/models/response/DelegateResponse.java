package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply carrying the delegates checked in at an event.
 */
public class DelegateResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<DelegateDetails> data = null;

    public List<DelegateDetails> getData() {
        return data;
    }
}
