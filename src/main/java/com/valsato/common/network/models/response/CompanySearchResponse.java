package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the company search, carrying the companies found.
 */
public class CompanySearchResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<CompanySearchData> data = null;

    public List<CompanySearchData> getData() {
        return data;
    }
}
