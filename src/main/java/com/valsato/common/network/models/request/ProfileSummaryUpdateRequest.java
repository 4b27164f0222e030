package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for updating the summary of a profile
 */
public class ProfileSummaryUpdateRequest {

    @Expose
    @SerializedName("summary")
    private String summary;

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
