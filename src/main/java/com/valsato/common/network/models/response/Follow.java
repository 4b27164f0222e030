/*
 * Gson model for a single follow value under the JSON key follow; it is an Integer, so it can be
 * null when the key is missing or null.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Follow {

    @SerializedName("follow")
    @Expose
    private Integer follow;

    public Follow(Integer follow) {
        this.follow = follow;
    }

    public Integer getFollow() {
        return follow;
    }

    public void setFollow(Integer follow) {
        this.follow = follow;
    }

}
