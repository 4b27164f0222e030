package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply carrying a list of tags (an event's tags, or the tags found by a search).
 */
public class TagsResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private TagsData data;

    public TagsData getData() {
        return data;
    }

    /**
     * The reply's payload: the tags.
     */
    public static class TagsData {

        @SerializedName("tags")
        @Expose
        private List<TagsDetails> tags = null;

        public List<TagsDetails> getTags() {
            return tags;
        }
    }
}
