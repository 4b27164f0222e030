/*
 * Wraps the dashboard counters found under the response's "data" key; data stays null if the key
 * is absent.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private DashboardDetails data;

    public DashboardDetails getData() {
        return data;
    }

    public void setData(DashboardDetails data) {
        this.data = data;
    }
}
