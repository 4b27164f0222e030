package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply carrying an event's sponsor levels, each with its sponsors.
 */
public class SponsorResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<SponsorData> data = null;

    public List<SponsorData> getData() {
        return data;
    }
}
