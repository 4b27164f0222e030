/*
 * Holds one schedule entry as Gson fills it, including its nested list of speakers, and moves it
 * between components as a Parcelable. The date is a long timestamp while start and end times stay
 * strings. Speakers are parcelled as a typed list through ScheduleSpeakerList.CREATOR, so the
 * speaker type's own read and write order decides how each speaker survives the trip.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of an event's schedule: its day and date, start and end times, topic, venue and
 * speakers.
 */
public class EventScheduleResponse implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("day")
    @Expose
    private String day;
    @SerializedName("date")
    @Expose
    private long date;
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("venue")
    @Expose
    private String venue;
    /**
     * Starts null and stays null when the reply has no speakers key.
     */
    @SerializedName("speakers")
    @Expose
    private List<ScheduleSpeakerList> speakers = null;

    /**
     * Reads in writeToParcel's order, with the speakers last, each rebuilt by
     * ScheduleSpeakerList.CREATOR; a list written as null reads back as null rather than empty.
     */
    protected EventScheduleResponse(Parcel in) {
        id = in.readInt();
        day = in.readString();
        date = in.readLong();
        startTime = in.readString();
        endTime = in.readString();
        description = in.readString();
        venue = in.readString();
        speakers = in.createTypedArrayList(ScheduleSpeakerList.CREATOR);
    }

    public int getId() {
        return id;
    }

    public String getDay() {
        return day;
    }

    public long getDate() {
        return date;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDescription() {
        return description;
    }

    public String getVenue() {
        return venue;
    }

    public List<ScheduleSpeakerList> getSpeakers() {
        return speakers;
    }

    public static final Creator<EventScheduleResponse> CREATOR = new Creator<EventScheduleResponse>() {
        @Override
        public EventScheduleResponse createFromParcel(Parcel in) {
            return new EventScheduleResponse(in);
        }

        @Override
        public EventScheduleResponse[] newArray(int size) {
            return new EventScheduleResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(day);
        dest.writeLong(date);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(description);
        dest.writeString(venue);
        // Writes a count and then each speaker through its own writeToParcel, which
        // createTypedArrayList in the constructor reads back in the same order.
        dest.writeTypedList(speakers);
    }
}
