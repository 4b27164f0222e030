/*
 * Parcelable payload with a user's check-in history, a profile read from the JSON key
 * eventRegistrantDetail, and a list of ticket details. writeToParcel and the parcel constructor
 * handle these three in the same order (list, profile, list), and that order must stay matched on
 * both sides.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventTicketsData implements Parcelable {

    @SerializedName("eventCheckInHistory")
    @Expose
    private List<EventCheckInHistory> eventCheckInHistory = null;
    /**
     * The JSON key eventRegistrantDetail maps onto a field named eventDetail of type UserProfile,
     * so renaming the field does not change the JSON key.
     */
    @SerializedName("eventRegistrantDetail")
    @Expose
    private UserProfile eventDetail;
    @SerializedName("ticketDetails")
    @Expose
    private List<MyEventTickets> ticketDetails = null;

    /**
     * No-argument constructor for Gson and for callers that fill the fields through setters; both
     * lists start as null.
     */
    public EventTicketsData() {
    }

    protected EventTicketsData(Parcel in) {
        eventCheckInHistory = in.createTypedArrayList(EventCheckInHistory.CREATOR);
        eventDetail = in.readParcelable(UserDetail.class.getClassLoader());
        // createTypedArrayList rebuilds each ticket with MyEventTickets.CREATOR, and it returns
        // null when a null list was written.
        ticketDetails = in.createTypedArrayList(MyEventTickets.CREATOR);
    }

    public List<EventCheckInHistory> getEventCheckInHistory() {
        return eventCheckInHistory;
    }

    public void setEventCheckInHistory(List<EventCheckInHistory> eventCheckInHistory) {
        this.eventCheckInHistory = eventCheckInHistory;
    }

    public UserProfile getEventDetail() {
        return eventDetail;
    }

    public void setEventDetail(UserProfile eventDetail) {
        this.eventDetail = eventDetail;
    }

    public List<MyEventTickets> getTicketDetails() {
        return ticketDetails;
    }

    public void setTicketDetails(List<MyEventTickets> ticketDetails) {
        this.ticketDetails = ticketDetails;
    }


    public static final Creator<EventTicketsData> CREATOR = new Creator<EventTicketsData>() {
        @Override
        public EventTicketsData createFromParcel(Parcel in) {
            return new EventTicketsData(in);
        }

        @Override
        public EventTicketsData[] newArray(int size) {
            return new EventTicketsData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(eventCheckInHistory);
        dest.writeParcelable(eventDetail, flags);
        dest.writeTypedList(ticketDetails);
    }
}
