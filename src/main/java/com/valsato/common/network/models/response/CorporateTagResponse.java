package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valsato.common.network.models.request.TagsRequest;

import java.util.List;

/**
 * Reply of the tag search used by the event tag autocomplete, carrying the tags found.
 */
public class CorporateTagResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<TagsRequest> data = null;

    public List<TagsRequest> getData() {
        return data;
    }
}
