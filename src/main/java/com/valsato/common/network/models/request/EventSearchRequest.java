/*
 * Carries one user id and one search text, both strings, which Gson writes under the keys userId
 * and searchName. Nothing here validates or trims them.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for searching events, persons or companies by name
 */
public class EventSearchRequest {

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("searchName")
    private String searchName;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
