/*
 * Holds the filters of one user's business card search, all as strings; under Gson's defaults any
 * filter never set is left out of the JSON.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for searching the business cards of a user
 */
public class BusinessCardSearchRequest {

    @Expose
    @SerializedName("userId")
    private String userId;

    /**
     * status and starred are strings, not an enum or a boolean, so their values go out exactly as
     * passed.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("starred")
    private String starred;

    @Expose
    @SerializedName("note")
    private String note;

    @Expose
    @SerializedName("searchName")
    private String searchName;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStarred(String starred) {
        this.starred = starred;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
