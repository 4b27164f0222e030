/*
 * Holds an event's ticket types, which Gson reads from the reply's "data" array.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply listing an event's ticket types.
 */
public class TicketResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<TicketDetail> data = null;

    /**
     * Returns null when the reply has no "data" key.
     */
    public List<TicketDetail> getData() {
        return data;
    }
}
