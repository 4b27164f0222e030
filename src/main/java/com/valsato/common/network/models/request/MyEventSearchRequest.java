/*
 * Holds a user id, a search text and five further strings (event, person, contributed, followed,
 * type) that Gson sends under the same keys. The class only stores them and never reads or checks
 * them.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for searching the events of a user by name
 */
public class MyEventSearchRequest {

    @Expose
    @SerializedName("userId")
    private String userId;

    /**
     * All seven fields are strings, so any value the server expects here, even a number, must be
     * passed as text. Unset ones stay null and are dropped by Gson under its default settings.
     */
    @Expose
    @SerializedName("event")
    private String event;

    @Expose
    @SerializedName("person")
    private String person;

    @Expose
    @SerializedName("contributed")
    private String contributed;

    @Expose
    @SerializedName("followed")
    private String followed;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("searchName")
    private String searchName;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setContributed(String contributed) {
        this.contributed = contributed;
    }

    public void setFollowed(String followed) {
        this.followed = followed;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
