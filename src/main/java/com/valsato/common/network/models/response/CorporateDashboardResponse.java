package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply carrying the counts shown on a company's dashboard.
 */
public class CorporateDashboardResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private CorporateDashboardMyEvents data;

    public CorporateDashboardMyEvents getData() {
        return data;
    }
}
