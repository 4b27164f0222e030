package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for posting an announcement to an event
 */
public class CorporateAnnouncementRequest {

    @Expose
    @SerializedName("message")
    private String message;

    public void setMessage(String message) {
        this.message = message;
    }
}
