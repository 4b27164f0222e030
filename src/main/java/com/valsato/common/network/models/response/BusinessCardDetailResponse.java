/*
 * Gson wrapper that exposes the "data" object of a business card detail response as a
 * BusinessCardDetail, or null when it is absent.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessCardDetailResponse {

    @SerializedName("data")
    @Expose
    private BusinessCardDetail data;

    public BusinessCardDetail getData() {
        return data;
    }

    public void setData(BusinessCardDetail data) {
        this.data = data;
    }

}
