package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply listing speakers (an event's speakers, or the speakers found by a search).
 */
public class SpeakerResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<SpeakerDetails> data = null;

    public List<SpeakerDetails> getData() {
        return data;
    }
}
