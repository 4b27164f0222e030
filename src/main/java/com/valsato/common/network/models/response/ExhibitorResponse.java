package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply that carries a list of exhibitors (an event's exhibitors, one exhibitor, or a search).
 */
public class ExhibitorResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<ExhibitorsDetails> data = null;

    public List<ExhibitorsDetails> getData() {
        return data;
    }
}
