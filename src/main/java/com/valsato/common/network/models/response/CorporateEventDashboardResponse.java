package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply carrying one of the company's events for its event dashboard.
 */
public class CorporateEventDashboardResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private CorporateEventDashboardDetail data;

    public CorporateEventDashboardDetail getData() {
        return data;
    }
}
