/*
 * Gson wrapper around one event's details for the corporate dashboard.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CorporateEventDashboardDetail {
    /**
     * The JSON key is the singular "eventDetail", while the field and accessors use eventDetails.
     * The value is null if the key is absent.
     */
    @SerializedName("eventDetail")
    @Expose
    private EventInfoEventDetails eventDetails = null;

    public EventInfoEventDetails getEventDetails() {
        return eventDetails;
    }

    public void setEventDetails(EventInfoEventDetails eventDetails) {
        this.eventDetails = eventDetails;
    }
}
