/*
 * Gson model that adds a list of SpeakerBookmark entries, read from the JSON key data, to
 * BaseResponse. The list is null when that key is absent.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpeakerBookmarkResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<SpeakerBookmark> data = null;

    public List<SpeakerBookmark> getData() {
        return data;
    }

    public void setData(List<SpeakerBookmark> data) {
        this.data = data;
    }

}
