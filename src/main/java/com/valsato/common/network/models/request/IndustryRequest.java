package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An industry of a new or updated event, by id
 */
public class IndustryRequest {

    @Expose
    @SerializedName("id")
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
