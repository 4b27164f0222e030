package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply carrying a list of business cards (all, pending or sent) and their total count.
 */
public class BusinessCardResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<BusinessCard> data = null;
    @SerializedName("total")
    @Expose
    private int total;

    public List<BusinessCard> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
