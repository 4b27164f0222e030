package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for adding or renaming a sponsor level of an event
 */
public class AddSponsorLevelRequest {

    @Expose
    @SerializedName("name")
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
