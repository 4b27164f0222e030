/*
 * Holds the event list that Gson parses from the "events" key and carries it across Android
 * Parcels. It serves as the data payload of AllEventListResponse. Only the list is written and
 * read, so writeToParcel and the Parcel constructor must change together.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllEventList implements Parcelable {

    /**
     * Null until Gson fills it or setEvents is called. A null list is written and read back as
     * null by the typed-list Parcel calls.
     */
    @SerializedName("events")
    @Expose
    private List<EventListResponse> events = null;

    public List<EventListResponse> getEvents() {
        return events;
    }

    public void setEvents(List<EventListResponse> events) {
        this.events = events;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.events);
    }

    public AllEventList() {
    }

    protected AllEventList(Parcel in) {
        // Each element is rebuilt through EventListResponse.CREATOR.
        this.events = in.createTypedArrayList(EventListResponse.CREATOR);
    }

    public static final Parcelable.Creator<AllEventList> CREATOR = new Parcelable.Creator<AllEventList>() {
        @Override
        public AllEventList createFromParcel(Parcel source) {
            return new AllEventList(source);
        }

        @Override
        public AllEventList[] newArray(int size) {
            return new AllEventList[size];
        }
    };
}
