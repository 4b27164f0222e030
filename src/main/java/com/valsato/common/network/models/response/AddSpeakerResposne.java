package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of adding a speaker, sponsor or exhibitor to an event: the id of the record created.
 */
public class AddSpeakerResposne extends BaseResponse {

    @SerializedName("data")
    @Expose
    private int data;

    public int getData() {
        return data;
    }
}
