/*
 * Response payload model holding a registrant's check-in history, ticket and detail record. Gson
 * fills it from the keys named in @SerializedName, and it is passed between Android components as
 * a Parcelable. writeToParcel and the parcel constructor must handle the three values in the same
 * order: the check-in list, then the registrant detail, then the ticket as a JSON string.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventRegistrantDetailData implements Parcelable {
    @SerializedName("eventCheckInHistory")
    @Expose
    private List<EventCheckInHistory> eventCheckInHistory = null;

    @SerializedName("eventTicket")
    @Expose
    private EventTicket eventTicket;


    @SerializedName("eventRegistrantDetail")
    @Expose
    private EventRegistrantDetail eventRegistrantDetail;

    protected EventRegistrantDetailData(Parcel in) {
        // A check-in list written as null comes back as null from createTypedArrayList, not as an
        // empty list.
        eventCheckInHistory = in.createTypedArrayList(EventCheckInHistory.CREATOR);
        eventRegistrantDetail = in.readParcelable(EventRegistrantDetail.class.getClassLoader());
        // A null ticket survives the round trip: Gson writes the text null, and fromJson turns
        // that text back into null.
        eventTicket = new Gson().fromJson(in.readString(), EventTicket.class);
    }

    public List<EventCheckInHistory> getEventCheckInHistory() {
        return eventCheckInHistory;
    }

    public void setEventCheckInHistory(List<EventCheckInHistory> eventCheckInHistory) {
        this.eventCheckInHistory = eventCheckInHistory;
    }

    public EventTicket getEventTicket() {
        return eventTicket;
    }

    public void setEventTicket(EventTicket eventTicket) {
        this.eventTicket = eventTicket;
    }

    public EventRegistrantDetail getEventRegistrantDetail() {
        return eventRegistrantDetail;
    }

    public void setEventRegistrantDetail(EventRegistrantDetail eventRegistrantDetail) {
        this.eventRegistrantDetail = eventRegistrantDetail;
    }


    public static final Creator<EventRegistrantDetailData> CREATOR = new Creator<EventRegistrantDetailData>() {
        @Override
        public EventRegistrantDetailData createFromParcel(Parcel in) {
            return new EventRegistrantDetailData(in);
        }

        @Override
        public EventRegistrantDetailData[] newArray(int size) {
            return new EventRegistrantDetailData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(eventCheckInHistory);
        dest.writeParcelable(eventRegistrantDetail, flags);
        // The ticket is stored as Gson JSON text rather than as a Parcelable, so the reading side
        // must decode it with Gson at this same position, after the registrant detail.
        dest.writeString(new Gson().toJson(eventTicket));
    }
}
