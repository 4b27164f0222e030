/*
 * Holds the result of following an event: the event's id and a follow value. Both are boxed
 * Integers that stay null when the JSON omits event_id or follow, so unboxing them without a check
 * can throw.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventFollowResponse {
    @SerializedName("event_id")
    @Expose
    private Integer eventId;
    @SerializedName("follow")
    @Expose
    private Integer follow;

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public Integer getFollow() {
        return follow;
    }

    public void setFollow(Integer follow) {
        this.follow = follow;
    }

}
