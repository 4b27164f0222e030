package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the person search, carrying the persons found.
 */
public class PersonSearchResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<PersonSearchData> data = null;

    public List<PersonSearchData> getData() {
        return data;
    }
}
