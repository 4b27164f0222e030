package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A speaker of a schedule, by id
 */
public class SpeakerRequest {

    @Expose
    @SerializedName("id")
    private int id;

    public SpeakerRequest(int id) {
        this.id = id;
    }
}
