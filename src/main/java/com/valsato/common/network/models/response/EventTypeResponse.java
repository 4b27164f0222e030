package com.valsato.common.network.models.response;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valsato.common.home.event.filters.models.FiltersBaseModel;

/**
 * An event type (also used for the privacy types and the gathering types of an event): an id and a
 * name. It is an option of the event filters, which show its name, and two are equal when their
 * ids are.
 */
public class EventTypeResponse extends FiltersBaseModel {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;

    public EventTypeResponse(int id) {
        this.id = id;
    }

    public EventTypeResponse(int id, String name) {
        this.id = id;
        this.name = name;
    }

    protected EventTypeResponse(Parcel in) {
        super(in);
        id = in.readInt();
        name = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getData() {
        return name;
    }

    /**
     * The name, as a spinner shows the item and its screen reads the chosen one back.
     */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventTypeResponse)) {
            return false;
        }
        return id == ((EventTypeResponse) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public static final Creator<EventTypeResponse> CREATOR = new Creator<EventTypeResponse>() {
        @Override
        public EventTypeResponse createFromParcel(Parcel in) {
            return new EventTypeResponse(in);
        }

        @Override
        public EventTypeResponse[] newArray(int size) {
            return new EventTypeResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(id);
        dest.writeString(name);
    }
}
