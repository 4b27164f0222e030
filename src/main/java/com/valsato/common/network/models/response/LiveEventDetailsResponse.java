/*
 * Maps the live-event reply into a wrapper whose only own field is data. The payload sits in a
 * static nested class, so Gson can create it without an outer instance. Each part of the payload
 * is read through its own getter, and none is changed after parsing.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the full event details read for a live event: which day of the event it is, the event,
 * its latest announcement, sponsors, organiser and documents.
 */
public class LiveEventDetailsResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private LiveEventData data;

    public LiveEventData getData() {
        return data;
    }

    /**
     * The payload of the reply.
     */
    public static class LiveEventData {

        /**
         * day is an int, so a reply without it yields 0.
         */
        @SerializedName("day")
        @Expose
        private int day;
        /**
         * The JSON key is eventDetail while the field is eventDetails; only the annotation ties
         * them, so renaming the field is harmless, but changing the key string stops this field
         * from being filled.
         */
        @SerializedName("eventDetail")
        @Expose
        private EventInfoEventDetails eventDetails;
        @SerializedName("eventAnnouncement")
        @Expose
        private Announcement eventAnnouncement;
        @SerializedName("sponsors")
        @Expose
        private List<SponsorDataDetail> sponsors = null;
        @SerializedName("organiser")
        @Expose
        private OrganizerInfoDetails organiser;
        @SerializedName("eventDocuments")
        @Expose
        private List<DocumentData> eventDocuments = null;

        public int getDay() {
            return day;
        }

        public EventInfoEventDetails getEventDetails() {
            return eventDetails;
        }

        public Announcement getEventAnnouncement() {
            return eventAnnouncement;
        }

        public List<SponsorDataDetail> getSponsors() {
            return sponsors;
        }

        public OrganizerInfoDetails getOrganiser() {
            return organiser;
        }

        public List<DocumentData> getEventDocuments() {
            return eventDocuments;
        }
    }
}
