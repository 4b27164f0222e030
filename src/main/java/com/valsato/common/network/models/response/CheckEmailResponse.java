/*
 * Gson wrapper for an email check reply. Its "data" object is parsed into CheckEmailData and stays
 * null if missing.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckEmailResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private CheckEmailData data;

    public CheckEmailData getData() {
        return data;
    }

    public void setData(CheckEmailData data) {
        this.data = data;
    }
}
