/*
 * Gson model for a response whose data key holds a list of sponsor details; data stays null when
 * the key is absent from the JSON.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventSponsorResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<SponsorDetail> data = null;

    public List<SponsorDetail> getData() {
        return data;
    }

    public void setData(List<SponsorDetail> data) {
        this.data = data;
    }

}
