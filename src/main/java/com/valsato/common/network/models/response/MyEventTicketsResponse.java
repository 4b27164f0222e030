package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply that carries the user's tickets for one event, with that event's details.
 */
public class MyEventTicketsResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private MyEventTicketsData data;

    public MyEventTicketsData getData() {
        return data;
    }

    /**
     * The payload of the reply: the event's details and the tickets.
     */
    public static class MyEventTicketsData {

        @SerializedName("eventDetail")
        @Expose
        private EventInfoEventDetails eventDetail;
        @SerializedName("ticketDetails")
        @Expose
        private List<MyEventTickets> ticketDetails = null;

        public EventInfoEventDetails getEventDetail() {
            return eventDetail;
        }

        public List<MyEventTickets> getTicketDetails() {
            return ticketDetails;
        }
    }
}
